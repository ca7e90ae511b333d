/*
 * Collects the chat toolbar layout's root ConstraintLayout and nine required child views into one
 * immutable holder. The inflate overloads build the view tree and pass it to bind, and callers
 * with an already inflated root can call bind directly. bind looks up each child by ID in a fixed
 * order and builds the binding only when every lookup succeeds; the first absent ID stops the
 * search and raises an exception naming that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;

public final class ViewChatToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flBack;

  @NonNull
  public final AppCompatImageView ivCloseFromMap;

  @NonNull
  public final ShapeableImageView ivMore;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final MaterialButton ivVirtualBack;

  @NonNull
  public final ImageView ivVirtualIcon;

  @NonNull
  public final MaterialButton tvMessageNumber;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVirtualState;

  /**
   * Private, so every instance comes from bind after all lookups have passed, which is why none of
   * these fields can be null.
   */
  private ViewChatToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout flBack,
      @NonNull AppCompatImageView ivCloseFromMap, @NonNull ShapeableImageView ivMore,
      @NonNull ImageView ivPlayState, @NonNull MaterialButton ivVirtualBack,
      @NonNull ImageView ivVirtualIcon, @NonNull MaterialButton tvMessageNumber,
      @NonNull TextView tvUserName, @NonNull TextView tvVirtualState) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.ivCloseFromMap = ivCloseFromMap;
    this.ivMore = ivMore;
    this.ivPlayState = ivPlayState;
    this.ivVirtualBack = ivVirtualBack;
    this.ivVirtualIcon = ivVirtualIcon;
    this.tvMessageNumber = tvMessageNumber;
    this.tvUserName = tvUserName;
    this.tvVirtualState = tvVirtualState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attaching stays
    // under attachToParent's control; parent must be non-null whenever attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.view_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path; id is set before each
    // lookup so that after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.fl_back;
      // Each cast assumes the layout declares exactly this view type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout flBack = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_close_from_map;
      AppCompatImageView ivCloseFromMap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFromMap == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ShapeableImageView ivMore = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.iv_virtual_back;
      MaterialButton ivVirtualBack = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualBack == null) {
        break missingId;
      }

      id = R.id.iv_virtual_icon;
      ImageView ivVirtualIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      MaterialButton tvMessageNumber = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_virtual_state;
      TextView tvVirtualState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type fails even when all
      // nine children exist.
      return new ViewChatToolbarBinding((ConstraintLayout) rootView, flBack, ivCloseFromMap,
          ivMore, ivPlayState, ivVirtualBack, ivVirtualIcon, tvMessageNumber, tvUserName,
          tvVirtualState);
    }
    // Reached only through a break: if iv_more is absent, id still equals R.id.iv_more, and its
    // full resource name goes into the message. IDs after the missing one are never checked, so
    // only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
