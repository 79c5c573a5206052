// Stand-in for XPopup's PhotoView (com.lxj.xpopup.photoview), not served: an ImageView fitting its image,
// zoomed by pinching (1x to 4x) and panned with one finger while zoomed; a plain tap still clicks.
package com.lxj.xpopup.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;
    private float lastX, lastY;
    private boolean gesture;   // pinched or dragged since the finger went down: no click
    private boolean resetLast; // a finger was lifted: the next move only takes the new position

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The zoom scales the whole view, not the image matrix as PhotoView does, and
                // stops at 4x where PhotoView's default maximum is 3x. There is no double-tap
                // zoom, and panning is not held to the image's edges.
                float scale = Math.max(1f, Math.min(4f, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                if (scale == 1f) {
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gesture = false;
                resetLast = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                gesture = true;
                resetLast = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                if (resetLast) {
                    resetLast = false;
                } else if (event.getPointerCount() == 1) {
                    if (!gesture && Math.hypot(dx, dy) > touchSlop) gesture = true;
                    if (gesture && getScaleX() > 1f) {
                        setTranslationX(getTranslationX() + dx);
                        setTranslationY(getTranslationY() + dy);
                    }
                }
                if (resetLast || gesture || event.getPointerCount() > 1) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            default:
                break;
        }
        if (gesture) {
            setPressed(false);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
