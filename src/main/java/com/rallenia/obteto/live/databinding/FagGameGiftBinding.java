/*
 * Binds the views of the fag_game_gift layout to typed fields so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root to bind directly. bind looks up every
 * required child ID in a fixed order and wraps the five included profile views in
 * ItemGiftUserProfilerBinding objects. Only after that does it call the private constructor, so an
 * instance exists only when every lookup found a view. The first ID that is not found stops the
 * lookups and is reported by name in a NullPointerException.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

/**
 * @see ViewBinding
 */
public final class FagGameGiftBinding implements ViewBinding {
    /**
     * The inflated root, held as ConstraintLayout because bind casts the view it receives to that
     * type; getRoot returns this same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Flow flowStageProfiles;

    @NonNull
    public final Group groupProfilesSelect;

    /**
     * The host slot and the four stage slots numbered 0 to 3 each have a pair of fields: a binding
     * over the included profile view, and an image view found by the matching Select ID. bind
     * requires both halves of every pair.
     */
    @NonNull
    public final ItemGiftUserProfilerBinding ivHostProfileLayout;

    @NonNull
    public final AppCompatImageView ivHostProfileSelect;

    @NonNull
    public final ItemGiftUserProfilerBinding ivStageProfile0Layout;

    @NonNull
    public final AppCompatImageView ivStageProfile0Select;

    @NonNull
    public final ItemGiftUserProfilerBinding ivStageProfile1Layout;

    @NonNull
    public final AppCompatImageView ivStageProfile1Select;

    @NonNull
    public final ItemGiftUserProfilerBinding ivStageProfile2Layout;

    @NonNull
    public final AppCompatImageView ivStageProfile2Select;

    @NonNull
    public final ItemGiftUserProfilerBinding ivStageProfile3Layout;

    @NonNull
    public final AppCompatImageView ivStageProfile3Select;

    @NonNull
    public final LinearLayout layoutBBeans;

    @NonNull
    public final FrameLayout layoutBBeansLayout;

    @NonNull
    public final ConstraintLayout layoutProfiles;

    @NonNull
    public final FrameLayout layoutTopHandle;

    @NonNull
    public final RecyclerView rvGiftList;

    @NonNull
    public final TextView tvBBeans;

    @NonNull
    public final TextView tvHostTag;

    @NonNull
    public final TextView tvTitle;

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FagGameGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FagGameGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but the inflater
        // is always told not to attach; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fag_game_gift, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child ID throws only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout saved by the constructor; the override narrows the View return
     * type of ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to create an instance; it stores each reference as passed
     * and checks nothing itself.
     */
    private FagGameGiftBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flowStageProfiles,
            @NonNull Group groupProfilesSelect, @NonNull ItemGiftUserProfilerBinding ivHostProfileLayout,
            @NonNull AppCompatImageView ivHostProfileSelect,
            @NonNull ItemGiftUserProfilerBinding ivStageProfile0Layout,
            @NonNull AppCompatImageView ivStageProfile0Select,
            @NonNull ItemGiftUserProfilerBinding ivStageProfile1Layout,
            @NonNull AppCompatImageView ivStageProfile1Select,
            @NonNull ItemGiftUserProfilerBinding ivStageProfile2Layout,
            @NonNull AppCompatImageView ivStageProfile2Select,
            @NonNull ItemGiftUserProfilerBinding ivStageProfile3Layout,
            @NonNull AppCompatImageView ivStageProfile3Select, @NonNull LinearLayout layoutBBeans,
            @NonNull FrameLayout layoutBBeansLayout, @NonNull ConstraintLayout layoutProfiles,
            @NonNull FrameLayout layoutTopHandle, @NonNull RecyclerView rvGiftList, @NonNull TextView tvBBeans,
            @NonNull TextView tvHostTag, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flowStageProfiles = flowStageProfiles;
        this.groupProfilesSelect = groupProfilesSelect;
        this.ivHostProfileLayout = ivHostProfileLayout;
        this.ivHostProfileSelect = ivHostProfileSelect;
        this.ivStageProfile0Layout = ivStageProfile0Layout;
        this.ivStageProfile0Select = ivStageProfile0Select;
        this.ivStageProfile1Layout = ivStageProfile1Layout;
        this.ivStageProfile1Select = ivStageProfile1Select;
        this.ivStageProfile2Layout = ivStageProfile2Layout;
        this.ivStageProfile2Select = ivStageProfile2Select;
        this.ivStageProfile3Layout = ivStageProfile3Layout;
        this.ivStageProfile3Select = ivStageProfile3Select;
        this.layoutBBeans = layoutBBeans;
        this.layoutBBeansLayout = layoutBBeansLayout;
        this.layoutProfiles = layoutProfiles;
        this.layoutTopHandle = layoutTopHandle;
        this.rvGiftList = rvGiftList;
        this.tvBBeans = tvBBeans;
        this.tvHostTag = tvHostTag;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FagGameGiftBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the ID
        // whose lookup failed, which the exception message then names.
        int id;
        // Each lookup assigns id first, then breaks out of the labeled block on null. The block
        // ends with a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.flowStageProfiles;
            // The cast is unchecked at compile time: a view with this ID but of another class
            // causes ClassCastException rather than the missing-ID exception.
            Flow flowStageProfiles = (Flow) ViewBindings.findChildViewById(rootView, id);
            if (flowStageProfiles == null) {
                break missingId;
            }

            id = R.id.groupProfilesSelect;
            Group groupProfilesSelect = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupProfilesSelect == null) {
                break missingId;
            }

            id = R.id.ivHostProfileLayout;
            // Included layouts are looked up as plain View and handed to
            // ItemGiftUserProfilerBinding.bind, which builds a binding over the found view.
            View ivHostProfileLayout = ViewBindings.findChildViewById(rootView, id);
            if (ivHostProfileLayout == null) {
                break missingId;
            }
            // This nested bind runs before the next ID is looked up, so any exception it raises
            // stops the outer bind at this point.
            ItemGiftUserProfilerBinding binding_ivHostProfileLayout = ItemGiftUserProfilerBinding.bind(ivHostProfileLayout);

            id = R.id.ivHostProfileSelect;
            AppCompatImageView ivHostProfileSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivHostProfileSelect == null) {
                break missingId;
            }

            id = R.id.ivStageProfile0Layout;
            View ivStageProfile0Layout = ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile0Layout == null) {
                break missingId;
            }
            ItemGiftUserProfilerBinding binding_ivStageProfile0Layout = ItemGiftUserProfilerBinding.bind(ivStageProfile0Layout);

            // Each select image is checked right after its slot's layout, so the slot 0 layout and
            // image are checked before those of slot 1, and so on.
            id = R.id.ivStageProfile0Select;
            AppCompatImageView ivStageProfile0Select = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile0Select == null) {
                break missingId;
            }

            id = R.id.ivStageProfile1Layout;
            View ivStageProfile1Layout = ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile1Layout == null) {
                break missingId;
            }
            ItemGiftUserProfilerBinding binding_ivStageProfile1Layout = ItemGiftUserProfilerBinding.bind(ivStageProfile1Layout);

            id = R.id.ivStageProfile1Select;
            AppCompatImageView ivStageProfile1Select = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile1Select == null) {
                break missingId;
            }

            id = R.id.ivStageProfile2Layout;
            View ivStageProfile2Layout = ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile2Layout == null) {
                break missingId;
            }
            ItemGiftUserProfilerBinding binding_ivStageProfile2Layout = ItemGiftUserProfilerBinding.bind(ivStageProfile2Layout);

            id = R.id.ivStageProfile2Select;
            AppCompatImageView ivStageProfile2Select = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile2Select == null) {
                break missingId;
            }

            id = R.id.ivStageProfile3Layout;
            View ivStageProfile3Layout = ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile3Layout == null) {
                break missingId;
            }
            ItemGiftUserProfilerBinding binding_ivStageProfile3Layout = ItemGiftUserProfilerBinding.bind(ivStageProfile3Layout);

            id = R.id.ivStageProfile3Select;
            AppCompatImageView ivStageProfile3Select = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStageProfile3Select == null) {
                break missingId;
            }

            id = R.id.layoutBBeans;
            LinearLayout layoutBBeans = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBBeans == null) {
                break missingId;
            }

            id = R.id.layoutBBeansLayout;
            FrameLayout layoutBBeansLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBBeansLayout == null) {
                break missingId;
            }

            id = R.id.layoutProfiles;
            ConstraintLayout layoutProfiles = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutProfiles == null) {
                break missingId;
            }

            id = R.id.layoutTopHandle;
            FrameLayout layoutTopHandle = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTopHandle == null) {
                break missingId;
            }

            // The remaining lookups follow the same pattern, and their order decides which ID is
            // reported when several are missing. For example, if both rvGiftList and tvTitle are
            // absent, rvGiftList is named because it is checked first.
            id = R.id.rvGiftList;
            RecyclerView rvGiftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvGiftList == null) {
                break missingId;
            }

            id = R.id.tvBBeans;
            TextView tvBBeans = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBBeans == null) {
                break missingId;
            }

            id = R.id.tvHostTag;
            TextView tvHostTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHostTag == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null. The root itself is cast to
            // ConstraintLayout, so binding a root of another class throws ClassCastException here.
            return new FagGameGiftBinding((ConstraintLayout) rootView, flowStageProfiles, groupProfilesSelect,
                    binding_ivHostProfileLayout, ivHostProfileSelect, binding_ivStageProfile0Layout,
                    ivStageProfile0Select, binding_ivStageProfile1Layout, ivStageProfile1Select,
                    binding_ivStageProfile2Layout, ivStageProfile2Select, binding_ivStageProfile3Layout,
                    ivStageProfile3Select, layoutBBeans, layoutBBeansLayout, layoutProfiles, layoutTopHandle,
                    rvGiftList, tvBBeans, tvHostTag, tvTitle);
        }
        // Only the break path arrives here; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The String local shares its name with the block label, which Java allows because labels
        // have their own namespace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
