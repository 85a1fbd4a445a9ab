/*
 * Binds the views of the activity_permission layout, rooted at a ConstraintLayout, to final
 * fields. Inflating builds the tree and passes its root to bind. bind finds eight children by id
 * in order and constructs the binding only when all exist; otherwise it throws a
 * NullPointerException naming the first missing id. Layout ids in snake case, such as btn_allow,
 * map to camel-case fields such as btnAllow.
 */
package zc.magnifying.glass.with.light.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import zc.magnifying.glass.with.light.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnAllow;

    @NonNull
    public final MaterialButton btnExit;

    /**
     * Guidelines are looked up and null-checked like the visible views, so removing one from the
     * layout makes bind throw.
     */
    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ShapeableImageView ivNoData;

    @NonNull
    public final MaterialTextView noDataFound;

    @NonNull
    public final MaterialTextView permissionDescription;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnAllow, @NonNull MaterialButton btnExit,
            @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
            @NonNull ShapeableImageView ivNoData, @NonNull MaterialTextView noDataFound,
            @NonNull MaterialTextView permissionDescription, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnExit = btnExit;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.ivNoData = ivNoData;
        this.noDataFound = noDataFound;
        this.permissionDescription = permissionDescription;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so inflate returns the layout's own root rather than
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        // Requires a non-null parent when true; with the one-argument inflate it is always false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before every lookup, so after a break it holds the id of the view that
        // was null, and views later in the list are never searched.
        missingId: {
            id = R.id.btn_allow;
            MaterialButton btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btn_exit;
            MaterialButton btnExit = ViewBindings.findChildViewById(rootView, id);
            if (btnExit == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.iv_no_data;
            ShapeableImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
            if (ivNoData == null) {
                break missingId;
            }

            id = R.id.no_data_found;
            MaterialTextView noDataFound = ViewBindings.findChildViewById(rootView, id);
            if (noDataFound == null) {
                break missingId;
            }

            id = R.id.permission_description;
            MaterialTextView permissionDescription = ViewBindings.findChildViewById(rootView, id);
            if (permissionDescription == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a missing child is reported before
            // a root that is not a ConstraintLayout would throw ClassCastException.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, btnAllow, btnExit,
                    guidelineEnd, guidelineStart, ivNoData, noDataFound, permissionDescription,
                    toolbar);
        }
        // getResourceName turns the int id into package:type/entry form, so a missing btn_exit is
        // reported with a name ending in id/btn_exit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
