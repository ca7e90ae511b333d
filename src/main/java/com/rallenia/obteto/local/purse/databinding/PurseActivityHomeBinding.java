/*
 * Binds the purse_activity_home layout. Its LinearLayout root contains an AppBarLayout, a
 * FrameLayout, a back image, a NestedScrollView and a TabLayout. inflate inflates the layout and
 * may attach it, then delegates to bind. bind finds each child in declaration order and returns a
 * binding with all five set. If a child is missing, it throws with that child's resource name.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.rallenia.obteto.local.purse.R;

public final class PurseActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Resolved from R.id.fly_fragment; the binding exposes this FrameLayout and puts nothing in it.
   */
  @NonNull
  public final FrameLayout flyFragment;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Found by R.id.nsv_content and typed as NestedScrollView, which bind's assignment enforces.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * Resolved from R.id.tly_title as a TabLayout; the binding adds no tabs.
   */
  @NonNull
  public final TabLayout tlyTitle;

  @NonNull
  public static PurseActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are ignored until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater hands back the root view, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.purse_activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PurseActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout flyFragment, @NonNull AppCompatImageView ivBack,
      @NonNull NestedScrollView nsvContent, @NonNull TabLayout tlyTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.flyFragment = flyFragment;
    this.ivBack = ivBack;
    this.nsvContent = nsvContent;
    this.tlyTitle = tlyTitle;
  }

  @NonNull
  public static PurseActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks here to the throw, so the return runs only when all five views
    // were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fly_fragment;
      FrameLayout flyFragment = ViewBindings.findChildViewById(rootView, id);
      if (flyFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tly_title;
      // The assignment casts the lookup result, so a non-TabLayout view with id tly_title throws
      // ClassCastException.
      TabLayout tlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlyTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a LinearLayout.
      return new PurseActivityHomeBinding((LinearLayout) rootView, appbar, flyFragment, ivBack,
          nsvContent, tlyTitle);
    }
    // id keeps the id of the first null lookup. For example, if nsv_content is missing, the
    // message names nsv_content, and tly_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
