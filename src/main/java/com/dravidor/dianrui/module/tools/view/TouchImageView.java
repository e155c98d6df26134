/*
 * Pans and pinch-zooms by keeping its own Matrix and handing it to setImageMatrix, which the image
 * honours only because the constructor sets scale type MATRIX. At the start of each gesture the
 * current matrix is copied to savedMatrix. Each move then rebuilds matrix from that copy plus the
 * total shift or scale since the gesture began, so per-event rounding does not build up. fitCenter
 * runs on a new bitmap and on every size change, so any zoom or pan is lost then.
 */
package com.dravidor.dianrui.module.tools.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可拖动缩放的图片: one finger moves the picture, two fingers zoom it about their midpoint. A new
 * bitmap starts fitted and centred in the view.
 */
public class TouchImageView extends ImageView {

    /**
     * Gesture states: NONE ignores moves, DRAG pans and ZOOM scales.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom factor is the current spacing
     * divided by this.
     */
    private float oldDist = 1f;
    private int mode = NONE;

    private Bitmap bitmap;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        // If the bitmap arrives before layout, fitCenter returns early and onSizeChanged runs it
        // again once the view has a size.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    private void fitCenter() {
        // The width and height are 0 until the first layout.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Picks the smaller ratio so the whole bitmap fits; e.g. a 1080x1920 view and a 540x540
        // bitmap give min(2, 3.56) = 2, a 1080x1080 image, and a translate of (0, 420).
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers closer than 10 px are not treated as a pinch, which also keeps oldDist
                // well away from zero as a divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture, so the finger left down does not pan
                // until a new ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from where the finger first touched, not from the
                    // previous move event.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // E.g. oldDist 200 and newDist 300 scale by 1.5 about the midpoint fixed
                        // at the second finger-down.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                setImageMatrix(matrix);
                break;
        }
        // Every event is consumed, so the view receives the whole gesture.
        return true;
    }

    /**
     * Reads pointers 0 and 1, so it is only reached while two fingers are down: at pointer-down or
     * in ZOOM mode, which pointer-up leaves.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
