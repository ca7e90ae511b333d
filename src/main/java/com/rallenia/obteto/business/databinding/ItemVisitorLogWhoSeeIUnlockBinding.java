/*
 * Holds typed references to the views of one visitor-log list row whose root is a
 * ConstraintLayout, built either by inflating that row layout or by binding a view that is already
 * inflated. Both inflate overloads end in bind, which looks up the five child views by ID and
 * stops at the first one it cannot find, naming it in the error.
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

import com.rallenia.obteto.business.R;
import com.rallenia.obteto.local.profile.widget.IdProfileHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemVisitorLogWhoSeeIUnlockBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView btnChatVisitor;
    /**
     * The row's root, reachable only through getRoot; bind casts the view it is given to this
     * type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IdProfileHeaderView profile;
    @NonNull
    public final NickNameTextView tvNickName;
    @NonNull
    public final AppCompatTextView tvTimestamp;
    @NonNull
    public final AppCompatTextView tvUserField;

    private ItemVisitorLogWhoSeeIUnlockBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView btnChatVisitor,
            @NonNull IdProfileHeaderView profile,
            @NonNull NickNameTextView tvNickName,
            @NonNull AppCompatTextView tvTimestamp,
            @NonNull AppCompatTextView tvUserField
    ) {
        this.rootView = rootView;
        this.btnChatVisitor = btnChatVisitor;
        this.profile = profile;
        this.tvNickName = tvNickName;
        this.tvTimestamp = tvTimestamp;
        this.tvUserField = tvUserField;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVisitorLogWhoSeeIUnlockBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the row gets no layout params from a container until a caller
      // adds it somewhere.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorLogWhoSeeIUnlockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // from it, and attaching is done separately below; when attachToParent is true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_visitor_log_who_see_i_unlock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
    return bind(root);
  }

    @NonNull
    public static ItemVisitorLogWhoSeeIUnlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its ID in id before searching, so breaking out of this labelled block
        // leaves id holding the first view that was not found, and the exception reports that one.
        missingId:
        {
            id = R.id.btnChatVisitor;
            // Lookups run in declaration order, btnChatVisitor first and tvUserField last; a row
            // missing several views reports only the earliest.
            AppCompatTextView btnChatVisitor = ViewBindings.findChildViewById(rootView, id);
            if (btnChatVisitor == null) {
                break missingId;
            }

            id = R.id.profile;
            IdProfileHeaderView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.tvNickName;
            NickNameTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.tvTimestamp;
            AppCompatTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tvTimestamp == null) {
                break missingId;
            }

            id = R.id.tvUserField;
            AppCompatTextView tvUserField = ViewBindings.findChildViewById(rootView, id);
            if (tvUserField == null) {
                break missingId;
            }

            // Reached only when all five views exist; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemVisitorLogWhoSeeIUnlockBinding((ConstraintLayout) rootView, btnChatVisitor,
                    profile, tvNickName, tvTimestamp, tvUserField);
        }
        // Turns the numeric ID into a readable resource name of the form package:id/entry for the
        // error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
