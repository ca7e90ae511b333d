/*
 * Binds the user info item layout. inflate builds the view tree and hands its LinearLayout root to
 * bind, which requires a rounded head image and a nickname text by id. bind stores both, with the
 * root, in final fields and holds no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

public final class UserInfoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public static UserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the root is attached below only on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.user_info_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private UserInfoItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHead, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static UserInfoItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // With just two lookups, iv_head is reported first if both are missing.
    missingId: {
      id = R.id.iv_head;
      // The head view must be a RoundedImageView; a view of another class with this id throws
      // ClassCastException at this assignment.
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new UserInfoItemLayoutBinding((LinearLayout) rootView, ivHead, tvNickname);
    }
    // The thrown message names the missing view's resource, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
