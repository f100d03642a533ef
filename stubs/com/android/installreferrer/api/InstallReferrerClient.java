// Stand-in for the Play install-referrer client (outside library, not available here): no store, so no referrer unless a run hands one.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    private static ReferrerDetails storeReferrer;

    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Like the store's service, answers later on the main thread. */
    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = storeReferrer != null;
            listener.onInstallReferrerSetupFinished(connected ? InstallReferrerResponse.OK : InstallReferrerResponse.SERVICE_UNAVAILABLE);
        });
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) throw new RemoteException("not connected");
        return storeReferrer;
    }

    /** Test hook: the referrer a store would serve to this app (null: no store). */
    public static void setReferrerForTest(String referrer, long clickTimestampSeconds, long installBeginTimestampSeconds) {
        storeReferrer = referrer == null ? null : new ReferrerDetails(referrer, clickTimestampSeconds, installBeginTimestampSeconds);
    }
}
