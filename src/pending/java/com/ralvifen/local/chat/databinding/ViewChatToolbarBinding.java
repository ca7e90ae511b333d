/*
 * Binds the view_chat_toolbar layout: a ConstraintLayout root with ten required children, among
 * them two ShapeableImageViews, two MaterialButtons and two TextViews. The inflate overloads build
 * the view tree and pass it to bind, and bind can also wrap a tree inflated elsewhere. bind
 * resolves each child by ID, in the same order as the constructor parameters. It returns a binding
 * only when all ten are found; otherwise it throws an exception naming the first ID that was
 * missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewChatToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flBack;

  @NonNull
  public final AppCompatImageView closeFromMap;

  /**
   * Shares the ShapeableImageView type with moreIcon; the two are told apart only by their IDs,
   * iv_head_pic and iv_more.
   */
  @NonNull
  public final ShapeableImageView headPic;

  @NonNull
  public final ShapeableImageView moreIcon;

  @NonNull
  public final ImageView playStateIcon;

  /**
   * The view with ID iv_virtual_back has to be a MaterialButton for bind's assignment to succeed,
   * despite the iv_ prefix.
   */
  @NonNull
  public final MaterialButton virtualBackButton;

  @NonNull
  public final ImageView virtualIcon;

  /**
   * The view with ID tv_message_number is typed as a MaterialButton, not a TextView.
   */
  @NonNull
  public final MaterialButton messageNumberButton;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView virtualState;

  public ViewChatToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flBack, @NonNull AppCompatImageView closeFromMap,
      @NonNull ShapeableImageView headPic, @NonNull ShapeableImageView moreIcon,
      @NonNull ImageView playStateIcon, @NonNull MaterialButton virtualBackButton,
      @NonNull ImageView virtualIcon, @NonNull MaterialButton messageNumberButton,
      @NonNull TextView userName, @NonNull TextView virtualState) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.closeFromMap = closeFromMap;
    this.headPic = headPic;
    this.moreIcon = moreIcon;
    this.playStateIcon = playStateIcon;
    this.virtualBackButton = virtualBackButton;
    this.virtualIcon = virtualIcon;
    this.messageNumberButton = messageNumberButton;
    this.userName = userName;
    this.virtualState = virtualState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned with the
    // parent's layout params. Adding it to parent is done by hand, and with attachToParent true
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.view_chat_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching and breaks on null, so the first missing ID in this
      // order is the one reported.
      id = R.id.fl_back;
      RelativeLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.iv_close_from_map;
      AppCompatImageView closeFromMap = rootView.findViewById(id);
      if (closeFromMap == null) {
        break missingId;
      }

      // For example, if fl_back and iv_close_from_map are found but iv_head_pic is not, id is left
      // at R.id.iv_head_pic, none of the seven later IDs are searched, and the exception names
      // iv_head_pic.
      id = R.id.iv_head_pic;
      ShapeableImageView headPic = rootView.findViewById(id);
      if (headPic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ShapeableImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView playStateIcon = rootView.findViewById(id);
      if (playStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_virtual_back;
      MaterialButton virtualBackButton = rootView.findViewById(id);
      if (virtualBackButton == null) {
        break missingId;
      }

      id = R.id.iv_virtual_icon;
      ImageView virtualIcon = rootView.findViewById(id);
      if (virtualIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      // A view with this ID that is not a MaterialButton fails the implicit cast with
      // ClassCastException, not the missing-view path.
      MaterialButton messageNumberButton = rootView.findViewById(id);
      if (messageNumberButton == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_virtual_state;
      TextView virtualState = rootView.findViewById(id);
      if (virtualState == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ViewChatToolbarBinding((ConstraintLayout) rootView, flBack, closeFromMap, headPic,
          moreIcon, playStateIcon, virtualBackButton, virtualIcon, messageNumberButton, userName,
          virtualState);
    }
    // The int ID is turned back into its resource name so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
