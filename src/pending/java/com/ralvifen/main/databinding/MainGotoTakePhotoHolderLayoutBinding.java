/*
 * Binds the main_goto_take_photo_holder_layout root, an app icon, a background rect and a
 * LinearLayout take-photo button to typed, non-null fields. inflate builds the tree and passes it
 * to bind. bind looks up the three children in order and throws, naming the first absent ID,
 * instead of returning a partial binding.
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

public final class MainGotoTakePhotoHolderLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final View backgroundRect;

  @NonNull
  public final LinearLayout gotoTakePhotoButton;

  /**
   * Assigns the references without validation; instances from bind always have all three present.
   */
  public MainGotoTakePhotoHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appIcon, @NonNull View backgroundRect,
      @NonNull LinearLayout gotoTakePhotoButton) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.backgroundRect = backgroundRect;
    this.gotoTakePhotoButton = gotoTakePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGotoTakePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGotoTakePhotoHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the holder root that bind expects.
    View root = inflater.inflate(R$layout.main_goto_take_photo_holder_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGotoTakePhotoHolderLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure message refers to the view that stopped binding.
    int id;
    missingId: {
      id = R$id.app_icon;
      AppCompatImageView appIcon = (AppCompatImageView) rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R$id.bg_rect;
      // Looked up as a plain View with no cast, so bg_rect's declared type does not matter.
      View backgroundRect = rootView.findViewById(id);
      if (backgroundRect == null) {
        break missingId;
      }

      id = R$id.btn_goto_take_photo;
      // The button must be a LinearLayout; any other type under btn_goto_take_photo throws
      // ClassCastException.
      LinearLayout gotoTakePhotoButton = (LinearLayout) rootView.findViewById(id);
      if (gotoTakePhotoButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainGotoTakePhotoHolderLayoutBinding((ConstraintLayout) rootView, appIcon,
          backgroundRect, gotoTakePhotoButton);
    }
    // For example, a missing app_icon stops binding at the first lookup, and the message names
    // app_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
