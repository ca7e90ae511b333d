/*
 * Holds the photo play button layout's RelativeLayout root, two LinearLayout containers and a
 * RecycleLottieAnimatorView. inflate builds the tree and calls bind, which requires all three
 * children and checks them in field order. A missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ViewPhotoPlayBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout photoReplyBtnContainer;

  @NonNull
  public final LinearLayout repliedBtnContainer;

  @NonNull
  public final RecycleLottieAnimatorView rlaLottie;

  private ViewPhotoPlayBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout photoReplyBtnContainer, @NonNull LinearLayout repliedBtnContainer,
      @NonNull RecycleLottieAnimatorView rlaLottie) {
    this.rootView = rootView;
    this.photoReplyBtnContainer = photoReplyBtnContainer;
    this.repliedBtnContainer = repliedBtnContainer;
    this.rlaLottie = rlaLottie;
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
    // Layout params come from parent while attaching is left to attachToParent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_play_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoPlayBtnBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, with id still holding that lookup's ID.
    missingId: {
      id = R.id.photo_reply_btn_container;
      LinearLayout photoReplyBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoReplyBtnContainer == null) {
        break missingId;
      }

      id = R.id.replied_btn_container;
      LinearLayout repliedBtnContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (repliedBtnContainer == null) {
        break missingId;
      }

      id = R.id.rla_lottie;
      // The cast requires this ID to refer to a RecycleLottieAnimatorView in the layout; any other
      // view type throws ClassCastException.
      RecycleLottieAnimatorView rlaLottie = (RecycleLottieAnimatorView) ViewBindings.findChildViewById(rootView, id);
      if (rlaLottie == null) {
        break missingId;
      }

      return new ViewPhotoPlayBtnBinding((RelativeLayout) rootView, photoReplyBtnContainer,
          repliedBtnContainer, rlaLottie);
    }
    // For example, a layout without rla_lottie makes the message name that resource, because id
    // was set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
