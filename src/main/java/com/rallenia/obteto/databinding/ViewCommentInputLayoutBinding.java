/*
 * Exposes the three child views of view_comment_input_layout, a TextView, a LimitLengthEditView
 * and a RoundedImageView, together with its RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind finds each child by ID and fails on the first absent one, so callers get
 * either all four references or an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewCommentInputLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnPublish;

  @NonNull
  public final LimitLengthEditView editComment;

  @NonNull
  public final RoundedImageView imgAvatar;

  public ViewCommentInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPublish, @NonNull LimitLengthEditView editComment,
      @NonNull RoundedImageView imgAvatar) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.editComment = editComment;
    this.imgAvatar = imgAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without attaching it; addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_comment_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentInputLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Order matters for the message: btn_publish, then edit_comment, then img_avatar. If
    // edit_comment and img_avatar were both missing, only edit_comment is named.
    missingId: {
      id = R.id.btn_publish;
      TextView btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      LimitLengthEditView editComment = rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundedImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout; a different root type throws ClassCastException
      // after the three children were found.
      return new ViewCommentInputLayoutBinding((RelativeLayout) rootView, btnPublish, editComment,
          imgAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
