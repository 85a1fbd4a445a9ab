/*
 * Binds the activity_camera layout to typed fields. inflate builds the view tree from the layout
 * and passes its root to bind. bind finds each required child by id and builds the binding, or
 * throws with the name of the first id it could not find. getRoot returns the top
 * ConstraintLayout, and every other field sits somewhere beneath it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;

import zc.magnifying.glass.with.light.R;

/**
 * Holds the root and fifteen child views. All fields are final and set only by the private
 * constructor, so a binding never changes after bind.
 */
public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bg;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnFlash;

  @NonNull
  public final MaterialButton btnRotate;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnZoomIn;

  @NonNull
  public final MaterialButton btnZoomOut;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final AppCompatSeekBar sbZoomCamera;

  @NonNull
  public final ShapeableImageView watermark;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bg,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCamera,
      @NonNull MaterialButton btnFlash, @NonNull MaterialButton btnRotate,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnZoomIn,
      @NonNull MaterialButton btnZoomOut, @NonNull CameraView camera,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout flProgress,
      @NonNull AppCompatSeekBar sbZoomCamera, @NonNull ShapeableImageView watermark) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnFlash = btnFlash;
    this.btnRotate = btnRotate;
    this.btnSave = btnSave;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.camera = camera;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.flBanner = flBanner;
    this.flProgress = flProgress;
    this.sbZoomCamera = sbZoomCamera;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the returned root is detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is false and attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that failed. For example, if bg, btnBack and btnCamera are found but
    // btnFlash is not, id is R.id.btnFlash when the block is left.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches beneath rootView, so the root's own id never matches here.
      ShapeableImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      MaterialButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnRotate;
      MaterialButton btnRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnRotate == null) {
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

      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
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

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.sbZoomCamera;
      AppCompatSeekBar sbZoomCamera = ViewBindings.findChildViewById(rootView, id);
      if (sbZoomCamera == null) {
        break missingId;
      }

      id = R.id.watermark;
      ShapeableImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so passing a view of another type throws a
      // ClassCastException even when every child was found.
      return new ActivityCameraBinding((ConstraintLayout) rootView, bg, btnBack, btnCamera,
          btnFlash, btnRotate, btnSave, btnZoomIn, btnZoomOut, camera, clBottom, clTop, flBanner,
          flProgress, sbZoomCamera, watermark);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/btnFlash, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
