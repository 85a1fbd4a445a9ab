// Stand-in for PhotoView's scale listener (com.github.chrisbanes:PhotoView).
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is this step's change, e.g. 1.1 for 10% larger. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
