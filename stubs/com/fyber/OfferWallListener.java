// Stand-in for the Fyber SDK's offer wall listener (outside SDK, not available here).
package com.fyber;

public interface OfferWallListener {
    void onOfferWallAvailable(boolean available);

    void onOfferWallOpened();

    void onOfferWallFailed(String message);

    void onOfferWallClosed();
}
