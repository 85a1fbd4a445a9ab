/*
 * Inflates or wraps the item_plans layout and exposes its ConstraintLayout root plus four
 * children: an inner ConstraintLayout, a card and two text views. The inflate overloads feed bind,
 * which looks each child up by id and stops at the first one absent. A constructed binding
 * therefore holds non-null views for every field.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;

public final class ItemPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl3Month;

  @NonNull
  public final MaterialCardView cv3Month;

  @NonNull
  public final MaterialTextView tx3Month;

  @NonNull
  public final MaterialTextView txt3Price;

  private ItemPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3Month, @NonNull MaterialCardView cv3Month,
      @NonNull MaterialTextView tx3Month, @NonNull MaterialTextView txt3Price) {
    this.rootView = rootView;
    this.cl3Month = cl3Month;
    this.cv3Month = cv3Month;
    this.tx3Month = tx3Month;
    this.txt3Price = txt3Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces an unattached root with no parent-derived layout params. It is usable wherever
    // the caller places the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and always returns the inflated view.
    // The attach step is done separately below.
    View root = inflater.inflate(R.layout.item_plans, parent, false);
    // When attachToParent is true, parent has to be non-null or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cl3Month;
      ConstraintLayout cl3Month = ViewBindings.findChildViewById(rootView, id);
      if (cl3Month == null) {
        break missingId;
      }

      id = R.id.cv3Month;
      MaterialCardView cv3Month = ViewBindings.findChildViewById(rootView, id);
      if (cv3Month == null) {
        break missingId;
      }

      id = R.id.tx3Month;
      MaterialTextView tx3Month = ViewBindings.findChildViewById(rootView, id);
      if (tx3Month == null) {
        break missingId;
      }

      id = R.id.txt3Price;
      MaterialTextView txt3Price = ViewBindings.findChildViewById(rootView, id);
      if (txt3Price == null) {
        break missingId;
      }

      // Unlike the root, cl3Month came from a child lookup, so the two ConstraintLayout fields are
      // distinct views. Only the root is cast here.
      return new ItemPlansBinding((ConstraintLayout) rootView, cl3Month, cv3Month, tx3Month,
          txt3Price);
    }
    // The reported name matches the last id tried. For example, with cl3Month and cv3Month present
    // and tx3Month absent, the message names tx3Month and txt3Price is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
