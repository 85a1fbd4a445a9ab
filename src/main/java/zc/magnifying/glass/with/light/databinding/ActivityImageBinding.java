/*
 * Binds the activity_image layout to typed fields for thirteen child views under a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up each child by id in a
 * fixed order. bind either builds the binding or throws with the name of the first id it could not
 * find, and getRoot then returns that root.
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
import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;
import zc.magnifying.glass.with.light.ui.PaintView;

/**
 * Fixed once built: every field is final and assigned only in the private constructor, which bind
 * reaches after all thirteen lookups succeed.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnDraw;

  @NonNull
  public final MaterialButton btnGalleryPick;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBanner;

  /**
   * PaintView is this project's own view type. If the layout put a different class at this id, the
   * generic lookup's implicit cast would throw a ClassCastException instead of reporting a missing
   * view.
   */
  @NonNull
  public final PaintView pvZoomImage;

  @NonNull
  public final AppCompatSeekBar skLoupe;

  @NonNull
  public final AppCompatSeekBar skMagnifier;

  @NonNull
  public final MaterialTextView txtLoupe;

  @NonNull
  public final MaterialTextView txtMagnifier;

  /**
   * Arguments follow the field order and bind passes them by position, so adding a view means
   * updating the lookup, this signature and the call together.
   */
  private ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnDraw,
      @NonNull MaterialButton btnGalleryPick, @NonNull MaterialButton btnSave,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBanner, @NonNull PaintView pvZoomImage,
      @NonNull AppCompatSeekBar skLoupe, @NonNull AppCompatSeekBar skMagnifier,
      @NonNull MaterialTextView txtLoupe, @NonNull MaterialTextView txtMagnifier) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnDraw = btnDraw;
    this.btnGalleryPick = btnGalleryPick;
    this.btnSave = btnSave;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.flBanner = flBanner;
    this.pvZoomImage = pvZoomImage;
    this.skLoupe = skLoupe;
    this.skMagnifier = skMagnifier;
    this.txtLoupe = txtLoupe;
    this.txtMagnifier = txtMagnifier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, returning a detached root.
   */
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root's layout attributes into parameters for that
    // parent, while attachToRoot false defers adding. A null parent with attachToParent true fails
    // on addView.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null result leaves the block by break, skipping the constructor. id keeps the value of
    // the lookup that failed, for example R.id.skLoupe if the first nine views exist but skLoupe
    // does not.
    missingId: {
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

      id = R.id.btnDraw;
      MaterialButton btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btnGalleryPick;
      MaterialButton btnGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryPick == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.pvZoomImage;
      PaintView pvZoomImage = ViewBindings.findChildViewById(rootView, id);
      if (pvZoomImage == null) {
        break missingId;
      }

      id = R.id.skLoupe;
      AppCompatSeekBar skLoupe = ViewBindings.findChildViewById(rootView, id);
      if (skLoupe == null) {
        break missingId;
      }

      id = R.id.skMagnifier;
      AppCompatSeekBar skMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (skMagnifier == null) {
        break missingId;
      }

      id = R.id.txtLoupe;
      MaterialTextView txtLoupe = ViewBindings.findChildViewById(rootView, id);
      if (txtLoupe == null) {
        break missingId;
      }

      id = R.id.txtMagnifier;
      MaterialTextView txtMagnifier = ViewBindings.findChildViewById(rootView, id);
      if (txtMagnifier == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast of the root to
      // ConstraintLayout throws a ClassCastException if bind is given a root of another type.
      return new ActivityImageBinding((ConstraintLayout) rootView, btnBack, btnCamera, btnDraw,
          btnGalleryPick, btnSave, clBottom, clTop, flBanner, pvZoomImage, skLoupe, skMagnifier,
          txtLoupe, txtMagnifier);
    }
    // getResourceName resolves the failing id to its package:type/entry name, and the
    // NullPointerException carries it, for example in a message ending in id/skLoupe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
