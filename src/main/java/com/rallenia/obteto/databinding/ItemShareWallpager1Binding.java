/*
 * Holds typed references to the item_share_wallpager1 layout: a ConstraintLayout root containing a
 * Guideline, two TextViews, an ImageView and a nested ConstraintLayout. Both inflate overloads
 * expand the layout and pass its root to bind. bind resolves the five children by id in
 * declaration order, stops at the first one not found and throws with its resource name.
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

public final class ItemShareWallpager1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Guideline guideline;

  public final TextView toyName;

  /**
   * Bound to item_share_toy_name1, not item_share_toy_name; toyName holds the view with the latter
   * id.
   */
  public final TextView toyNameAlt;

  public final ImageView toyPhoto;

  /**
   * Found by the id item_share_toy_rootView, whereas rootView is whatever view was passed to bind.
   * The two are the same object only if that root itself carries this id.
   */
  public final ConstraintLayout toyRootView;

  public ItemShareWallpager1Binding(ConstraintLayout rootView,
      Guideline guideline, TextView toyName, TextView toyNameAlt,
      ImageView toyPhoto, ConstraintLayout toyRootView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.toyName = toyName;
    this.toyNameAlt = toyNameAlt;
    this.toyPhoto = toyPhoto;
    this.toyRootView = toyRootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShareWallpager1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareWallpager1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_wallpager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareWallpager1Binding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.item_share_guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_share_toy_name;
      TextView toyName = (TextView) rootView.findViewById(id);
      if (toyName == null) {
        break missingId;
      }

      id = R.id.item_share_toy_name1;
      TextView toyNameAlt = (TextView) rootView.findViewById(id);
      if (toyNameAlt == null) {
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

      return new ItemShareWallpager1Binding((ConstraintLayout) rootView, guideline, toyName,
          toyNameAlt, toyPhoto, toyRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
