/*
 * Binds the item_home_game_room_layout tree, rooted in a FrameLayout, to twelve typed child
 * fields: three AppCompatImageViews and three ImageViews indexed 0 to 2, a RoundFrameLayout, four
 * TextViews and one plain View. Both inflate overloads build the tree and hand it to bind. bind
 * resolves the children in alphabetical field order. It either returns a fully filled binding or
 * throws NullPointerException naming the first id not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.R;

public final class ItemHomeGameRoomLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three level views and three avatar views are separate fields, not an array, so code that
   * walks them by index must list each one itself.
   */
  @NonNull
  public final AppCompatImageView ivGameRoomLevel0;

  @NonNull
  public final AppCompatImageView ivGameRoomLevel1;

  @NonNull
  public final AppCompatImageView ivGameRoomLevel2;

  @NonNull
  public final ImageView ivGameUserAvatar0;

  @NonNull
  public final ImageView ivGameUserAvatar1;

  @NonNull
  public final ImageView ivGameUserAvatar2;

  @NonNull
  public final RoundFrameLayout roundFrameLayout;

  @NonNull
  public final TextView tvGameRoomName;

  @NonNull
  public final TextView tvGameRoomType;

  @NonNull
  public final TextView tvGameStateDesc;

  /**
   * Typed only as View, unlike the TextView fields around it, so only View methods such as
   * setVisibility or setBackground are available without a cast.
   */
  @NonNull
  public final View tvGameStateMark;

  @NonNull
  public final TextView tvGameUserCount;

  @NonNull
  public static ItemHomeGameRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; the addView call below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_game_room_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemHomeGameRoomLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivGameRoomLevel0, @NonNull AppCompatImageView ivGameRoomLevel1,
      @NonNull AppCompatImageView ivGameRoomLevel2, @NonNull ImageView ivGameUserAvatar0,
      @NonNull ImageView ivGameUserAvatar1, @NonNull ImageView ivGameUserAvatar2,
      @NonNull RoundFrameLayout roundFrameLayout, @NonNull TextView tvGameRoomName,
      @NonNull TextView tvGameRoomType, @NonNull TextView tvGameStateDesc,
      @NonNull View tvGameStateMark, @NonNull TextView tvGameUserCount) {
    this.rootView = rootView;
    this.ivGameRoomLevel0 = ivGameRoomLevel0;
    this.ivGameRoomLevel1 = ivGameRoomLevel1;
    this.ivGameRoomLevel2 = ivGameRoomLevel2;
    this.ivGameUserAvatar0 = ivGameUserAvatar0;
    this.ivGameUserAvatar1 = ivGameUserAvatar1;
    this.ivGameUserAvatar2 = ivGameUserAvatar2;
    this.roundFrameLayout = roundFrameLayout;
    this.tvGameRoomName = tvGameRoomName;
    this.tvGameRoomType = tvGameRoomType;
    this.tvGameStateDesc = tvGameStateDesc;
    this.tvGameStateMark = tvGameStateMark;
    this.tvGameUserCount = tvGameUserCount;
  }

  @NonNull
  public static ItemHomeGameRoomLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run through the levels 0, 1, 2 and then the avatars. If ivGameRoomLevel1 and
      // ivGameUserAvatar0 were both absent, id would be R.id.ivGameRoomLevel1 at the break, since
      // it is checked first.
      id = R.id.ivGameRoomLevel0;
      AppCompatImageView ivGameRoomLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRoomLevel0 == null) {
        break missingId;
      }

      id = R.id.ivGameRoomLevel1;
      AppCompatImageView ivGameRoomLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRoomLevel1 == null) {
        break missingId;
      }

      id = R.id.ivGameRoomLevel2;
      AppCompatImageView ivGameRoomLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameRoomLevel2 == null) {
        break missingId;
      }

      id = R.id.ivGameUserAvatar0;
      ImageView ivGameUserAvatar0 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameUserAvatar0 == null) {
        break missingId;
      }

      id = R.id.ivGameUserAvatar1;
      ImageView ivGameUserAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameUserAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivGameUserAvatar2;
      ImageView ivGameUserAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGameUserAvatar2 == null) {
        break missingId;
      }

      id = R.id.roundFrameLayout;
      RoundFrameLayout roundFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundFrameLayout == null) {
        break missingId;
      }

      id = R.id.tvGameRoomName;
      TextView tvGameRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoomName == null) {
        break missingId;
      }

      id = R.id.tvGameRoomType;
      TextView tvGameRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoomType == null) {
        break missingId;
      }

      id = R.id.tvGameStateDesc;
      TextView tvGameStateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStateDesc == null) {
        break missingId;
      }

      id = R.id.tvGameStateMark;
      // Because this local is a plain View, any view class under R.id.tvGameStateMark passes. The
      // other lookups throw ClassCastException if the found view is not of their declared type.
      View tvGameStateMark = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStateMark == null) {
        break missingId;
      }

      id = R.id.tvGameUserCount;
      TextView tvGameUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameUserCount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, such as the
      // four TextViews, so a swap would compile yet bind fields to the wrong views. The root cast
      // requires a FrameLayout.
      return new ItemHomeGameRoomLayoutBinding((FrameLayout) rootView, ivGameRoomLevel0,
          ivGameRoomLevel1, ivGameRoomLevel2, ivGameUserAvatar0, ivGameUserAvatar1,
          ivGameUserAvatar2, roundFrameLayout, tvGameRoomName, tvGameRoomType, tvGameStateDesc,
          tvGameStateMark, tvGameUserCount);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName turns it
    // into the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
