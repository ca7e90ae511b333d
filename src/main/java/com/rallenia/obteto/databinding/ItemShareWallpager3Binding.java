/*
 * Holds typed references to the item_share_wallpager3 layout: a ConstraintLayout root with two
 * Guidelines, two ImageViews, a TextView and a nested ConstraintLayout. Both inflate overloads
 * expand the layout and pass its root to bind. bind looks up the six children in a fixed order,
 * stops at the first null and reports its resource name.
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

public final class ItemShareWallpager3Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final Guideline guideline;

  /**
   * Bound to item_share_guideline1; guideline holds the view with id item_share_guideline.
   */
  public final Guideline secondGuideline;

  public final ImageView toyBg;

  public final TextView toyName;

  public final ImageView toyPhoto;

  public final ConstraintLayout toyRootView;

  public ItemShareWallpager3Binding(ConstraintLayout rootView,
      Guideline guideline, Guideline secondGuideline, ImageView toyBg,
      TextView toyName, ImageView toyPhoto,
      ConstraintLayout toyRootView) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.secondGuideline = secondGuideline;
    this.toyBg = toyBg;
    this.toyName = toyName;
    this.toyPhoto = toyPhoto;
    this.toyRootView = toyRootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemShareWallpager3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareWallpager3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so layout params fit that container. Attaching is
    // left to addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_share_wallpager3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareWallpager3Binding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      id = R.id.item_share_guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_share_guideline1;
      Guideline secondGuideline = (Guideline) rootView.findViewById(id);
      if (secondGuideline == null) {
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ItemShareWallpager3Binding((ConstraintLayout) rootView, guideline, secondGuideline,
          toyBg, toyName, toyPhoto, toyRootView);
    }
    // Runs only after a break, when id holds the first missing view's id. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
