/*
 * Gives typed access to the views of the item_floating_text_consume layout, with a SwipeMenuLayout
 * as its root. inflate creates the tree and hands the root to bind. bind resolves nine views by
 * ID, takes the root itself as swipeMenu, resolves two text views and returns a holder whose
 * fields are final. The field set and lookup order match ItemFloatingImageConsumeBinding; only the
 * layout resource differs. The first view that cannot be found ends bind with a
 * NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.view.SwipeMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFloatingTextConsumeBinding implements ViewBinding {
  @NonNull
  public final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flyImage;

  @NonNull
  public final RoundedImageView ivFirstAvatar;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final RoundedImageView ivSecondAvatar;

  @NonNull
  public final RoundedImageView ivThirdAvatar;

  @NonNull
  public final LinearLayout llyReply;

  @NonNull
  public final RelativeLayout rlyContent;

  @NonNull
  public final RelativeLayout rlyDelete;

  /**
   * Refers to the same view as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  public ItemFloatingTextConsumeBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout flyImage, @NonNull RoundedImageView ivFirstAvatar,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivNew,
      @NonNull RoundedImageView ivSecondAvatar, @NonNull RoundedImageView ivThirdAvatar,
      @NonNull LinearLayout llyReply, @NonNull RelativeLayout rlyContent,
      @NonNull RelativeLayout rlyDelete, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flyImage = flyImage;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivImage = ivImage;
    this.ivNew = ivNew;
    this.ivSecondAvatar = ivSecondAvatar;
    this.ivThirdAvatar = ivThirdAvatar;
    this.llyReply = llyReply;
    this.rlyContent = rlyContent;
    this.rlyDelete = rlyDelete;
    this.swipeMenu = swipeMenu;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatingTextConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to produce layout
    // parameters, so they take effect only once the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatingTextConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater still returns the item root, but parent is passed so
    // layout parameters are built from it.
    View root = inflater.inflate(R.layout.item_floating_text_consume, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatingTextConsumeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Every break follows an assignment to id, so after the block id names the view that was not
    // found. For example, with fly_image through rly_content present but rly_delete absent, the
    // message reports rly_delete.
    missingId: {
      id = R.id.fly_image;
      FrameLayout flyImage = rootView.findViewById(id);
      if (flyImage == null) {
        break missingId;
      }

      id = R.id.iv_firstAvatar;
      RoundedImageView ivFirstAvatar = rootView.findViewById(id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_new;
      AppCompatImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_secondAvatar;
      RoundedImageView ivSecondAvatar = rootView.findViewById(id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.iv_thirdAvatar;
      RoundedImageView ivThirdAvatar = rootView.findViewById(id);
      if (ivThirdAvatar == null) {
        break missingId;
      }

      id = R.id.lly_reply;
      LinearLayout llyReply = rootView.findViewById(id);
      if (llyReply == null) {
        break missingId;
      }

      id = R.id.rly_content;
      RelativeLayout rlyContent = rootView.findViewById(id);
      if (rlyContent == null) {
        break missingId;
      }

      id = R.id.rly_delete;
      RelativeLayout rlyDelete = rootView.findViewById(id);
      if (rlyDelete == null) {
        break missingId;
      }

      // The swipe menu is the root, not a child, so no ID is checked here and a root of another
      // type fails this cast with ClassCastException.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemFloatingTextConsumeBinding((SwipeMenuLayout) rootView, flyImage, ivFirstAvatar,
          ivImage, ivNew, ivSecondAvatar, ivThirdAvatar, llyReply, rlyContent, rlyDelete, swipeMenu,
          tvContent, tvTime);
    }
    // The resource name gives the readable package:type/entry form of the ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
