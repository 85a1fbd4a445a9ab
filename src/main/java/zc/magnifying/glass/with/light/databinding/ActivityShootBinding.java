/*
 * Binds the views of the activity_shoot layout to final fields, with a ConstraintLayout as root.
 * Both inflate overloads build the tree and end in bind. bind looks up eleven children by id in a
 * fixed order and builds the binding through the private constructor only if none is missing. The
 * first missing id stops the search and is reported in a NullPointerException. imgOutput is a
 * PhotoView from the PhotoView library and sbZoomCamera an AppCompatSeekBar.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

import zc.magnifying.glass.with.light.R;

public final class ActivityShootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    @NonNull
    public final MaterialButton btnDone;

    @NonNull
    public final MaterialButton btnFlip;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialButton btnZoomIn;

    @NonNull
    public final MaterialButton btnZoomOut;

    /**
     * clBottom and clTop are nested ConstraintLayouts found under the root, distinct from rootView
     * itself.
     */
    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final PhotoView imgOutput;

    /**
     * Typed as AppCompatSeekBar, so a view of another class under this id fails with
     * ClassCastException at the assignment in bind.
     */
    @NonNull
    public final AppCompatSeekBar sbZoomCamera;

    /**
     * Private, so each instance comes from bind with all eleven views already checked for null.
     */
    private ActivityShootBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
            @NonNull MaterialButton btnDone, @NonNull MaterialButton btnFlip,
            @NonNull MaterialButton btnSave, @NonNull MaterialButton btnZoomIn,
            @NonNull MaterialButton btnZoomOut, @NonNull ConstraintLayout clBottom,
            @NonNull ConstraintLayout clTop, @NonNull FrameLayout flBanner,
            @NonNull PhotoView imgOutput, @NonNull AppCompatSeekBar sbZoomCamera) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.btnFlip = btnFlip;
        this.btnSave = btnSave;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.clBottom = clBottom;
        this.clTop = clTop;
        this.flBanner = flBanner;
        this.imgOutput = imgOutput;
        this.sbZoomCamera = sbZoomCamera;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, not parent;
        // attachment, if requested, follows as a separate addView.
        View root = inflater.inflate(R.layout.activity_shoot, parent, false);
        // parent is marked Nullable but must be non-null when attachToParent is true, or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShootBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // On each null result the break leaves id set to the view just searched. For example, if
        // btnSave is missing, btnBack, btnDone and btnFlip were found, and btnZoomIn onward are
        // never looked up.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDone;
            MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.btnFlip;
            MaterialButton btnFlip = ViewBindings.findChildViewById(rootView, id);
            if (btnFlip == null) {
                break missingId;
            }

            id = R.id.btnSave;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnZoomIn;
            MaterialButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }

            id = R.id.btnZoomOut;
            MaterialButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }

            id = R.id.clBottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.flBanner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.imgOutput;
            PhotoView imgOutput = ViewBindings.findChildViewById(rootView, id);
            if (imgOutput == null) {
                break missingId;
            }

            id = R.id.sbZoomCamera;
            AppCompatSeekBar sbZoomCamera = ViewBindings.findChildViewById(rootView, id);
            if (sbZoomCamera == null) {
                break missingId;
            }

            // The root is cast only at the end, so a missing child is reported before a wrong root
            // type would throw ClassCastException.
            return new ActivityShootBinding((ConstraintLayout) rootView, btnBack, btnDone, btnFlip,
                    btnSave, btnZoomIn, btnZoomOut, clBottom, clTop, flBanner, imgOutput,
                    sbZoomCamera);
        }
        // Converts the int id into its package:type/entry name so the message names the view, such
        // as one ending in id/btnSave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
