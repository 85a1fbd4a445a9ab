/*
 * Binds the views of the activity_subscriptionss layout, rooted at a ConstraintLayout, to fourteen
 * final fields. The inflate overloads create the view tree and pass the root to bind. bind finds
 * each child by id in a fixed order and calls the private constructor only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. recyclerPlans is a
 * RecyclerView, and nothing here sets its adapter or layout manager, so callers must do that.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;

public final class ActivitySubscriptionssBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnBack;

    /**
     * Typed as MaterialTextView, not MaterialButton, so code that treats it as a MaterialButton
     * needs a cast that fails at run time.
     */
    @NonNull
    public final MaterialTextView btnBestValue;

    @NonNull
    public final MaterialButton btnClose;

    @NonNull
    public final MaterialButton btnSubscribe;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clRemove;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ShapeableImageView imgPremium;

    /**
     * Only this LinearLayout is bound; its children have no fields of their own, so callers reach
     * them through it.
     */
    @NonNull
    public final LinearLayout llFeature;

    @NonNull
    public final RecyclerView recyclerPlans;

    @NonNull
    public final MaterialTextView txtAutoRenew;

    @NonNull
    public final MaterialTextView txtChooseYourPlan;

    @NonNull
    public final MaterialTextView txtFreeTrail;

    @NonNull
    public final MaterialTextView txtUnlimited;

    /**
     * Takes views already checked by bind; no other code path creates an instance.
     */
    private ActivitySubscriptionssBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnBack, @NonNull MaterialTextView btnBestValue,
            @NonNull MaterialButton btnClose, @NonNull MaterialButton btnSubscribe,
            @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clRemove,
            @NonNull ConstraintLayout clTop, @NonNull ShapeableImageView imgPremium,
            @NonNull LinearLayout llFeature, @NonNull RecyclerView recyclerPlans,
            @NonNull MaterialTextView txtAutoRenew, @NonNull MaterialTextView txtChooseYourPlan,
            @NonNull MaterialTextView txtFreeTrail, @NonNull MaterialTextView txtUnlimited) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBestValue = btnBestValue;
        this.btnClose = btnClose;
        this.btnSubscribe = btnSubscribe;
        this.clBottom = clBottom;
        this.clRemove = clRemove;
        this.clTop = clTop;
        this.imgPremium = imgPremium;
        this.llFeature = llFeature;
        this.recyclerPlans = recyclerPlans;
        this.txtAutoRenew = txtAutoRenew;
        this.txtChooseYourPlan = txtChooseYourPlan;
        this.txtFreeTrail = txtFreeTrail;
        this.txtUnlimited = txtUnlimited;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionssBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout parameters on the layout's root element are not applied to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionssBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is passed as false so inflate returns the layout root itself; attaching to the
        // parent, when asked, is done just below.
        View root = inflater.inflate(R.layout.activity_subscriptionss, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionssBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Fourteen lookups run in field order. id is set before each one, so a break leaves it on
        // the failed view, and no later view is searched.
        missingId: {
            id = R.id.btnBack;
            MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBestValue;
            // The found view is cast to MaterialTextView on assignment; a different view class
            // under this id throws ClassCastException here rather than the missing-view error.
            MaterialTextView btnBestValue = ViewBindings.findChildViewById(rootView, id);
            if (btnBestValue == null) {
                break missingId;
            }

            id = R.id.btnClose;
            MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSubscribe;
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }

            id = R.id.clBottom;
            ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.clRemove;
            ConstraintLayout clRemove = ViewBindings.findChildViewById(rootView, id);
            if (clRemove == null) {
                break missingId;
            }

            id = R.id.clTop;
            ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.imgPremium;
            ShapeableImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
            if (imgPremium == null) {
                break missingId;
            }

            id = R.id.llFeature;
            LinearLayout llFeature = ViewBindings.findChildViewById(rootView, id);
            if (llFeature == null) {
                break missingId;
            }

            id = R.id.recyclerPlans;
            RecyclerView recyclerPlans = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPlans == null) {
                break missingId;
            }

            id = R.id.txtAutoRenew;
            MaterialTextView txtAutoRenew = ViewBindings.findChildViewById(rootView, id);
            if (txtAutoRenew == null) {
                break missingId;
            }

            id = R.id.txtChooseYourPlan;
            MaterialTextView txtChooseYourPlan = ViewBindings.findChildViewById(rootView, id);
            if (txtChooseYourPlan == null) {
                break missingId;
            }

            id = R.id.txtFreeTrail;
            MaterialTextView txtFreeTrail = ViewBindings.findChildViewById(rootView, id);
            if (txtFreeTrail == null) {
                break missingId;
            }

            id = R.id.txtUnlimited;
            MaterialTextView txtUnlimited = ViewBindings.findChildViewById(rootView, id);
            if (txtUnlimited == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found, so a missing
            // child is always reported first.
            return new ActivitySubscriptionssBinding((ConstraintLayout) rootView, btnBack,
                    btnBestValue, btnClose, btnSubscribe, clBottom, clRemove, clTop, imgPremium,
                    llFeature, recyclerPlans, txtAutoRenew, txtChooseYourPlan, txtFreeTrail,
                    txtUnlimited);
        }
        // getResourceName yields the package:type/entry form, so a missing txtFreeTrail gives a
        // message ending in id/txtFreeTrail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
