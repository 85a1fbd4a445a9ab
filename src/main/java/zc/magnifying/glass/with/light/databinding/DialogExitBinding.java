/*
 * Inflates or wraps the dialog_exit layout and exposes its ConstraintLayout root with one frame
 * and three text views as final fields. The inflate overloads delegate to bind, which checks each
 * child in order. bind builds the object only when none is missing, so fields are never null after
 * construction.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zc.magnifying.glass.with.light.R;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final AppCompatTextView txtDoYou;

  @NonNull
  public final AppCompatTextView txtNo;

  @NonNull
  public final AppCompatTextView txtYes;

  private DialogExitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flNative,
      @NonNull AppCompatTextView txtDoYou, @NonNull AppCompatTextView txtNo,
      @NonNull AppCompatTextView txtYes) {
    this.rootView = rootView;
    this.flNative = flNative;
    this.txtDoYou = txtDoYou;
    this.txtNo = txtNo;
    this.txtYes = txtYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a view with no parent and no attach step. It suits content that is handed to a
    // dialog rather than placed in an existing container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the inflate result as the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    // The parent argument is annotated nullable but must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.txtDoYou;
      AppCompatTextView txtDoYou = ViewBindings.findChildViewById(rootView, id);
      if (txtDoYou == null) {
        break missingId;
      }

      id = R.id.txtNo;
      AppCompatTextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.txtYes;
      AppCompatTextView txtYes = ViewBindings.findChildViewById(rootView, id);
      if (txtYes == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other type throws
      // ClassCastException even though every child was found.
      return new DialogExitBinding((ConstraintLayout) rootView, flNative, txtDoYou, txtNo, txtYes);
    }
    // id still holds the last value assigned before the break. For example, a missing txtNo yields
    // its resource name, and txtYes is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
