/*
 * Shows a full-screen loading view inside a given FrameLayout, then fades it out and removes it.
 * The view has a background drawable and a progress bar at the bottom. A single shared instance
 * tracks only the view added most recently, so hide acts on that one view alone.
 */
package com.zaldetec.go.sliding;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class LoadingOverlay {

    /**
     * The instance keeps overlayView, which holds the Activity it was built with until show
     * replaces it; the lint warning about this static field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static LoadingOverlay instance;
    private View overlayView;

    public static LoadingOverlay getInstance() {
        // Lazily created with no locking.
        if (instance == null) {
            instance = new LoadingOverlay();
        }
        return instance;
    }

    public void show(Activity activity, FrameLayout container) {
        // Each call builds a new view and overwrites the tracked reference, so an earlier overlay
        // that was never hidden cannot be reached by hide.
        overlayView = createLoadingView(activity);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        );
        container.addView(overlayView, params);
    }

    private View createLoadingView(Activity activity) {
    
        RelativeLayout root = new RelativeLayout(activity);
        root.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        // The background covers the whole overlay, so the content underneath stays hidden while
        // loading.
        root.setBackgroundResource(R.drawable.sliding_launcher_bg);

    
        android.widget.ProgressBar progressBar = new android.widget.ProgressBar(activity);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The value 16 is in raw pixels, not dp, so the real gap changes with screen density.
        progressParams.bottomMargin = 16;
        progressBar.setLayoutParams(progressParams);
        root.addView(progressBar);

        return root;
    }

    public void hide() {
        final View view = overlayView;
        // Does nothing if no overlay was shown or it has already been detached; the tracked
        // reference is not cleared either way.
        if (view != null && view.getParent() != null) {
            // Fades to fully transparent over 500 ms; the view is removed only when the animation
            // ends.
            view.animate()
                    .alpha(0f)
                    .setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The parent is checked again because the view may have been detached
                            // while the animation ran.
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .start();
        }
    }
}
