/*
 * Binds the views of layout item_virtual_wallpaper4 into typed final fields, so callers reach them
 * without repeated lookups. Callers can inflate the layout through either inflate method, both of
 * which end in bind, or pass an already inflated root straight to bind. bind resolves nine child
 * ids in a fixed order and casts each view to its declared widget type. Only then does it call the
 * private constructor, so a built binding never holds a null field. The first id that cannot be
 * found ends the lookup and is reported by its resource name in a NullPointerException.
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

public final class ItemVirtualWallpaper4Binding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, handed out only through getRoot.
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
   * Despite the shared type, this is a child found by its own id and is a separate view from the
   * private rootView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ivVirtualWallpaperRootView;

  @NonNull
  public final CardView viewVirtualWallpaperCardView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemVirtualWallpaper4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVirtualWallpaperBg, @NonNull ImageView ivVirtualWallpaperLogo,
      @NonNull ImageView ivVirtualWallpaperPose, @NonNull ImageView ivVirtualWallpaperPose1,
      @NonNull ImageView ivVirtualWallpaperPose2, @NonNull ImageView ivVirtualWallpaperPose3,
      @NonNull ImageView ivVirtualWallpaperPose4,
      @NonNull ConstraintLayout ivVirtualWallpaperRootView,
      @NonNull CardView viewVirtualWallpaperCardView) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirtualWallpaper4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVirtualWallpaper4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the inflater can build layout
    // params from it without adding the view. Attaching by hand keeps root pointing at the
    // layout's own top view rather than at the parent.
    View root = inflater.inflate(R.layout.item_virtual_wallpaper4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVirtualWallpaper4Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A full pass returns from inside this labeled block, so the code after it runs only when a
    // break skipped the constructor.
    missingId: {
      id = R.id.iv_virtual_wallpaper_bg;
      // The cast throws ClassCastException if a view with this id exists but is not an ImageView;
      // only a null result leads to the missing-view report.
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

      // The unchecked cast requires the layout's top-level view to be a ConstraintLayout, which is
      // the type getRoot declares.
      return new ItemVirtualWallpaper4Binding((ConstraintLayout) rootView, ivVirtualWallpaperBg,
          ivVirtualWallpaperLogo, ivVirtualWallpaperPose, ivVirtualWallpaperPose1,
          ivVirtualWallpaperPose2, ivVirtualWallpaperPose3, ivVirtualWallpaperPose4,
          ivVirtualWallpaperRootView, viewVirtualWallpaperCardView);
    }
    // getResourceName gives the package:type/entry form, so a missing logo view would read
    // com.rallenia.obteto:id/iv_virtual_wallpaper_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
