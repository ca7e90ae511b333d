/*
 * Binds the main_goto_choose_photo_holder_layout root and three children (an app icon, a
 * background rect and a LinearLayout button) to typed, non-null fields. inflate creates the tree
 * and passes it to bind, which finds the children in a fixed order and throws with the first
 * absent ID.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.main.R$id;
import com.ralvifen.main.R$layout;

import androidx.viewbinding.ViewBinding;

public final class MainGotoChoosePhotoHolderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final View backgroundRect;

  @NonNull
  public final LinearLayout gotoChoosePhotoButton;

  /**
   * Stores the root and three children without checks; only bind verifies them.
   */
  public MainGotoChoosePhotoHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull View backgroundRect,
      @NonNull LinearLayout gotoChoosePhotoButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.backgroundRect = backgroundRect;
    this.gotoChoosePhotoButton = gotoChoosePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGotoChoosePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the item is created detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGotoChoosePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the holder root itself; the parent only supplies layout params.
    View root = inflater.inflate(R$layout.main_goto_choose_photo_holder_layout, parent, false);
    // Attaching requires a non-null parent; true with null throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGotoChoosePhotoHolderLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the error path names the first view that was not
    // found.
    int id;
    missingId: {
      id = R$id.app_icon;
      AppCompatImageView appIcon = (AppCompatImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R$id.bg_rect;
      // No cast here, so the bg_rect view can be any View subclass.
      View backgroundRect = rootView.findViewById(id);
      if (backgroundRect == null) {
        break missingId;
      }

      id = R$id.btn_goto_choose_photo;
      LinearLayout gotoChoosePhotoButton = (LinearLayout) rootView.findViewById(id);
      if (gotoChoosePhotoButton == null) {
        break missingId;
      }

      // Reached only with all three children found; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new MainGotoChoosePhotoHolderLayoutBinding((ConstraintLayout) rootView, appIcon,
          backgroundRect, gotoChoosePhotoButton);
    }
    // For example, if app_icon and bg_rect exist but btn_goto_choose_photo does not, the message
    // names btn_goto_choose_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
