// Stand-in for the billing library's entry class (outside library, not available here): a store that answers unpaid.
package billing;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingManager {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;

    private static Activity activity;
    private static BillingListener listener;
    private static boolean initSuccess;
    private static String userId;
    private static String[] lastNames = new String[0];
    private static String[] lastValues = new String[0];
    // the store's products: id -> {price, original price}; details: what the last queries brought back
    private static final Map<String, String[]> store = new HashMap<>();
    private static final Map<String, String[]> details = new HashMap<>();
    // recorded purchases: {product id, purchase token, "subs" or "inapp"}
    private static final List<String[]> history = new ArrayList<>();

    public static void init(Activity a, BillingListener l) {
        activity = a;
        listener = l;
        initSuccess = true;
    }

    public static void onResume(Activity a) {
        activity = a;
    }

    public static void onDestroy(Activity a) {
        if (activity != a) return;
        activity = null;
        listener = null;
        initSuccess = false;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void queryProductDetails(String[] names, String[] values) {
        lastNames = names == null ? new String[0] : names.clone();
        lastValues = values == null ? new String[0] : values.clone();
        if (!initSuccess) return;
        for (String id : getLastQueriedIds()) {
            String[] p = store.get(id);
            if (p != null) details.put(id, p);
        }
        if (listener != null) listener.onBillingQueryItemDetailsFinished();
    }

    public static void queryPurchaseHistory() {
        if (!initSuccess) return;
        for (String[] p : new ArrayList<>(history)) deliver(p);
    }

    public static void launchBillingFlow(String id) {
        if (listener == null) return;
        // no store to pay here: the flow ends without a purchase
        listener.onBillingPurchasesResult(details.containsKey(id) ? BILLING_UNAVAILABLE : ITEM_UNAVAILABLE);
    }

    public static String getProductPrice(String id) {
        String[] p = details.get(id);
        return p == null ? "" : p[0];
    }

    public static String getProductOriginalPrice(String id) {
        String[] p = details.get(id);
        return p == null ? "" : p[1];
    }

    public static String getUserId() {
        return userId;
    }

    /** Every id of the last product query: its names, then its values. */
    public static List<String> getLastQueriedIds() {
        List<String> ids = new ArrayList<>(Arrays.asList(lastNames));
        ids.addAll(Arrays.asList(lastValues));
        return ids;
    }

    /** Test hook: the stand-in store sells this product; a product query then brings back its prices. */
    public static void putProductForTest(String id, String price, String originalPrice) {
        store.put(id, new String[]{price, originalPrice});
    }

    /** Test hook: a purchase as if paid in a store; it goes to the history and reaches the listener like a real one. */
    public static void recordPurchaseForTest(String productId, String purchaseToken, boolean subscription) {
        String[] p = {productId, purchaseToken, subscription ? "subs" : "inapp"};
        history.add(p);
        if (listener == null) return;
        listener.onBillingPurchasesResult(OK);
        deliver(p);
    }

    /** Test hook: empty store, details, history and last query. */
    public static void resetForTest() {
        store.clear();
        details.clear();
        history.clear();
        lastNames = new String[0];
        lastValues = new String[0];
    }

    private static void deliver(String[] p) {
        if (listener == null) return;
        if (p[2].equals("subs")) listener.onBillingSubscribePurchased(p[0]);
        else listener.onBillingIapPurchased(p[0], p[1]);
    }
}
