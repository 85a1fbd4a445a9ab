// Stand-in for PhotoView (com.github.chrisbanes:PhotoView): an ImageView that fits its image to
// the view and zooms it about the view centre, by pinch or setScale, within minimumScale..maximumScale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float scale = 1f;
    private float minimumScale = 1f;
    private float maximumScale = 3f;
    private OnScaleChangedListener onScaleChangeListener;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(minimumScale, Math.min(maximumScale, scale * detector.getScaleFactor()));
                float factor = target / scale;
                if (factor != 1f) {
                    scale = target;
                    applyMatrix();
                    if (onScaleChangeListener != null) {
                        onScaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                    }
                }
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    /** Throws IllegalArgumentException when the scale is outside minimumScale..maximumScale. */
    public void setScale(float scale) {
        if (scale < minimumScale || scale > maximumScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        this.scale = scale;
        applyMatrix();
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    /**
     * No check is made here, while the library throws IllegalArgumentException when the maximum is
     * not above the medium scale.
     */
    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.onScaleChangeListener = listener;
    }

    /** A new image starts unzoomed. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scale = 1f;
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only pinch zoom reaches the detector here, while the library's PhotoView also pans,
        // flings and zooms on double tap.
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the image to the view, then scales it by {@code scale} about the view centre. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        Matrix matrix = new Matrix();
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF view = new RectF(0, 0, width, height);
            matrix.setRectToRect(source, view, Matrix.ScaleToFit.CENTER);
        }
        // Zoom is always about the view centre, while the library zooms about the pinch focus; the
        // focus only goes to the listener.
        matrix.postScale(scale, scale, width / 2f, height / 2f);
        setImageMatrix(matrix);
    }
}
