/*
 * Holds typed references to the views of the rc_item_later_group_invite_card_message layout, so
 * callers read final fields instead of calling findViewById again and again. Both inflate
 * overloads inflate that layout and hand the root to bind. bind resolves four children by id in a
 * fixed order and throws on the first one that is absent. The root itself is stored twice, as
 * rootView and as containerLayout. Every field is final and set only in the constructor, so a
 * binding stays tied to one inflated view tree.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemLaterGroupInviteCardMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView sceneIcon;

  @NonNull
  public final LinearLayout joinLayout;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child by id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView inviteContentText;

  @NonNull
  public final TextView joinText;

  public RcItemLaterGroupInviteCardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView sceneIcon, @NonNull LinearLayout joinLayout,
      @NonNull LinearLayout containerLayout, @NonNull TextView inviteContentText,
      @NonNull TextView joinText) {
    this.rootView = rootView;
    this.sceneIcon = sceneIcon;
    this.joinLayout = joinLayout;
    this.containerLayout = containerLayout;
    this.inviteContentText = inviteContentText;
    this.joinText = joinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returning the LinearLayout type narrows the View type declared by ViewBinding, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static RcItemLaterGroupInviteCardMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLaterGroupInviteCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. parent only supplies layout params, and any
    // attaching happens below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.rc_item_later_group_invite_card_message, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLaterGroupInviteCardMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break jumps past the constructor call to the exception after the block, so a binding is
    // returned only when all four lookups find a view.
    missingId: {
      id = R.id.iv_sceneIcon;
      // findViewById is generic, so a view with this id but another type throws ClassCastException
      // here instead of reaching the null check.
      AppCompatImageView sceneIcon = rootView.findViewById(id);
      if (sceneIcon == null) {
        break missingId;
      }

      id = R.id.lly_join;
      LinearLayout joinLayout = rootView.findViewById(id);
      if (joinLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.tv_inviteContent;
      TextView inviteContentText = rootView.findViewById(id);
      if (inviteContentText == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView joinText = rootView.findViewById(id);
      if (joinText == null) {
        break missingId;
      }

      return new RcItemLaterGroupInviteCardMessageBinding((LinearLayout) rootView, sceneIcon,
          joinLayout, containerLayout, inviteContentText, joinText);
    }
    // This line is reached only through a break, with id holding the lookup that failed. For
    // example, if only tv_join is missing, id equals R.id.tv_join and the message ends with that
    // id's full name in package:id/tv_join form. When several views are missing, only the first in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
