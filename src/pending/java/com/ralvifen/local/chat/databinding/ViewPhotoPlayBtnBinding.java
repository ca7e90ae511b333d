/*
 * Holds typed references to the view_photo_play_btn layout: a RelativeLayout root, two
 * LinearLayout containers and a RecycleLottieAnimatorView. inflate builds the view tree and calls
 * bind. bind finds the three children in field order and returns the holder only if all are
 * present; otherwise it throws an exception naming the first missing ID.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;

public final class ViewPhotoPlayBtnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout photoReplyBtnContainer;

  @NonNull
  public final LinearLayout repliedBtnContainer;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimator;

  public ViewPhotoPlayBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout photoReplyBtnContainer, @NonNull LinearLayout repliedBtnContainer,
      @NonNull RecycleLottieAnimatorView lottieAnimator) {
    this.rootView = rootView;
    this.photoReplyBtnContainer = photoReplyBtnContainer;
    this.repliedBtnContainer = repliedBtnContainer;
    this.lottieAnimator = lottieAnimator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoPlayBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoPlayBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the root is attached below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_photo_play_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoPlayBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both containers are absent, the exception names
      // photo_reply_btn_container and the other IDs are never searched.
      id = R.id.photo_reply_btn_container;
      LinearLayout photoReplyBtnContainer = rootView.findViewById(id);
      if (photoReplyBtnContainer == null) {
        break missingId;
      }

      id = R.id.replied_btn_container;
      LinearLayout repliedBtnContainer = rootView.findViewById(id);
      if (repliedBtnContainer == null) {
        break missingId;
      }

      // If both containers are found but rla_lottie is not, id stays R.id.rla_lottie and the throw
      // below reports it. A view with that ID of another type throws ClassCastException on
      // assignment instead.
      id = R.id.rla_lottie;
      RecycleLottieAnimatorView lottieAnimator = rootView.findViewById(id);
      if (lottieAnimator == null) {
        break missingId;
      }

      // Built only when all three children are non-null; a root that is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new ViewPhotoPlayBtnBinding((RelativeLayout) rootView, photoReplyBtnContainer,
          repliedBtnContainer, lottieAnimator);
    }
    // The exception message names the missing view through its resource name instead of the raw
    // int ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
