/*
 * Holds typed references to the item_share_wallpager5 layout: a ConstraintLayout root with a
 * TextView, five ImageViews, a nested ConstraintLayout and four plain Views. Both inflate
 * overloads expand the layout and pass its root to bind. bind performs eleven lookups in a fixed
 * order, stops at the first id with no view and throws with that id's resource name. Unlike the
 * other wallpager holders, it has no Guideline.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemShareWallpager5Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView toyName;

  public final ImageView toyPhoto;

  public final ImageView toyPhoto1;

  public final ImageView toyPhoto2;

  public final ImageView toyPhoto3;

  public final ImageView toyPhoto4;

  public final ConstraintLayout toyRootView;

  /**
   * The four poseLine fields are typed as plain View, so their lookups in bind skip the cast and
   * accept any view class.
   */
  public final View poseLine;

  public final View poseLine2;

  public final View poseLine3;

  public final View poseLine4;

  public ItemShareWallpager5Binding(ConstraintLayout rootView, TextView toyName,
      ImageView toyPhoto, ImageView toyPhoto1, ImageView toyPhoto2,
      ImageView toyPhoto3, ImageView toyPhoto4,
      ConstraintLayout toyRootView, View poseLine, View poseLine2,
      View poseLine3, View poseLine4) {
    this.rootView = rootView;
    this.toyName = toyName;
    this.toyPhoto = toyPhoto;
    this.toyPhoto1 = toyPhoto1;
    this.toyPhoto2 = toyPhoto2;
    this.toyPhoto3 = toyPhoto3;
    this.toyPhoto4 = toyPhoto4;
    this.toyRootView = toyRootView;
    this.poseLine = poseLine;
    this.poseLine2 = poseLine2;
    this.poseLine3 = poseLine3;
    this.poseLine4 = poseLine4;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no container layout params.
   */
  public static ItemShareWallpager5Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareWallpager5Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. addView below attaches the root, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_wallpager5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareWallpager5Binding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.item_share_toy_name;
      TextView toyName = (TextView) rootView.findViewById(id);
      if (toyName == null) {
        break missingId;
      }

      // Order matters for error reporting. If both item_share_toy_photo2 and
      // view_virtual_wallpaper_pose_line3 are absent, the chain breaks at photo2 first, so only
      // that id appears in the message and the pose lines are never checked.
      id = R.id.item_share_toy_photo;
      ImageView toyPhoto = (ImageView) rootView.findViewById(id);
      if (toyPhoto == null) {
        break missingId;
      }

      id = R.id.item_share_toy_photo1;
      ImageView toyPhoto1 = (ImageView) rootView.findViewById(id);
      if (toyPhoto1 == null) {
        break missingId;
      }

      id = R.id.item_share_toy_photo2;
      ImageView toyPhoto2 = (ImageView) rootView.findViewById(id);
      if (toyPhoto2 == null) {
        break missingId;
      }

      id = R.id.item_share_toy_photo3;
      ImageView toyPhoto3 = (ImageView) rootView.findViewById(id);
      if (toyPhoto3 == null) {
        break missingId;
      }

      id = R.id.item_share_toy_photo4;
      ImageView toyPhoto4 = (ImageView) rootView.findViewById(id);
      if (toyPhoto4 == null) {
        break missingId;
      }

      id = R.id.item_share_toy_rootView;
      ConstraintLayout toyRootView = (ConstraintLayout) rootView.findViewById(id);
      if (toyRootView == null) {
        break missingId;
      }

      // These ids use a view_virtual_wallpaper prefix, unlike the item_share ids above; the layout
      // must declare all four for bind to succeed.
      id = R.id.view_virtual_wallpaper_pose_line;
      View poseLine = rootView.findViewById(id);
      if (poseLine == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line2;
      View poseLine2 = rootView.findViewById(id);
      if (poseLine2 == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line3;
      View poseLine3 = rootView.findViewById(id);
      if (poseLine3 == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line4;
      View poseLine4 = rootView.findViewById(id);
      if (poseLine4 == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, so every field of the holder is non-null.
      return new ItemShareWallpager5Binding((ConstraintLayout) rootView, toyName, toyPhoto,
          toyPhoto1, toyPhoto2, toyPhoto3, toyPhoto4, toyRootView, poseLine, poseLine2, poseLine3,
          poseLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
