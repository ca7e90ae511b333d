/*
 * Holds typed references to the item_share_wallpager4 layout: a ConstraintLayout root with a
 * Guideline, two ImageViews, a TextView and a nested ConstraintLayout. Both inflate overloads
 * expand the layout and pass its root to bind. bind resolves the five children by id in order and
 * throws with the name of the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemShareWallpager4Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Guideline guideline;

  public final ImageView toyBg;

  public final TextView toyName;

  public final ImageView toyPhoto;

  /**
   * Found by id item_share_toy_rootView inside the tree. It is the same object as rootView only if
   * the root itself carries that id.
   */
  public final ConstraintLayout toyRootView;

  public ItemShareWallpager4Binding(ConstraintLayout rootView,
      Guideline guideline, ImageView toyBg, TextView toyName,
      ImageView toyPhoto, ConstraintLayout toyRootView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.toyBg = toyBg;
    this.toyName = toyName;
    this.toyPhoto = toyPhoto;
    this.toyRootView = toyRootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShareWallpager4Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareWallpager4Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater; addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share_wallpager4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareWallpager4Binding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      // The same item_share_guideline id is used by the wallpager1 and wallpager3 holders. Each
      // lookup is scoped to the root passed in, so views from separate inflations are never mixed.
      id = R.id.item_share_guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_share_toy_bg;
      ImageView toyBg = (ImageView) rootView.findViewById(id);
      if (toyBg == null) {
        break missingId;
      }

      id = R.id.item_share_toy_name;
      TextView toyName = (TextView) rootView.findViewById(id);
      if (toyName == null) {
        break missingId;
      }

      id = R.id.item_share_toy_photo;
      ImageView toyPhoto = (ImageView) rootView.findViewById(id);
      if (toyPhoto == null) {
        break missingId;
      }

      id = R.id.item_share_toy_rootView;
      ConstraintLayout toyRootView = (ConstraintLayout) rootView.findViewById(id);
      if (toyRootView == null) {
        break missingId;
      }

      return new ItemShareWallpager4Binding((ConstraintLayout) rootView, guideline, toyBg, toyName,
          toyPhoto, toyRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
