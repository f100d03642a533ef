/*
 * Builds and shows a loading dialog entirely in code, with no layout resource: a rounded, colored
 * horizontal row holding an indeterminate spinner and a text label. The window is 280 dp wide with
 * a transparent background, so only the rounded row is visible. The dialog is shown only while the
 * activity is alive, and it is returned either way so the caller can dismiss it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.codec.StringDecoder;

public class DialogFactory {

    @SuppressLint("")
    public static Dialog createLoadingDialog(Activity activity){
        Dialog dialog = new Dialog(activity);

        LinearLayout mainLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams mainLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLp.setMargins(0, 0, 0, 0);
        mainLayout.setLayoutParams(mainLp);
        // The padding of 16/20 and the corner radius of 8 are raw pixels, so they shrink on dense
        // screens; only the window width goes through dpToPx.
        mainLayout.setPadding(16, 20, 16, 20);
        GradientDrawable shape =  new GradientDrawable();
        shape.setCornerRadius( 8 );
        shape.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, "")));
        mainLayout.setBackground(shape);

        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(activity);
        // Weight 1 lets the label take the space left after the spinner, and the 24 px left margin
        // separates the two.
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        textLp.gravity = Gravity.CENTER_VERTICAL;
        textLp.leftMargin = 24;
        textView.setLayoutParams(textLp);
        textView.setText(StringDecoder.decode(new byte[]{}, ""));

        mainLayout.addView(progressBar);
        mainLayout.addView(textView);

        dialog.setContentView(mainLayout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = SystemUtil.dpToPx(activity,280);
        window.setAttributes(wlp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // isDestroyed exists only from API 17, hence the branch. Showing on a finishing or
        // destroyed activity can fail with a bad window token, so in that case the dialog is
        // returned unshown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(!activity.isFinishing() && !activity.isDestroyed())
                dialog.show();
        }else{
            if(!activity.isFinishing())
                dialog.show();
        }

        return dialog;
    }

}
