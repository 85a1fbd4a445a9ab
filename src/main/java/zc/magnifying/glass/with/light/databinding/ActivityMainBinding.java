/*
 * Holds direct references to the views of the activity_main layout, whose root is a DrawerLayout,
 * so callers reach them through final fields instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id in a
 * fixed order and only then calls the private constructor, so a binding object exists only when
 * every field is non-null. A missing child stops bind with a NullPointerException naming that id.
 * The nested navigation menu is bound through CustomNavmenuBinding and exposed as includeNavMenu.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object as the drawerLayout field, since bind passes the root view for both; getRoot
     * returns it.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final MaterialButton btnImageMagnifier;

    @NonNull
    public final MaterialButton btnLiveMagnifier;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout flNativeAds;

    @NonNull
    public final ShapeableImageView imgAppIcon;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final ShapeableImageView imgNavigation;

    @NonNull
    public final ShapeableImageView imgRemoveAds;

    /**
     * Binding for the included menu layout, built by CustomNavmenuBinding.bind from the view found
     * under R.id.includeNavMenu rather than that view itself.
     */
    @NonNull
    public final CustomNavmenuBinding includeNavMenu;

    @NonNull
    public final ShapeableImageView ivCrossPromotion;

    @NonNull
    public final NavigationView navigationView;

    @NonNull
    public final MaterialTextView txtClickAds;

    @NonNull
    public final MaterialTextView txtLets;

    /**
     * Private, so bind is the only way to create an instance, and it does so only after every view
     * has passed its null check.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull MaterialButton btnImageMagnifier, @NonNull MaterialButton btnLiveMagnifier,
            @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout flNativeAds,
            @NonNull ShapeableImageView imgAppIcon, @NonNull AppCompatImageView imgBg,
            @NonNull ShapeableImageView imgNavigation, @NonNull ShapeableImageView imgRemoveAds,
            @NonNull CustomNavmenuBinding includeNavMenu,
            @NonNull ShapeableImageView ivCrossPromotion, @NonNull NavigationView navigationView,
            @NonNull MaterialTextView txtClickAds, @NonNull MaterialTextView txtLets) {
        this.rootView = rootView;
        this.btnImageMagnifier = btnImageMagnifier;
        this.btnLiveMagnifier = btnLiveMagnifier;
        this.drawerLayout = drawerLayout;
        this.flNativeAds = flNativeAds;
        this.imgAppIcon = imgAppIcon;
        this.imgBg = imgBg;
        this.imgNavigation = imgNavigation;
        this.imgRemoveAds = imgRemoveAds;
        this.includeNavMenu = includeNavMenu;
        this.ivCrossPromotion = ivCrossPromotion;
        this.navigationView = navigationView;
        this.txtClickAds = txtClickAds;
        this.txtLets = txtLets;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout parameters on the root element are not resolved against
     * any container.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout parameters are built for it, but always with attach
        // false, so inflate returns the layout's own root rather than parent, and that root is
        // what bind expects.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so on a break it names exactly the view that failed. Views
        // are checked in the order listed, and only the first missing one is reported; for
        // example, if imgBg is absent, the lookups from imgNavigation onward never run.
        missingId: {
            id = R.id.btnImageMagnifier;
            MaterialButton btnImageMagnifier = ViewBindings.findChildViewById(rootView, id);
            if (btnImageMagnifier == null) {
                break missingId;
            }

            id = R.id.btnLiveMagnifier;
            MaterialButton btnLiveMagnifier = ViewBindings.findChildViewById(rootView, id);
            if (btnLiveMagnifier == null) {
                break missingId;
            }

            // The root itself serves as drawerLayout. A root of any other type throws
            // ClassCastException here, after the two button lookups have succeeded.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.flNativeAds;
            FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
            if (flNativeAds == null) {
                break missingId;
            }

            id = R.id.imgAppIcon;
            ShapeableImageView imgAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgAppIcon == null) {
                break missingId;
            }

            id = R.id.imgBg;
            AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.imgNavigation;
            ShapeableImageView imgNavigation = ViewBindings.findChildViewById(rootView, id);
            if (imgNavigation == null) {
                break missingId;
            }

            id = R.id.imgRemoveAds;
            ShapeableImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (imgRemoveAds == null) {
                break missingId;
            }

            id = R.id.includeNavMenu;
            View includeNavMenu = ViewBindings.findChildViewById(rootView, id);
            if (includeNavMenu == null) {
                break missingId;
            }
            // Reached only when the included root exists; the lookups for the menu's own views
            // happen inside CustomNavmenuBinding.bind.
            CustomNavmenuBinding binding_includeNavMenu = CustomNavmenuBinding.bind(includeNavMenu);

            id = R.id.ivCrossPromotion;
            ShapeableImageView ivCrossPromotion = ViewBindings.findChildViewById(rootView, id);
            if (ivCrossPromotion == null) {
                break missingId;
            }

            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.txtClickAds;
            MaterialTextView txtClickAds = ViewBindings.findChildViewById(rootView, id);
            if (txtClickAds == null) {
                break missingId;
            }

            id = R.id.txtLets;
            MaterialTextView txtLets = ViewBindings.findChildViewById(rootView, id);
            if (txtLets == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, btnImageMagnifier,
                    btnLiveMagnifier, drawerLayout, flNativeAds, imgAppIcon, imgBg, imgNavigation,
                    imgRemoveAds, binding_includeNavMenu, ivCrossPromotion, navigationView,
                    txtClickAds, txtLets);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so a
        // missing imgBg gives a message ending in id/imgBg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
