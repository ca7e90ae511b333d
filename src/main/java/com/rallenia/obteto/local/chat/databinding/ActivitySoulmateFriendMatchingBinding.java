/*
 * Binds the activity_soulmate_friend_matching layout, a FrameLayout root that holds bg and
 * clContent, to typed fields. Both inflate overloads hand the inflated root to bind. bind checks
 * bg before clContent and builds the binding only when both are found.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

/**
 * 匹配
 */
public final class ActivitySoulmateFriendMatchingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView bg;

  @NonNull
  public final FrameLayout clContent;

  private ActivitySoulmateFriendMatchingBinding(@NonNull FrameLayout rootView,
      @NonNull RecycleLottieAnimatorView bg, @NonNull FrameLayout clContent) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContent = clContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoulmateFriendMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoulmateFriendMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params; the add happens separately, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_soulmate_friend_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If bg is absent, id still holds R.id.bg at the break, clContent is never searched, and the
   * error names bg. If bg is found but clContent is not, id has already moved on and the error
   * names clContent.
   */
  @NonNull
  public static ActivitySoulmateFriendMatchingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      RecycleLottieAnimatorView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.clContent;
      FrameLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivitySoulmateFriendMatchingBinding((FrameLayout) rootView, bg, clContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
