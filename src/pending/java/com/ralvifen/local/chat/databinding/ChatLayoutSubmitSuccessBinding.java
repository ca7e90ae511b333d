/*
 * Binds the chat_layout_submit_success layout: a back image, a completion text view, a completion
 * image, a top bar and a title under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind, which resolves the five children in a fixed order and stops at the first one absent.
 * On success every field is non-null; on failure a NullPointerException carries the resource name
 * of the missing id.
 */
package com.ralvifen.local.chat.databinding;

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

import com.ralvifen.local.chat.R;

public final class ChatLayoutSubmitSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSubmitComplete;

  @NonNull
  public final ImageView ivComplete;

  /**
   * Holds the child with id top_bar_view, not the layout root; the root itself is rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvSubmitTitle;

  public ChatLayoutSubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmitComplete,
      @NonNull ImageView ivComplete, @NonNull RelativeLayout root,
      @NonNull TextView tvSubmitTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmitComplete = btnSubmitComplete;
    this.ivComplete = ivComplete;
    this.root = root;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSubmitSuccessBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it identifies exactly the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit_complete;
      AppCompatTextView btnSubmitComplete = (AppCompatTextView) rootView.findViewById(id);
      if (btnSubmitComplete == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = (ImageView) rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: top_bar_view is named
      // only if back, submit-complete and the complete image were all found.
      id = R.id.top_bar_view;
      RelativeLayout root = (RelativeLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      TextView tvSubmitTitle = (TextView) rootView.findViewById(id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ChatLayoutSubmitSuccessBinding((ConstraintLayout) rootView, btnBack,
          btnSubmitComplete, ivComplete, root, tvSubmitTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
