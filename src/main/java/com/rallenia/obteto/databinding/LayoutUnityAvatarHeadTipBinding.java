/*
 * Wraps a layout whose root is itself the only referenced view, an AppCompatTextView, so bind does
 * no child lookups and only casts the root.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutUnityAvatarHeadTipBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  public LayoutUnityAvatarHeadTipBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityAvatarHeadTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityAvatarHeadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unity_avatar_head_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityAvatarHeadTipBinding bind(@NonNull View rootView) {
    // The root is checked here because there is no child lookup that could fail first; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatTextView.
    return new LayoutUnityAvatarHeadTipBinding((AppCompatTextView) rootView);
  }
}
