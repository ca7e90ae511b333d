/*
 * Exposes the views of the layout_gallery_new_arrival_bottom layout as final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then returns a binding
 * holding all of them or throws on the first one not found. A binding keeps the references taken
 * at bind time and never reassigns them.
 */
package com.ralvifen.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.gallery.R;

import unnamed.pp;

public final class LayoutGalleryNewArrivalBottomBinding implements pp {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final Guideline guidelineBottom1;

  @NonNull
  public final Guideline guidelineBottom2;

  @NonNull
  public final TextView pickHint;

  @NonNull
  public final TextView pickNum;

  @NonNull
  public final Button newArrivalButton;

  @NonNull
  public final ImageView printButton;

  @NonNull
  public final RecyclerView rvHorizontalFileList;

  /**
   * Stores the references exactly as given and checks nothing, so bind is the path that guarantees
   * every field is a real view.
   */
  public LayoutGalleryNewArrivalBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull Guideline guidelineBottom1,
      @NonNull Guideline guidelineBottom2, @NonNull TextView pickHint, @NonNull TextView pickNum,
      @NonNull Button newArrivalButton, @NonNull ImageView printButton,
      @NonNull RecyclerView rvHorizontalFileList) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.guidelineBottom1 = guidelineBottom1;
    this.guidelineBottom2 = guidelineBottom2;
    this.pickHint = pickHint;
    this.pickNum = pickNum;
    this.newArrivalButton = newArrivalButton;
    this.printButton = printButton;
    this.rvHorizontalFileList = rvHorizontalFileList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent. A
    // non-null parent still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_gallery_new_arrival_bottom, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout clBottom = (ConstraintLayout) rootView;

      // Each step sets id before its search, so a break leaves id on the view that failed. For
      // example, if the first three lookups succeed and bottom_pick_num is absent, the message
      // names bottom_pick_num.
      id = R.id.bottom_guideline1;
      Guideline guidelineBottom1 = rootView.findViewById(id);
      if (guidelineBottom1 == null) {
        break missingId;
      }

      id = R.id.bottom_guideline2;
      Guideline guidelineBottom2 = rootView.findViewById(id);
      if (guidelineBottom2 == null) {
        break missingId;
      }

      id = R.id.bottom_pick_hint;
      TextView pickHint = rootView.findViewById(id);
      if (pickHint == null) {
        break missingId;
      }

      id = R.id.bottom_pick_num;
      TextView pickNum = rootView.findViewById(id);
      if (pickNum == null) {
        break missingId;
      }

      id = R.id.btn_gallery_finish;
      Button newArrivalButton = rootView.findViewById(id);
      if (newArrivalButton == null) {
        break missingId;
      }

      id = R.id.iv_bottom_print;
      ImageView printButton = rootView.findViewById(id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.rv_bottom_list;
      RecyclerView rvHorizontalFileList = rootView.findViewById(id);
      if (rvHorizontalFileList == null) {
        break missingId;
      }

      return new LayoutGalleryNewArrivalBottomBinding((ConstraintLayout) rootView, clBottom,
          guidelineBottom1, guidelineBottom2, pickHint, pickNum, newArrivalButton, printButton,
          rvHorizontalFileList);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is readable
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
