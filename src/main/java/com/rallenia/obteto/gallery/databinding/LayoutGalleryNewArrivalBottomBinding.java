/*
 * Wraps the new-arrival bottom bar layout in typed fields: two guidelines, pick hint and pick
 * count text views, a finish button, an image view and a RecyclerView list. bind takes the
 * ConstraintLayout root itself as bottomContainer, so getRoot and bottomContainer return the same
 * object. It then looks up the seven children in a fixed order and throws on the first one
 * missing. The constructor is private and is only called from bind after every check passes, so a
 * binding built through these methods never has a null field.
 */
package com.rallenia.obteto.gallery.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.gallery.R;

public final class LayoutGalleryNewArrivalBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; it comes from the root itself, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final Guideline bottomGuideline1;

  @NonNull
  public final Guideline bottomGuideline2;

  @NonNull
  public final TextView bottomPickHint;

  @NonNull
  public final TextView bottomPickNum;

  @NonNull
  public final Button btnGalleryFinish;

  @NonNull
  public final ImageView ivBottomPrint;

  @NonNull
  public final RecyclerView rvBottomList;

  private LayoutGalleryNewArrivalBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull Guideline bottomGuideline1,
      @NonNull Guideline bottomGuideline2, @NonNull TextView bottomPickHint,
      @NonNull TextView bottomPickNum, @NonNull Button btnGalleryFinish,
      @NonNull ImageView ivBottomPrint, @NonNull RecyclerView rvBottomList) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomGuideline1 = bottomGuideline1;
    this.bottomGuideline2 = bottomGuideline2;
    this.bottomPickHint = bottomPickHint;
    this.bottomPickNum = bottomPickNum;
    this.btnGalleryFinish = btnGalleryFinish;
    this.ivBottomPrint = ivBottomPrint;
    this.rvBottomList = rvBottomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflated root; with attachToParent true,
    // addView attaches it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_gallery_new_arrival_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGalleryNewArrivalBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout bottomContainer = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported: if both bottom_pick_num and rv_bottom_list
      // are absent, the break happens at bottom_pick_num, and the exception names only that id.
      id = R.id.bottom_guideline1;
      Guideline bottomGuideline1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline1 == null) {
        break missingId;
      }

      id = R.id.bottom_guideline2;
      Guideline bottomGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline2 == null) {
        break missingId;
      }

      id = R.id.bottom_pick_hint;
      TextView bottomPickHint = ViewBindings.findChildViewById(rootView, id);
      if (bottomPickHint == null) {
        break missingId;
      }

      id = R.id.bottom_pick_num;
      TextView bottomPickNum = ViewBindings.findChildViewById(rootView, id);
      if (bottomPickNum == null) {
        break missingId;
      }

      id = R.id.btn_gallery_finish;
      Button btnGalleryFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnGalleryFinish == null) {
        break missingId;
      }

      id = R.id.iv_bottom_print;
      ImageView ivBottomPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPrint == null) {
        break missingId;
      }

      id = R.id.rv_bottom_list;
      RecyclerView rvBottomList = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomList == null) {
        break missingId;
      }

      return new LayoutGalleryNewArrivalBottomBinding((ConstraintLayout) rootView, bottomContainer,
          bottomGuideline1, bottomGuideline2, bottomPickHint, bottomPickNum, btnGalleryFinish,
          ivBottomPrint, rvBottomList);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; the
    // failure is thrown as a NullPointerException, so callers catching by type must expect that
    // class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
