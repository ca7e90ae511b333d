/*
 * Binds the visitor-log activity layout: it inflates the layout and looks up a back image, a
 * divider, a spacer and four text views, keeping them as final fields beside the ConstraintLayout
 * root. Both inflate overloads funnel into bind, which fails fast with the resource name of the
 * first view it cannot find.
 */
package com.rallenia.obteto.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.business.R;

/**
 * Fields are public and final, set once by the private constructor, which only bind calls.
 */
public final class ActivityVisitorLogBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView back;
    @NonNull
    public final View middleDivideLine;
    @NonNull
    public final View spaceView;
    @NonNull
    public final AppCompatTextView tvTodayVisitorCount;
    @NonNull
    public final AppCompatTextView tvTodayVisitorCountDesc;
    @NonNull
    public final AppCompatTextView tvVisitorCount;
    @NonNull
    public final AppCompatTextView tvVisitorCountDesc;
    /**
     * Root of the inflated hierarchy; bind casts the passed view to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityVisitorLogBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView back, @NonNull View middleDivideLine, @NonNull View spaceView, @NonNull AppCompatTextView tvTodayVisitorCount, @NonNull AppCompatTextView tvTodayVisitorCountDesc, @NonNull AppCompatTextView tvVisitorCount, @NonNull AppCompatTextView tvVisitorCountDesc) {
        this.rootView = rootView;
        this.back = back;
        this.middleDivideLine = middleDivideLine;
        this.spaceView = spaceView;
        this.tvTodayVisitorCount = tvTodayVisitorCount;
        this.tvTodayVisitorCountDesc = tvTodayVisitorCountDesc;
        this.tvVisitorCount = tvVisitorCount;
        this.tvVisitorCountDesc = tvVisitorCountDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached hierarchy with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned root is the layout's own top view
        // rather than the parent; attaching is then done by addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_visitor_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVisitorLogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds that view's
        // id; for example, if tvVisitorCount is absent, the nested checks fall through with id
        // equal to R.id.tvVisitorCount and the message names that view.
        int id = R.id.back;
        ShapeableImageView back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.middleDivideLine;
            View middleDivideLine = ViewBindings.findChildViewById(rootView, id);
            if (middleDivideLine != null) {
                id = R.id.spaceView;
                View spaceView = ViewBindings.findChildViewById(rootView, id);
                if (spaceView != null) {
                    id = R.id.tvTodayVisitorCount;
                    AppCompatTextView tvTodayVisitorCount = ViewBindings.findChildViewById(rootView, id);
                    if (tvTodayVisitorCount != null) {
                        id = R.id.tvTodayVisitorCountDesc;
                        AppCompatTextView tvTodayVisitorCountDesc = ViewBindings.findChildViewById(rootView, id);
                        if (tvTodayVisitorCountDesc != null) {
                            id = R.id.tvVisitorCount;
                            AppCompatTextView tvVisitorCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvVisitorCount != null) {
                                id = R.id.tvVisitorCountDesc;
                                AppCompatTextView tvVisitorCountDesc = ViewBindings.findChildViewById(rootView, id);
                                if (tvVisitorCountDesc != null) {
                                    // Reached only when all seven child views were found.
                                    return new ActivityVisitorLogBinding((ConstraintLayout)rootView, back, middleDivideLine, spaceView, tvTodayVisitorCount, tvTodayVisitorCountDesc, tvVisitorCount, tvVisitorCountDesc);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
