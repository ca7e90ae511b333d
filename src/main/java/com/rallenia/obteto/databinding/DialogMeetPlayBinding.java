/*
 * Wraps the dialog_meet_play layout, giving typed access to its LinearLayout root, an ImageView
 * and a RecycleLottieAnimatorView. inflate(inflater) delegates to the three-argument inflate with
 * no parent, which inflates and then calls bind, so every path ends in bind's id lookups. The root
 * is exposed twice, as rootView and as rootLayout, and both fields hold the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DialogMeetPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mAutoPlayerSync;

  @NonNull
  public final RecycleLottieAnimatorView mLottiePlayer;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public DialogMeetPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mAutoPlayerSync, @NonNull RecycleLottieAnimatorView mLottiePlayer,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.mAutoPlayerSync = mAutoPlayerSync;
    this.mLottiePlayer = mLottiePlayer;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_meet_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeetPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, leaving its id in id for
      // the error message.
      id = R.id.mAutoPlayerSync;
      ImageView mAutoPlayerSync = rootView.findViewById(id);
      if (mAutoPlayerSync == null) {
        break missingId;
      }

      id = R.id.mLottiePlayer;
      RecycleLottieAnimatorView mLottiePlayer = rootView.findViewById(id);
      if (mLottiePlayer == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id, so it can never be the missing view; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new DialogMeetPlayBinding((LinearLayout) rootView, mAutoPlayerSync, mLottiePlayer,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
