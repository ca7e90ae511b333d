/*
 * Wraps the chat_layout_submit_success layout in a holder for its ConstraintLayout root and five
 * children: a back image, a completion text view, an image, a RelativeLayout bar and a title.
 * inflate turns the layout into views and hands the root to bind, and bind also accepts a root
 * that already exists. bind looks the children up one by one in field order. It builds the holder
 * through the private constructor only if all five are present, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class ChatLayoutSubmitSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatTextView btnSubmitComplete;

    @NonNull
    public final ImageView ivComplete;

    @NonNull
    public final RelativeLayout topBarView;

    @NonNull
    public final TextView tvSubmitTitle;

    @NonNull
    public static ChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. The caller adds getRoot() wherever it is
        // shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching. The parent, if given, only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.chat_layout_submit_success, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise addView throws a
            // NullPointerException.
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
     * Private, so instances exist only after bind has confirmed all five views.
     */
    private ChatLayoutSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmitComplete,
            @NonNull ImageView ivComplete, @NonNull RelativeLayout topBarView,
            @NonNull TextView tvSubmitTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmitComplete = btnSubmitComplete;
        this.ivComplete = ivComplete;
        this.topBarView = topBarView;
        this.tvSubmitTitle = tvSubmitTitle;
    }

    @NonNull
    public static ChatLayoutSubmitSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_back;
            // Each lookup's result is cast to the declared type on assignment. Here a view under
            // btn_back that is not an AppCompatImageView throws ClassCastException.
            AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_submit_complete;
            AppCompatTextView btnSubmitComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitComplete == null) {
                break missingId;
            }

            id = R.id.iv_complete;
            ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.top_bar_view;
            // topBarView is a RelativeLayout found beneath the root, distinct from the
            // ConstraintLayout root.
            RelativeLayout topBarView = ViewBindings.findChildViewById(rootView, id);
            if (topBarView == null) {
                break missingId;
            }

            // Suppose btn_back, btn_submit_complete, iv_complete and top_bar_view are all found
            // but this lookup fails. Then id still holds R.id.tv_submit_title and the message
            // names it. If iv_complete were also absent, the message would name iv_complete
            // instead.
            id = R.id.tv_submit_title;
            TextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless bind received a ConstraintLayout.
            return new ChatLayoutSubmitSuccessBinding((ConstraintLayout) rootView, btnBack,
                    btnSubmitComplete, ivComplete, topBarView, tvSubmitTitle);
        }
        // getResourceName converts the held id into its package:type/entry name, which is appended
        // to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
