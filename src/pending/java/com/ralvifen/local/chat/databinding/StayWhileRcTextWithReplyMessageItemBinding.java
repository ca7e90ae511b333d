/*
 * Provides typed access to the stay_while_rc_text_with_reply_message_item layout. Its top view is
 * a RelativeLayout, and six of its children are looked up by id. The inflate overloads produce the
 * tree and hand it to bind. bind fills each field in order, reuses the root itself for rootLayout,
 * and constructs the binding once every id is found. Any missing id ends binding with a
 * NullPointerException carrying that id's resource name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class StayWhileRcTextWithReplyMessageItemBinding implements ViewBinding {
  /**
   * The tree's top view and the value getRoot returns; it is also stored again as rootLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView bottomArrow;

  @NonNull
  public final AppCompatImageView ivReplyImage;

  /**
   * Never searched for by id. bind casts the root view itself into this field, so changes to root
   * and rootLayout affect the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView rcText;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView textReplyContent;

  @NonNull
  public final LinearLayout topReplyLayout;

  public StayWhileRcTextWithReplyMessageItemBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView bottomArrow, @NonNull AppCompatImageView ivReplyImage,
      @NonNull RelativeLayout rootLayout, @NonNull TextView rcText,
      @NonNull LinearLayout textLayout, @NonNull TextView textReplyContent,
      @NonNull LinearLayout topReplyLayout) {
    this.root = root;
    this.bottomArrow = bottomArrow;
    this.ivReplyImage = ivReplyImage;
    this.rootLayout = rootLayout;
    this.rcText = rcText;
    this.textLayout = textLayout;
    this.textReplyContent = textReplyContent;
    this.topReplyLayout = topReplyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StayWhileRcTextWithReplyMessageItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayWhileRcTextWithReplyMessageItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root that bind needs. With attachToParent
    // true, the manual addView below throws if parent is null.
    View root = inflater.inflate(R$layout.stay_while_rc_text_with_reply_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayWhileRcTextWithReplyMessageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. Earlier ids in this sequence are reported first.
    missingId: {
      id = R$id.bottom_arrow;
      AppCompatImageView bottomArrow = (AppCompatImageView) rootView.findViewById(id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R$id.iv_reply_image;
      AppCompatImageView ivReplyImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivReplyImage == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a missing bottom_arrow or iv_reply_image is reported
      // before a root of another type could raise ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R$id.rc_text;
      TextView rcText = (TextView) rootView.findViewById(id);
      if (rcText == null) {
        break missingId;
      }

      id = R$id.text_layout;
      LinearLayout textLayout = (LinearLayout) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R$id.text_reply_content;
      TextView textReplyContent = (TextView) rootView.findViewById(id);
      if (textReplyContent == null) {
        break missingId;
      }

      id = R$id.top_reply_layout;
      LinearLayout topReplyLayout = (LinearLayout) rootView.findViewById(id);
      if (topReplyLayout == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as root and as rootLayout, both from the same
      // view.
      return new StayWhileRcTextWithReplyMessageItemBinding((RelativeLayout) rootView, bottomArrow,
          ivReplyImage, rootLayout, rcText, textLayout, textReplyContent, topReplyLayout);
    }
    // Only a break reaches here. The id is resolved to its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
