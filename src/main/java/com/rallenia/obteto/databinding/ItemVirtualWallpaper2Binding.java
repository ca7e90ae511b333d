/*
 * Binds the views of the item_virtual_wallpaper2 layout to typed fields. The inflate overloads
 * build the tree and pass it to bind, or callers pass an existing tree to bind directly. bind runs
 * twelve lookups in a fixed order and stops at the first view it cannot find, throwing with that
 * id's resource name. Only when all twelve are found does it call the private constructor, which
 * stores them in final fields alongside the root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemVirtualWallpaper2Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, not the ConstraintLayout stored in
   * ivVirtualWallpaperRootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVirtualWallpaperBg;

  @NonNull
  public final ImageView ivVirtualWallpaperBubble;

  /**
   * Typed as Guideline, so the view with this id must be that class or bind throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public final Guideline ivVirtualWallpaperGuideline2;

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
   * A child found by id and held apart from rootView; getRoot does not return it.
   */
  @NonNull
  public final ConstraintLayout ivVirtualWallpaperRootView;

  @NonNull
  public final CardView viewVirtualWallpaperCardView;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewVirtualWallpaperPoseLine;

  /**
   * Reached only from bind, after each of the twelve lookups has returned non-null.
   */
  private ItemVirtualWallpaper2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVirtualWallpaperBg, @NonNull ImageView ivVirtualWallpaperBubble,
      @NonNull Guideline ivVirtualWallpaperGuideline2, @NonNull ImageView ivVirtualWallpaperLogo,
      @NonNull ImageView ivVirtualWallpaperPose, @NonNull ImageView ivVirtualWallpaperPose1,
      @NonNull ImageView ivVirtualWallpaperPose2, @NonNull ImageView ivVirtualWallpaperPose3,
      @NonNull ImageView ivVirtualWallpaperPose4,
      @NonNull ConstraintLayout ivVirtualWallpaperRootView,
      @NonNull CardView viewVirtualWallpaperCardView, @NonNull View viewVirtualWallpaperPoseLine) {
    this.rootView = rootView;
    this.ivVirtualWallpaperBg = ivVirtualWallpaperBg;
    this.ivVirtualWallpaperBubble = ivVirtualWallpaperBubble;
    this.ivVirtualWallpaperGuideline2 = ivVirtualWallpaperGuideline2;
    this.ivVirtualWallpaperLogo = ivVirtualWallpaperLogo;
    this.ivVirtualWallpaperPose = ivVirtualWallpaperPose;
    this.ivVirtualWallpaperPose1 = ivVirtualWallpaperPose1;
    this.ivVirtualWallpaperPose2 = ivVirtualWallpaperPose2;
    this.ivVirtualWallpaperPose3 = ivVirtualWallpaperPose3;
    this.ivVirtualWallpaperPose4 = ivVirtualWallpaperPose4;
    this.ivVirtualWallpaperRootView = ivVirtualWallpaperRootView;
    this.viewVirtualWallpaperCardView = viewVirtualWallpaperCardView;
    this.viewVirtualWallpaperPoseLine = viewVirtualWallpaperPoseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualWallpaper2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container, so the root's layout_*
    // attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualWallpaper2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent's layout params but returns the layout's own root
    // rather than the parent, which is what bind needs; attaching happens next.
    View root = inflater.inflate(R.layout.item_virtual_wallpaper2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualWallpaper2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so the error can name it.
    int id;
    // Setting id before each lookup means a break leaves the failing id in place; for example, if
    // the first three views exist but the logo does not, the message names the logo id and the
    // nine lookups after it are skipped.
    missingId: {
      id = R.id.iv_virtual_wallpaper_bg;
      ImageView ivVirtualWallpaperBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperBg == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_bubble;
      ImageView ivVirtualWallpaperBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperBubble == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_guideline2;
      // A view with this id that is not a Guideline fails here with ClassCastException, not with
      // the missing-view message.
      Guideline ivVirtualWallpaperGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperGuideline2 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_logo;
      ImageView ivVirtualWallpaperLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperLogo == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose;
      ImageView ivVirtualWallpaperPose = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose1;
      ImageView ivVirtualWallpaperPose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose1 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose2;
      ImageView ivVirtualWallpaperPose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose2 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose3;
      ImageView ivVirtualWallpaperPose3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose3 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_pose4;
      ImageView ivVirtualWallpaperPose4 = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperPose4 == null) {
        break missingId;
      }

      id = R.id.iv_virtual_wallpaper_rootView;
      ConstraintLayout ivVirtualWallpaperRootView = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualWallpaperRootView == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_cardView;
      CardView viewVirtualWallpaperCardView = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperCardView == null) {
        break missingId;
      }

      id = R.id.view_virtual_wallpaper_pose_line;
      // The last lookup in the chain, so it is reported only when all eleven earlier views were
      // found.
      View viewVirtualWallpaperPoseLine = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualWallpaperPoseLine == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout, and this is checked only after
      // every lookup has passed.
      return new ItemVirtualWallpaper2Binding((ConstraintLayout) rootView, ivVirtualWallpaperBg,
          ivVirtualWallpaperBubble, ivVirtualWallpaperGuideline2, ivVirtualWallpaperLogo,
          ivVirtualWallpaperPose, ivVirtualWallpaperPose1, ivVirtualWallpaperPose2,
          ivVirtualWallpaperPose3, ivVirtualWallpaperPose4, ivVirtualWallpaperRootView,
          viewVirtualWallpaperCardView, viewVirtualWallpaperPoseLine);
    }
    // Resolves the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
