// Stand-in for the billing library's listener (outside library, not available here).
package billing;

public interface BillingListener {
    void onBillingQueryItemDetailsFinished();

    void onBillingSubscribePurchased(String productId);

    void onBillingIapPurchased(String productId, String purchaseToken);

    void onBillingPurchasesResult(int billingResult);
}
