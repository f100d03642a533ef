/*
 * Tracks one loading dialog over the activity, which subclasses raise and dismiss around slow
 * work.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;

import app.util.DialogFactory;

public class BaseAdProvider {
    protected Activity activity;
    private Dialog loadingDialog;

    public BaseAdProvider(Activity activity) {
        this.activity = activity;
    }

    public void showLoading() {
        // Dismisses any earlier dialog first, so a repeat call never leaves an untracked dialog on
        // screen.
        hideLoading();
        loadingDialog = DialogFactory.createLoadingDialog(activity);
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared even when not showing, so a second call does nothing.
        loadingDialog = null;
    }
}
