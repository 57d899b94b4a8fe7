/*
 * Zoom is kept as a scalar clamped to 1..4, alongside a Matrix that applies only while the view
 * uses the MATRIX scale type. At scale 1 the view falls back to FIT_CENTER. Each touch event goes
 * to the ScaleGestureDetector first; after that, ACTION_MOVE pans by the finger's movement while
 * zoomed. A new drawable resets the zoom.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image can be zoomed with two fingers and moved with one while zoomed.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The result is clamped to 1..4. For example, at scale 3.5 a factor of 1.5 would
                // give 5.25, which is capped at 4.
                float newScale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                // The matrix gets the applied relative step, not the raw factor. In the example
                // above that is 4/3.5 ≈ 1.14, so postScale builds on the existing zoom.
                float factor = newScale / scale;
                scale = newScale;
                // Back at 1, the matrix is left as it is. Because the scale type is no longer
                // MATRIX, the next pinch reseeds the matrix from the fitted layout.
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                // Seeding from the current image matrix makes the first zoom start from the fitted
                // picture rather than the identity matrix, which would make the image jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The zoom is reset before the new image is set, so it shows fitted. zoomMatrix itself is
        // reseeded when the next pinch starts.
        scale = 1f;
        setScaleType(ScaleType.FIT_CENTER);
        super.setImageDrawable(drawable);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning happens only while zoomed, with one finger, and outside a pinch.
                if (scale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                }
                // The last position updates on every move, even without panning, so the next pan
                // starts with no jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Re-anchors to a finger that stays down. If the lifted pointer is index 0, index
                // 1 is used; otherwise index 0.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(index);
                lastY = event.getY(index);
                break;
            case MotionEvent.ACTION_UP:
                // performClick keeps click listeners and accessibility working, because this
                // method consumes every event.
                performClick();
                break;
        }
        // Returning true keeps the rest of each gesture coming to this view.
        return true;
    }
}
