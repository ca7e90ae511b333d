/*
 * Holds typed references to the item_send_to_space layout: a LinearLayout root with a select
 * CheckBox, a RoundedImageView avatar, a FrameLayout and a nickname TextView. Both inflate
 * overloads expand the layout and pass its root to bind. bind resolves the four children by id in
 * a fixed order and builds the holder.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSendToSpaceBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final CheckBox selectBox;

  public final RoundedImageView avatar;

  public final FrameLayout avatarLayout;

  public final TextView nickname;

  public ItemSendToSpaceBinding(LinearLayout rootView, CheckBox selectBox,
      RoundedImageView avatar, FrameLayout avatarLayout,
      TextView nickname) {
    this.rootView = rootView;
    this.selectBox = selectBox;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.nickname = nickname;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given container layout params.
   */
  public static ItemSendToSpaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSendToSpaceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_send_to_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSendToSpaceBinding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.cb_select;
      CheckBox selectBox = (CheckBox) rootView.findViewById(id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView avatar = (RoundedImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Lookups run in the order cb_select, iv_avatar, iv_avatar_layout, tv_nickname, and the
      // first null one stops the chain. Only that id is reported, even if later ones are also
      // absent.
      id = R.id.iv_avatar_layout;
      FrameLayout avatarLayout = (FrameLayout) rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = (TextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSendToSpaceBinding((LinearLayout) rootView, selectBox, avatar, avatarLayout,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
