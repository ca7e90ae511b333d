/*
 * Gives typed access to twenty-eight views of the activity_energy_acquisition layout, whose root
 * must be a CoordinatorLayout. Both inflate overloads create the tree and pass its root to bind,
 * which finds each child by id in a fixed order, stopping at the first absent one to throw with
 * its resource name. When every lookup succeeds, the views go to the constructor in that same
 * order and are kept in final fields; getRoot returns the root given to bind.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.landmark.view.MultiScrollNumber;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityEnergyAcquisitionBinding implements ViewBinding {
    /**
     * The CoordinatorLayout returned by getRoot; bind fills it with the same object it searched
     * for children.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton backButton;

    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final ConstraintLayout bonPlusOpenLayout;

    /**
     * Named like a getter but is a public final field bound from cl_get_bon; callers read it
     * directly rather than call it.
     */
    @NonNull
    public final ConstraintLayout getBonLayout;

    @NonNull
    public final AppCompatImageView backgroundImage;

    @NonNull
    public final AppCompatImageView bonIntegralLeftIcon;

    @NonNull
    public final AppCompatImageView bonOpenPlusRightIcon;

    @NonNull
    public final AppCompatImageView energyPlusIcon;

    @NonNull
    public final AppCompatImageView energyPostBonIcon;

    @NonNull
    public final TextView toBuyText;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final ProgressBar bonProgressBar;

    @NonNull
    public final RelativeLayout toolBackgroundLayout;

    @NonNull
    public final RelativeLayout bonOpenRightLayout;

    @NonNull
    public final RelativeLayout boneCountRightLayout;

    @NonNull
    public final RecyclerView bonCaptionRecyclerView;

    @NonNull
    public final TextView bonCountText;

    /**
     * A MultiScrollNumber field, so the view bound from tv_bon_integral must be of that class or a
     * subclass of it, even though its id uses the tv_ prefix.
     */
    @NonNull
    public final MultiScrollNumber bonIntegralNumber;

    @NonNull
    public final TextView bonIntegralTipsText;

    @NonNull
    public final TextView bonOpenPlusText;

    @NonNull
    public final TextView openPlusSubTipsText;

    @NonNull
    public final TextView openPlusTipsText;

    @NonNull
    public final TextView postBonSubTipsText;

    @NonNull
    public final TextView postBonTipsText;

    @NonNull
    public final TextView userBonIntegralTipsText;

    /**
     * Kept as a plain View, so any view type with the view_divider id satisfies bind; only its
     * absence can fail.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final RelativeLayout toolLayout;

    /**
     * Arguments are positional and must follow the same order as bind; with nine TextView and five
     * AppCompatImageView parameters, swapping two of the same type compiles yet wires the wrong
     * view to a field.
     */
    public ActivityEnergyAcquisitionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton backButton,
            @NonNull MaterialButton rightButton, @NonNull ConstraintLayout bonPlusOpenLayout,
            @NonNull ConstraintLayout getBonLayout, @NonNull AppCompatImageView backgroundImage,
            @NonNull AppCompatImageView bonIntegralLeftIcon,
            @NonNull AppCompatImageView bonOpenPlusRightIcon,
            @NonNull AppCompatImageView energyPlusIcon,
            @NonNull AppCompatImageView energyPostBonIcon, @NonNull TextView toBuyText,
            @NonNull NestedScrollView contentScrollView, @NonNull ProgressBar bonProgressBar,
            @NonNull RelativeLayout toolBackgroundLayout,
            @NonNull RelativeLayout bonOpenRightLayout,
            @NonNull RelativeLayout boneCountRightLayout,
            @NonNull RecyclerView bonCaptionRecyclerView, @NonNull TextView bonCountText,
            @NonNull MultiScrollNumber bonIntegralNumber, @NonNull TextView bonIntegralTipsText,
            @NonNull TextView bonOpenPlusText, @NonNull TextView openPlusSubTipsText,
            @NonNull TextView openPlusTipsText, @NonNull TextView postBonSubTipsText,
            @NonNull TextView postBonTipsText, @NonNull TextView userBonIntegralTipsText,
            @NonNull View dividerView, @NonNull RelativeLayout toolLayout) {
        // Only stores the views; the null checks live in bind, so code calling this constructor
        // directly must supply every view itself.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.bonPlusOpenLayout = bonPlusOpenLayout;
        this.getBonLayout = getBonLayout;
        this.backgroundImage = backgroundImage;
        this.bonIntegralLeftIcon = bonIntegralLeftIcon;
        this.bonOpenPlusRightIcon = bonOpenPlusRightIcon;
        this.energyPlusIcon = energyPlusIcon;
        this.energyPostBonIcon = energyPostBonIcon;
        this.toBuyText = toBuyText;
        this.contentScrollView = contentScrollView;
        this.bonProgressBar = bonProgressBar;
        this.toolBackgroundLayout = toolBackgroundLayout;
        this.bonOpenRightLayout = bonOpenRightLayout;
        this.boneCountRightLayout = boneCountRightLayout;
        this.bonCaptionRecyclerView = bonCaptionRecyclerView;
        this.bonCountText = bonCountText;
        this.bonIntegralNumber = bonIntegralNumber;
        this.bonIntegralTipsText = bonIntegralTipsText;
        this.bonOpenPlusText = bonOpenPlusText;
        this.openPlusSubTipsText = openPlusSubTipsText;
        this.openPlusTipsText = openPlusTipsText;
        this.postBonSubTipsText = postBonSubTipsText;
        this.postBonTipsText = postBonTipsText;
        this.userBonIntegralTipsText = userBonIntegralTipsText;
        this.dividerView = dividerView;
        this.toolLayout = toolLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the root stored at construction, the same view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityEnergyAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnergyAcquisitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root itself, which bind casts;
        // a given parent only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_energy_acquisition, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnergyAcquisitionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        // Each lookup breaks out of this block on a null result, skipping all later lookups; the
        // block's own return runs only after all twenty-eight succeed.
        missingId: {
            // The search runs over rootView and its descendants, so a view with this id outside
            // the inflated tree is never found.
            id = R.id.appbar;
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_back;
            MaterialButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_right;
            MaterialButton rightButton = rootView.findViewById(id);
            if (rightButton == null) {
                break missingId;
            }

            // The two ConstraintLayout lookups, cl_bon_plus_open then cl_get_bon, come in this
            // order, which sets the one reported if both are absent.
            id = R.id.cl_bon_plus_open;
            ConstraintLayout bonPlusOpenLayout = rootView.findViewById(id);
            if (bonPlusOpenLayout == null) {
                break missingId;
            }

            id = R.id.cl_get_bon;
            ConstraintLayout getBonLayout = rootView.findViewById(id);
            if (getBonLayout == null) {
                break missingId;
            }

            id = R.id.iv_bg_image;
            AppCompatImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_bon_integral_left;
            AppCompatImageView bonIntegralLeftIcon = rootView.findViewById(id);
            if (bonIntegralLeftIcon == null) {
                break missingId;
            }

            id = R.id.iv_bon_open_plus_right_icon;
            AppCompatImageView bonOpenPlusRightIcon = rootView.findViewById(id);
            if (bonOpenPlusRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_energy_plus;
            AppCompatImageView energyPlusIcon = rootView.findViewById(id);
            if (energyPlusIcon == null) {
                break missingId;
            }

            id = R.id.iv_energy_post_bon;
            AppCompatImageView energyPostBonIcon = rootView.findViewById(id);
            if (energyPostBonIcon == null) {
                break missingId;
            }

            // Although its id begins with mbtn_, this view is read as a TextView; the generic
            // findViewById casts at this assignment, so the laid-out view must be a TextView or
            // subclass.
            id = R.id.mbtn_to_buy;
            TextView toBuyText = rootView.findViewById(id);
            if (toBuyText == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView contentScrollView = rootView.findViewById(id);
            if (contentScrollView == null) {
                break missingId;
            }

            id = R.id.pb_bon_progress;
            ProgressBar bonProgressBar = rootView.findViewById(id);
            if (bonProgressBar == null) {
                break missingId;
            }

            // rl_bg_tool and the later view_tool are two distinct RelativeLayout lookups, held in
            // toolBackgroundLayout and toolLayout respectively.
            id = R.id.rl_bg_tool;
            RelativeLayout toolBackgroundLayout = rootView.findViewById(id);
            if (toolBackgroundLayout == null) {
                break missingId;
            }

            id = R.id.rl_bon_open_right;
            RelativeLayout bonOpenRightLayout = rootView.findViewById(id);
            if (bonOpenRightLayout == null) {
                break missingId;
            }

            id = R.id.rl_bone_count_right;
            RelativeLayout boneCountRightLayout = rootView.findViewById(id);
            if (boneCountRightLayout == null) {
                break missingId;
            }

            id = R.id.rv_bon_caption;
            // The RecyclerView is only found here; this binding attaches no adapter or layout
            // manager to it.
            RecyclerView bonCaptionRecyclerView = rootView.findViewById(id);
            if (bonCaptionRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_bon_count;
            TextView bonCountText = rootView.findViewById(id);
            if (bonCountText == null) {
                break missingId;
            }

            id = R.id.tv_bon_integral;
            // If the tv_bon_integral view exists but is not a MultiScrollNumber, this assignment
            // throws ClassCastException rather than taking the missing-view path.
            MultiScrollNumber bonIntegralNumber = rootView.findViewById(id);
            if (bonIntegralNumber == null) {
                break missingId;
            }

            id = R.id.tv_bon_integral_tips;
            TextView bonIntegralTipsText = rootView.findViewById(id);
            if (bonIntegralTipsText == null) {
                break missingId;
            }

            id = R.id.tv_bon_open_plus;
            TextView bonOpenPlusText = rootView.findViewById(id);
            if (bonOpenPlusText == null) {
                break missingId;
            }

            id = R.id.tv_open_plus_sub_tips;
            TextView openPlusSubTipsText = rootView.findViewById(id);
            if (openPlusSubTipsText == null) {
                break missingId;
            }

            id = R.id.tv_open_plus_tips;
            TextView openPlusTipsText = rootView.findViewById(id);
            if (openPlusTipsText == null) {
                break missingId;
            }

            id = R.id.tv_post_bon_sub_tips;
            TextView postBonSubTipsText = rootView.findViewById(id);
            if (postBonSubTipsText == null) {
                break missingId;
            }

            id = R.id.tv_post_bon_tips;
            TextView postBonTipsText = rootView.findViewById(id);
            if (postBonTipsText == null) {
                break missingId;
            }

            id = R.id.tv_user_bon_integral_tips;
            TextView userBonIntegralTipsText = rootView.findViewById(id);
            if (userBonIntegralTipsText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.view_tool;
            // view_tool must be a RelativeLayout in this layout; the same R.id constant can name
            // views of other types in other layouts, since ids are shared across the app's
            // resources.
            RelativeLayout toolLayout = rootView.findViewById(id);
            if (toolLayout == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout; a layout whose top view is another type fails
            // here after all the child lookups have passed.
            return new ActivityEnergyAcquisitionBinding((CoordinatorLayout) rootView, appBarLayout,
                    backButton, rightButton, bonPlusOpenLayout, getBonLayout, backgroundImage,
                    bonIntegralLeftIcon, bonOpenPlusRightIcon, energyPlusIcon, energyPostBonIcon, toBuyText,
                    contentScrollView, bonProgressBar, toolBackgroundLayout, bonOpenRightLayout,
                    boneCountRightLayout, bonCaptionRecyclerView, bonCountText, bonIntegralNumber,
                    bonIntegralTipsText, bonOpenPlusText, openPlusSubTipsText, openPlusTipsText,
                    postBonSubTipsText, postBonTipsText, userBonIntegralTipsText, dividerView,
                    toolLayout);
        }
        // Only the first absent view in lookup order is named: if btn_right and view_tool were
        // both missing, the message would show the btn_right entry, since the block is left at
        // that break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
