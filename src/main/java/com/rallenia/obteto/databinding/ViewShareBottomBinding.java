/*
 * Binds the share panel layout: a LinearLayout root containing a title container, a save row, a
 * RecyclerView and a vertical line view. bind fills five view fields, but llShareBottom is not
 * looked up by id. It is the root itself, so llShareBottom and getRoot return the same object.
 * Lookups run in the order layout_title_container, lly_save, rv_share, v_verticalLine. The first
 * one that returns null decides the id named in the exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutTitleContainer;

  /**
   * References the same object as rootView, so any change made through this field affects the
   * binding's root.
   */
  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llySave;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final View vVerticalLine;

  private ViewShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutTitleContainer, @NonNull LinearLayout llShareBottom,
      @NonNull LinearLayout llySave, @NonNull RecyclerView rvShare, @NonNull View vVerticalLine) {
    this.rootView = rootView;
    this.layoutTitleContainer = layoutTitleContainer;
    this.llShareBottom = llShareBottom;
    this.llySave = llySave;
    this.rvShare = rvShare;
    this.vVerticalLine = vVerticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout parameters to the root without attaching it. addView below does the
    // attaching, and it throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareBottomBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      id = R.id.layout_title_container;
      FrameLayout layoutTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContainer == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById searches only below rootView and could
      // not return the root. This cast runs after the first lookup, so a non-LinearLayout root
      // throws ClassCastException before lly_save is checked.
      LinearLayout llShareBottom = (LinearLayout) rootView;

      id = R.id.lly_save;
      LinearLayout llySave = ViewBindings.findChildViewById(rootView, id);
      if (llySave == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.v_verticalLine;
      // Declared as plain View, so whatever view class carries v_verticalLine is accepted.
      View vVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalLine == null) {
        break missingId;
      }

      return new ViewShareBottomBinding((LinearLayout) rootView, layoutTitleContainer, llShareBottom,
          llySave, rvShare, vVerticalLine);
    }
    // For example, a missing rv_share leaves id at R.id.rv_share and skips the v_verticalLine
    // lookup, so the message names rv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
