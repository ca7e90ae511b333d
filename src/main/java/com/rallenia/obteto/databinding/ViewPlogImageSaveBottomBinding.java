/*
 * Binds the view_plog_image_save_bottom layout, whose root must be a RelativeLayout, giving typed
 * fields for its image and text children and an inner container. The constructor is private, so
 * every instance comes from bind. The one-argument inflate delegates to the three-argument one,
 * which inflates detached, optionally adds the root to the parent and then resolves six children
 * by id. A missing child stops the lookups at that point and raises a NullPointerException that
 * carries that child's resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewPlogImageSaveBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatImageView appName;

  @NonNull
  public final TextView dateRelease;

  /**
   * A nested RelativeLayout found by id inside the root; it is a separate view from rootView even
   * though both share a type.
   */
  @NonNull
  public final RelativeLayout llTopContainer;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private ViewPlogImageSaveBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull AppCompatImageView appName,
      @NonNull TextView dateRelease, @NonNull RelativeLayout llTopContainer,
      @NonNull ImageView userImage, @NonNull TextView userName) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appName = appName;
    this.dateRelease = dateRelease;
    this.llTopContainer = llTopContainer;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlogImageSaveBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlogImageSaveBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_plog_image_save_bottom, parent, false);
    // Adding the view here, instead of through inflate's attachToRoot, keeps the returned root as
    // the inflated view; with attachToRoot true the inflater would return the parent instead. A
    // true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlogImageSaveBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so at the break id equals the id that was just not
      // found. For example, a layout without date_release leaves id at R.id.date_release even
      // though app_logo and app_name were found.
      id = R.id.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_name;
      AppCompatImageView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.date_release;
      TextView dateRelease = ViewBindings.findChildViewById(rootView, id);
      if (dateRelease == null) {
        break missingId;
      }

      id = R.id.ll_top_container;
      RelativeLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; any other root type raises ClassCastException, but only after
      // all six lookups succeed.
      return new ViewPlogImageSaveBottomBinding((RelativeLayout) rootView, appLogo, appName,
          dateRelease, llTopContainer, userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
