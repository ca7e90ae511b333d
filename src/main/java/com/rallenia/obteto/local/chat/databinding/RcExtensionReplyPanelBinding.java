/*
 * Gives typed access to the four children of the rc_extension_reply_panel layout, which sit under
 * a RelativeLayout root. inflate builds the layout and passes its root to bind. bind checks the
 * four ids in order and throws a NullPointerException naming the first missing one, so a returned
 * binding never holds a null view.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcExtensionReplyPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReplyClose;

  @NonNull
  public final ShapeableImageView ivReplyContent;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyTitle;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private RcExtensionReplyPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReplyClose, @NonNull ShapeableImageView ivReplyContent,
      @NonNull TextView tvReplyContent, @NonNull TextView tvReplyTitle) {
    this.rootView = rootView;
    this.ivReplyClose = ivReplyClose;
    this.ivReplyContent = ivReplyContent;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyTitle = tvReplyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtensionReplyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionReplyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches afterwards, because attaching during inflation
    // would return the parent rather than the root that bind needs. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.rc_extension_reply_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionReplyPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Only the first missing id in this order is reported. If iv_reply_close and tv_reply_title
      // are both absent, the message names iv_reply_close.
      id = R.id.iv_reply_close;
      AppCompatImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_reply_content;
      ShapeableImageView ivReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_title;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new RcExtensionReplyPanelBinding((RelativeLayout) rootView, ivReplyClose,
          ivReplyContent, tvReplyContent, tvReplyTitle);
    }
    // Converts the numeric id into its resource name, so the exception text identifies which
    // layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
