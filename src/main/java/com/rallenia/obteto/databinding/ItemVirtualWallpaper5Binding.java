/*
 * Binds the views of layout item_virtual_wallpaper5 into typed final fields. The layout has the
 * same nine views as the fourth wallpaper item, plus four pose-line views. Both inflate methods
 * end in bind, which looks up thirteen child ids in a fixed order and builds the binding only when
 * all of them were found. Lookups stop at the first missing id. That id's resource name goes into
 * a NullPointerException, so later ids are never checked in that call.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemVirtualWallpaper5Binding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVirtualWallpaperBg;

  @NonNull
  public final ImageView ivVirtualWallpaperLogo;

  @NonNull
  public final ImageView ivVirtualWallpaperPose;

  @NonNull
  public final ImageView ivVirtualWallpaperPose1;

  @NonNull
  public final ImageView ivVirtualWallpaperPose2;

  @NonNull
  public final ImageView ivVirtualWallpaperPose3;

  @NonNull
  public final ImageView ivVirtualWallpaperPose4;

  /**
   * A child found by its own id, distinct from the private rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout ivVirtualWallpaperRootView;

  @NonNull
  public final CardView viewVirtualWallpaperCardView;

  /**
   * The four pose-line fields are plain View, so bind makes no widget-specific cast for them and
   * any view type with these ids is accepted.
   */
  @NonNull
  public final View viewVirtualWallpaperPoseLine;

  @NonNull
  public final View viewVirtualWallpaperPoseLine2;

  @NonNull
  public final View viewVirtualWallpaperPoseLine3;

  @NonNull
  public final View viewVirtualWallpaperPoseLine4;

  /**
   * Private, so a binding exists only after bind has found all thirteen views.
   */
  private ItemVirtualWallpaper5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVirtualWallpaperBg, @NonNull ImageView ivVirtualWallpaperLogo,
      @NonNull ImageView ivVirtualWallpaperPose, @NonNull ImageView ivVirtualWallpaperPose1,
      @NonNull ImageView ivVirtualWallpaperPose2, @NonNull ImageView ivVirtualWallpaperPose3,
      @NonNull ImageView ivVirtualWallpaperPose4,
      @NonNull ConstraintLayout ivVirtualWallpaperRootView,
      @NonNull CardView viewVirtualWallpaperCardView, @NonNull View viewVirtualWallpaperPoseLine,
      @NonNull View viewVirtualWallpaperPoseLine2, @NonNull View viewVirtualWallpaperPoseLine3,
      @NonNull View viewVirtualWallpaperPoseLine4) {
    this.rootView = rootView;
    this.ivVirtualWallpaperBg = ivVirtualWallpaperBg;
    this.ivVirtualWallpaperLogo = ivVirtualWallpaperLogo;
    this.ivVirtualWallpaperPose = ivVirtualWallpaperPose;
    this.ivVirtualWallpaperPose1 = ivVirtualWallpaperPose1;
    this.ivVirtualWallpaperPose2 = ivVirtualWallpaperPose2;
    this.ivVirtualWallpaperPose3 = ivVirtualWallpaperPose3;
    this.ivVirtualWallpaperPose4 = ivVirtualWallpaperPose4;
    this.ivVirtualWallpaperRootView = ivVirtualWallpaperRootView;
    this.viewVirtualWallpaperCardView = viewVirtualWallpaperCardView;
    this.viewVirtualWallpaperPoseLine = viewVirtualWallpaperPoseLine;
    this.viewVirtualWallpaperPoseLine2 = viewVirtualWallpaperPoseLine2;
    this.viewVirtualWallpaperPoseLine3 = viewVirtualWallpaperPoseLine3;
    this.viewVirtualWallpaperPoseLine4 = viewVirtualWallpaperPoseLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualWallpaper5Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualWallpaper5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params here. The addView below does the attaching, and root always stays the layout's top
    // view.
    View root = inflater.inflate(R.layout.item_virtual_wallpaper5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualWallpaper5Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and a failed search breaks out of this block straight
    // to the throw. For example, if pose_line3 is absent, pose_line4 is never looked up and the
    // message names pose_line3.
    missingId: {
      id = R.id.iv_virtual_wallpaper_bg;
      // The cast fails with ClassCastException, not the missing-view message, when a view with
      // this id has a different type.
      ImageView ivVirtualWallpaperBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperBg == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_logo;
      ImageView ivVirtualWallpaperLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperLogo == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose;
      ImageView ivVirtualWallpaperPose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose1;
      ImageView ivVirtualWallpaperPose1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose1 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose2;
      ImageView ivVirtualWallpaperPose2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose2 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose3;
      ImageView ivVirtualWallpaperPose3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose3 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose4;
      ImageView ivVirtualWallpaperPose4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose4 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_rootView;
      ConstraintLayout ivVirtualWallpaperRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperRootView == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_cardView;
      CardView viewVirtualWallpaperCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperCardView == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line;
      // No cast is made, so only a null result can fail this step.
      View viewVirtualWallpaperPoseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperPoseLine == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line2;
      View viewVirtualWallpaperPoseLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperPoseLine2 == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line3;
      View viewVirtualWallpaperPoseLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperPoseLine3 == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line4;
      View viewVirtualWallpaperPoseLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperPoseLine4 == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top-level view must be a
      // ConstraintLayout to match getRoot's return type.
      return new ItemVirtualWallpaper5Binding((ConstraintLayout) rootView, ivVirtualWallpaperBg,
          ivVirtualWallpaperLogo, ivVirtualWallpaperPose, ivVirtualWallpaperPose1,
          ivVirtualWallpaperPose2, ivVirtualWallpaperPose3, ivVirtualWallpaperPose4,
          ivVirtualWallpaperRootView, viewVirtualWallpaperCardView, viewVirtualWallpaperPoseLine,
          viewVirtualWallpaperPoseLine2, viewVirtualWallpaperPoseLine3, viewVirtualWallpaperPoseLine4);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
