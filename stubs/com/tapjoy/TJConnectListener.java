// Stand-in for the Tapjoy SDK's connect listener (outside SDK, not available here).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
