// Stand-in for com.thekhaeng:pushdown-anim-click (not served): click listener with a press-scale effect.
package com.thekhaeng.pushdownanim;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class PushDownAnim {
    public static final int MODE_SCALE = 0;

    private final View[] views;
    private float scale = 0.97f;

    private PushDownAnim(View[] views) {
        this.views = views;
    }

    public static PushDownAnim setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    /**
     * The mode argument is ignored, so every mode shrinks by the scale factor; the real library
     * also offers a mode that shrinks by a fixed dp amount.
     */
    public PushDownAnim setScale(int mode, float scale) {
        this.scale = scale;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public PushDownAnim setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
            view.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                float s = action == MotionEvent.ACTION_DOWN ? scale : 1f;
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_CANCEL) {
                    v.animate().scaleX(s).scaleY(s).setDuration(50);
                }
                return false;
            });
        }
        return this;
    }
}
