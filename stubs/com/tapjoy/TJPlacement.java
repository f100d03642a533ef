// Stand-in for the Tapjoy SDK's placement (outside SDK, not available here): one plain placeholder wall.
package com.tapjoy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Readies content at once whenever Tapjoy is connected and shows it once as a plain dialog, never
 * calling onClick, onPurchaseRequest or onRewardRequest, unlike Tapjoy.
 */
public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentReady;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public void requestContent() {
        if (!Tapjoy.isConnected()) {
            if (listener != null) listener.onRequestFailure(this, new TJError("not connected"));
            return;
        }
        contentReady = true;
        if (listener != null) {
            listener.onRequestSuccess(this);
            listener.onContentReady(this);
        }
    }

    public void showContent() {
        if (!contentReady) return;
        contentReady = false;
        Context c = Tapjoy.getContext();
        Dialog wall = new Dialog(c);
        LinearLayout box = new LinearLayout(c);
        box.setBackgroundColor(Color.WHITE);
        Button close = new Button(c);
        close.setText("Close");
        close.setOnClickListener(v -> wall.dismiss());
        box.addView(close);
        wall.setContentView(box);
        wall.setOnDismissListener(d -> {
            if (listener != null) listener.onContentDismiss(this);
        });
        wall.show();
        if (listener != null) listener.onContentShow(this);
    }
}
