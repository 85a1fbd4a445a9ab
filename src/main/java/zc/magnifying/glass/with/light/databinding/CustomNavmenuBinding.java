/*
 * Inflates or wraps the custom_navmenu layout, whose root is a LinearLayout, and exposes seven
 * children as typed final fields. An image, a frame and five text views are looked up in a fixed
 * order. Every inflate call funnels into bind, so the checks and the error message are the same
 * however the view was obtained. A binding is only returned once all seven lookups succeed, which
 * lets callers use the fields without null checks.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;

public final class CustomNavmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final FrameLayout flNativeAd;

  @NonNull
  public final MaterialTextView txtHome;

  @NonNull
  public final MaterialTextView txtHowToUse;

  @NonNull
  public final MaterialTextView txtRateUs;

  @NonNull
  public final MaterialTextView txtShare;

  @NonNull
  public final MaterialTextView txtSubscribe;

  private CustomNavmenuBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView bg,
      @NonNull FrameLayout flNativeAd, @NonNull MaterialTextView txtHome,
      @NonNull MaterialTextView txtHowToUse, @NonNull MaterialTextView txtRateUs,
      @NonNull MaterialTextView txtShare, @NonNull MaterialTextView txtSubscribe) {
    this.rootView = rootView;
    this.bg = bg;
    this.flNativeAd = flNativeAd;
    this.txtHome = txtHome;
    this.txtHowToUse = txtHowToUse;
    this.txtRateUs = txtRateUs;
    this.txtShare = txtShare;
    this.txtSubscribe = txtSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view with no parent layout params. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. The real attach step is the explicit
    // addView, so the view is never added twice.
    View root = inflater.inflate(R.layout.custom_navmenu, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavmenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.flNativeAd;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.txtHome;
      MaterialTextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtHowToUse;
      MaterialTextView txtHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToUse == null) {
        break missingId;
      }

      id = R.id.txtRateUs;
      MaterialTextView txtRateUs = ViewBindings.findChildViewById(rootView, id);
      if (txtRateUs == null) {
        break missingId;
      }

      id = R.id.txtShare;
      MaterialTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txtSubscribe;
      MaterialTextView txtSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (txtSubscribe == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups pass. A root that is not a LinearLayout
      // therefore surfaces as a ClassCastException only when every child exists.
      return new CustomNavmenuBinding((LinearLayout) rootView, bg, flNativeAd, txtHome, txtHowToUse,
          txtRateUs, txtShare, txtSubscribe);
    }
    // The message names the first id that failed. For example, with bg, flNativeAd and txtHome
    // present but txtHowToUse absent, id was last set to R.id.txtHowToUse, so later ids such as
    // txtShare are never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
