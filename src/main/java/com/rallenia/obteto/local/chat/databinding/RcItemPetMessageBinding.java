/*
 * Binds the rc_item_pet_message layout: a ConstraintLayout root with a button, an image and two
 * text views, found by the ids acb_operation, iv_pet_thumb, tv_invite_desc and tv_invite_title.
 * inflate turns the layout into views and passes the root to bind. bind either returns a binding
 * with all four views non-null or throws. The instance holds nothing besides these final
 * references, so it can be kept and reused without further lookups while the view tree lives.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemPetMessageBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, whose return type narrows the interface's
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbOperation;

  @NonNull
  public final AppCompatImageView ivPetThumb;

  @NonNull
  public final AppCompatTextView tvInviteDesc;

  @NonNull
  public final AppCompatTextView tvInviteTitle;

  /**
   * Private because bind is the only way in, and bind passes the views only after each of them has
   * passed its null check.
   */
  private RcItemPetMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbOperation, @NonNull AppCompatImageView ivPetThumb,
      @NonNull AppCompatTextView tvInviteDesc, @NonNull AppCompatTextView tvInviteTitle) {
    this.rootView = rootView;
    this.acbOperation = acbOperation;
    this.ivPetThumb = ivPetThumb;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteTitle = tvInviteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemPetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_pet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPetMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go in field order. A missing acb_operation is reported even when the other three
      // are missing too, because the first break ends the search.
      id = R.id.acb_operation;
      AppCompatButton acbOperation = ViewBindings.findChildViewById(rootView, id);
      if (acbOperation == null) {
        break missingId;
      }

      id = R.id.iv_pet_thumb;
      AppCompatImageView ivPetThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPetThumb == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      AppCompatTextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      AppCompatTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      return new RcItemPetMessageBinding((ConstraintLayout) rootView, acbOperation, ivPetThumb,
          tvInviteDesc, tvInviteTitle);
    }
    // Reached only through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
