/*
 * Holds typed references to the views of the fragment_manual_topic layout, so callers can reach
 * them without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view that is already inflated. The private constructor
 * is reached only through bind. bind resolves each required child by id in a fixed order and
 * either returns a binding with all twelve public references filled or throws, naming the first id
 * it could not find. The two question inputs are wrapped in their own LayoutTopicEditInputBinding
 * instead of being stored as raw views.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.common.widget.TagsFlowLayout;
import com.rallenia.obteto.live.R;

public final class FragmentManualTopicBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot with its concrete ConstraintLayout type; it is the same
     * view object that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnSave;

    /**
     * Wraps the included input layout found under id etQuestion0, so its inner views are reached
     * through this nested binding rather than through fields on this class.
     */
    @NonNull
    public final LayoutTopicEditInputBinding etQuestion0;

    @NonNull
    public final LayoutTopicEditInputBinding etQuestion1;

    @NonNull
    public final TagsFlowLayout flowHistoryLayout;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout layoutBottomButton;

    @NonNull
    public final LinearLayout layoutHistoryDelete;

    @NonNull
    public final LinearLayout layoutTopicSelect;

    @NonNull
    public final ScrollView svTopicSelect;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final TextView tvTopicRecommend;

    private FragmentManualTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave,
            @NonNull LayoutTopicEditInputBinding etQuestion0,
            @NonNull LayoutTopicEditInputBinding etQuestion1, @NonNull TagsFlowLayout flowHistoryLayout,
            @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutBottomButton,
            @NonNull LinearLayout layoutHistoryDelete, @NonNull LinearLayout layoutTopicSelect,
            @NonNull ScrollView svTopicSelect, @NonNull TextView tvTitle, @NonNull TextView tvTitleDesc,
            @NonNull TextView tvTopicRecommend) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etQuestion0 = etQuestion0;
        this.etQuestion1 = etQuestion1;
        this.flowHistoryLayout = flowHistoryLayout;
        this.ivBack = ivBack;
        this.layoutBottomButton = layoutBottomButton;
        this.layoutHistoryDelete = layoutHistoryDelete;
        this.layoutTopicSelect = layoutTopicSelect;
        this.svTopicSelect = svTopicSelect;
        this.tvTitle = tvTitle;
        this.tvTitleDesc = tvTitleDesc;
        this.tvTopicRecommend = tvTopicRecommend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no container, the inflater has nothing to
     * build the root's LayoutParams from.
     */
    @NonNull
    public static FragmentManualTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, when attachToParent is true, adds the root to
     * the parent afterwards. Passing parent still lets the inflater build LayoutParams for the
     * root. attachToParent true needs a non-null parent, because addView is called on it directly.
     * The binding comes from bind, so a layout missing a required id throws before the caller gets
     * anything.
     */
    @NonNull
    public static FragmentManualTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_manual_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView and stops at the first one that is absent. The
     * labeled block lets every null check jump to the shared error path below, and id always holds
     * the id being checked. Example: if btnSave and both question views are found but
     * flowHistoryLayout is not, id is R.id.flowHistoryLayout when the break runs, the exception
     * names it, and later ids are never searched.
     */
    @NonNull
    public static FragmentManualTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnSave;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etQuestion0;
            View etQuestion0 = ViewBindings.findChildViewById(rootView, id);
            if (etQuestion0 == null) {
                break missingId;
            }
            // Converted into a nested binding as soon as it is found, so that binding's own lookup
            // runs before the remaining ids here are checked.
            LayoutTopicEditInputBinding binding_etQuestion0 = LayoutTopicEditInputBinding.bind(etQuestion0);

            id = R.id.etQuestion1;
            View etQuestion1 = ViewBindings.findChildViewById(rootView, id);
            if (etQuestion1 == null) {
                break missingId;
            }
            LayoutTopicEditInputBinding binding_etQuestion1 = LayoutTopicEditInputBinding.bind(etQuestion1);

            id = R.id.flowHistoryLayout;
            TagsFlowLayout flowHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowHistoryLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layoutBottomButton;
            LinearLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomButton == null) {
                break missingId;
            }

            id = R.id.layoutHistoryDelete;
            LinearLayout layoutHistoryDelete = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistoryDelete == null) {
                break missingId;
            }

            id = R.id.layoutTopicSelect;
            LinearLayout layoutTopicSelect = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopicSelect == null) {
                break missingId;
            }

            id = R.id.svTopicSelect;
            ScrollView svTopicSelect = ViewBindings.findChildViewById(rootView, id);
            if (svTopicSelect == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleDesc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.tvTopicRecommend;
            TextView tvTopicRecommend = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicRecommend == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds. A root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-id error.
            return new FragmentManualTopicBinding((ConstraintLayout) rootView, btnSave, binding_etQuestion0,
                    binding_etQuestion1, flowHistoryLayout, ivBack, layoutBottomButton, layoutHistoryDelete,
                    layoutTopicSelect, svTopicSelect, tvTitle, tvTitleDesc, tvTopicRecommend);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
