/*
 * Binds the fragment_apply_list layout: a ConstraintLayout root holding a RecyclerView, a
 * NestedScrollView, a SwitchButton from the local widget package and three text views. Both
 * inflate methods pass the inflated root to bind. bind looks up six IDs in a fixed order and
 * breaks out of a labeled block at the first one not found. The failing ID is turned into its
 * resource name for a NullPointerException, so an instance exists only when all six children are
 * present.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

/**
 * @see ViewBinding
 */
public final class FragmentApplyListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field is called list, matching the ID R.id.list that bind looks up.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * SwitchButton is imported from the local widget package; bind only casts the found view to
     * it.
     */
    @NonNull
    public final SwitchButton swSettingtoggle;

    @NonNull
    public final AppCompatTextView tvApplyListTitle;

    @NonNull
    public final TextView tvSetDesc;

    @NonNull
    public final TextView tvSetTitle;

    @NonNull
    public static FragmentApplyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is detached and has no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApplyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is still given to the inflater so the layout params fit it, while attaching is
        // done separately by addView.
        View root = inflater.inflate(R.layout.fragment_apply_list, parent, false);
        if (attachToParent) {
            // parent must be non-null here; passing true with a null parent fails at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, after checking every view argument for null.
     */
    private FragmentApplyListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
            @NonNull NestedScrollView nestedScrollView, @NonNull SwitchButton swSettingtoggle,
            @NonNull AppCompatTextView tvApplyListTitle, @NonNull TextView tvSetDesc, @NonNull TextView tvSetTitle) {
        this.rootView = rootView;
        this.list = list;
        this.nestedScrollView = nestedScrollView;
        this.swSettingtoggle = swSettingtoggle;
        this.tvApplyListTitle = tvApplyListTitle;
        this.tvSetDesc = tvSetDesc;
        this.tvSetTitle = tvSetTitle;
    }

    @NonNull
    public static FragmentApplyListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.swSettingtoggle;
            // If the view with this ID is not a SwitchButton, the cast throws ClassCastException
            // rather than the missing-ID exception.
            SwitchButton swSettingtoggle = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (swSettingtoggle == null) {
                break missingId;
            }

            id = R.id.tvApplyListTitle;
            AppCompatTextView tvApplyListTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvApplyListTitle == null) {
                break missingId;
            }

            id = R.id.tvSetDesc;
            TextView tvSetDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSetDesc == null) {
                break missingId;
            }

            id = R.id.tvSetTitle;
            TextView tvSetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSetTitle == null) {
                break missingId;
            }

            // All six lookups succeeded; the root cast requires a ConstraintLayout.
            return new FragmentApplyListBinding((ConstraintLayout) rootView, list, nestedScrollView,
                    swSettingtoggle, tvApplyListTitle, tvSetDesc, tvSetTitle);
        }
        // With two IDs missing, say tvSetDesc and tvSetTitle, only tvSetDesc is named, since it is
        // checked first and the break skips the rest.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
