/*
 * Holds typed references to the item_share_wallpager2 layout: a ConstraintLayout root with two
 * ImageViews, a Guideline, a plain View, a TextView and a nested ConstraintLayout. Both inflate
 * overloads expand the layout and pass its root to bind. bind resolves six children by id in order
 * and throws with the resource name of the first one absent.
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

public final class ItemShareWallpager2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView toyBg;

  /**
   * Looked up by item_share_toy_guideline2, not the item_share_guideline id used by the
   * wallpager1, 3 and 4 holders.
   */
  public final Guideline guideline;

  /**
   * Typed as a plain View, so bind stores the lookup result without a cast and accepts any view
   * class under that id.
   */
  public final View toyLine;

  public final TextView toyName;

  public final ImageView toyPhoto;

  public final ConstraintLayout toyRootView;

  public ItemShareWallpager2Binding(ConstraintLayout rootView, ImageView toyBg,
      Guideline guideline, View toyLine, TextView toyName,
      ImageView toyPhoto, ConstraintLayout toyRootView) {
    this.rootView = rootView;
    this.toyBg = toyBg;
    this.guideline = guideline;
    this.toyLine = toyLine;
    this.toyName = toyName;
    this.toyPhoto = toyPhoto;
    this.toyRootView = toyRootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  public static ItemShareWallpager2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShareWallpager2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_wallpager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemShareWallpager2Binding bind(View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId:
    {
      // Example: if item_share_toy_bg and item_share_toy_guideline2 exist but item_share_toy_line
      // does not, id still holds the line's id at the break. The exception message then ends in
      // id/item_share_toy_line.
      id = R.id.item_share_toy_bg;
      ImageView toyBg = (ImageView) rootView.findViewById(id);
      if (toyBg == null) {
        break missingId;
      }

      id = R.id.item_share_toy_guideline2;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_share_toy_line;
      View toyLine = rootView.findViewById(id);
      if (toyLine == null) {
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

      return new ItemShareWallpager2Binding((ConstraintLayout) rootView, toyBg, guideline, toyLine,
          toyName, toyPhoto, toyRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
