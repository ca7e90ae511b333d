/*
 * Holds typed references to the nine child views of the view_chat_group_toolbar layout under a
 * ConstraintLayout root. It uses the same IDs as ViewChatToolbarBinding, except that it has
 * tv_group_name in place of iv_head_pic and tv_user_name. Both inflate overloads end in bind,
 * which searches for each ID in a fixed order. bind builds the binding only if every search
 * succeeds; the first failed search ends the process with an exception naming that ID. All
 * references are final and set once, by the constructor.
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

public final class ViewChatGroupToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout flBack;

  @NonNull
  public final AppCompatImageView closeFromMap;

  @NonNull
  public final ShapeableImageView moreIcon;

  @NonNull
  public final ImageView playStateIcon;

  /**
   * Declared as a MaterialButton even though its ID starts with iv_, so the view with ID
   * iv_virtual_back must be a MaterialButton or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialButton virtualBackButton;

  @NonNull
  public final ImageView virtualIcon;

  @NonNull
  public final TextView groupName;

  /**
   * The view with ID tv_message_number is typed as a MaterialButton, not a TextView, and the same
   * type rule applies when it is looked up.
   */
  @NonNull
  public final MaterialButton messageNumberButton;

  @NonNull
  public final TextView virtualState;

  public ViewChatGroupToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout flBack, @NonNull AppCompatImageView closeFromMap,
      @NonNull ShapeableImageView moreIcon, @NonNull ImageView playStateIcon,
      @NonNull MaterialButton virtualBackButton, @NonNull ImageView virtualIcon,
      @NonNull TextView groupName, @NonNull MaterialButton messageNumberButton,
      @NonNull TextView virtualState) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.closeFromMap = closeFromMap;
    this.moreIcon = moreIcon;
    this.playStateIcon = playStateIcon;
    this.virtualBackButton = virtualBackButton;
    this.virtualIcon = virtualIcon;
    this.groupName = groupName;
    this.messageNumberButton = messageNumberButton;
    this.virtualState = virtualState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatGroupToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatGroupToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only below, and
    // only when attachToParent is true; that case dereferences parent, so it must not be null.
    View root = inflater.inflate(R.layout.view_chat_group_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatGroupToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order. For example, if fl_back, iv_close_from_map and iv_more are
      // found but iv_play_state is not, id stays R.id.iv_play_state, the five later IDs are never
      // searched, and the exception names iv_play_state.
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

      id = R.id.tv_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      // The generic findViewById result is cast to MaterialButton on assignment, so a view of
      // another type with this ID fails here with ClassCastException.
      MaterialButton messageNumberButton = rootView.findViewById(id);
      if (messageNumberButton == null) {
        break missingId;
      }

      id = R.id.tv_virtual_state;
      TextView virtualState = rootView.findViewById(id);
      if (virtualState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast.
      return new ViewChatGroupToolbarBinding((ConstraintLayout) rootView, flBack, closeFromMap,
          moreIcon, playStateIcon, virtualBackButton, virtualIcon, groupName, messageNumberButton,
          virtualState);
    }
    // getResourceName converts the failing int ID into its package:type/entry name, which the
    // NullPointerException message then reports; bind never returns a binding with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
