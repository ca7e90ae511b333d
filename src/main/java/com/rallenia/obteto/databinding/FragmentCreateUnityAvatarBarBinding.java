/*
 * Binds the avatar bar layout, whose root is a RelativeLayout, to five typed child views. inflate
 * builds the tree from R.layout.fragment_create_unity_avatar_bar, attaches it only if asked, and
 * calls bind. bind looks up the five ids in order and throws at the first absent one, naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentCreateUnityAvatarBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnAvatarBack;

  @NonNull
  public final TextView btnAvatarCompleted;

  @NonNull
  public final LinearLayout llyBBeans;

  @NonNull
  public final LinearLayout llyBalance;

  @NonNull
  public final TextView tvBBeansBalance;

  /**
   * Receives only views that bind has already found, so every public field is non-null.
   */
  private FragmentCreateUnityAvatarBarBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnAvatarBack, @NonNull TextView btnAvatarCompleted,
      @NonNull LinearLayout llyBBeans, @NonNull LinearLayout llyBalance,
      @NonNull TextView tvBBeansBalance) {
    this.rootView = rootView;
    this.btnAvatarBack = btnAvatarBack;
    this.btnAvatarCompleted = btnAvatarCompleted;
    this.llyBBeans = llyBBeans;
    this.llyBalance = llyBalance;
    this.tvBBeansBalance = tvBBeansBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateUnityAvatarBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateUnityAvatarBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; parent, when non-null, only
    // supplies layout params until addView runs below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_unity_avatar_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateUnityAvatarBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    missingId: {
      // A missing btn_avatar_back breaks out immediately, so none of the later four ids are
      // searched.
      id = R.id.btn_avatar_back;
      AppCompatImageView btnAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarBack == null) {
        break missingId;
      }

      id = R.id.btn_avatar_completed;
      // Declared as TextView, so whatever view class the layout uses under btn_avatar_completed
      // must be a TextView or a subclass.
      TextView btnAvatarCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnAvatarCompleted == null) {
        break missingId;
      }

      id = R.id.lly_bBeans;
      LinearLayout llyBBeans = ViewBindings.findChildViewById(rootView, id);
      if (llyBBeans == null) {
        break missingId;
      }

      id = R.id.lly_balance;
      LinearLayout llyBalance = ViewBindings.findChildViewById(rootView, id);
      if (llyBalance == null) {
        break missingId;
      }

      id = R.id.tv_bBeansBalance;
      TextView tvBBeansBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBBeansBalance == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root type; getRoot returns this same
      // object.
      return new FragmentCreateUnityAvatarBarBinding((RelativeLayout) rootView, btnAvatarBack,
          btnAvatarCompleted, llyBBeans, llyBalance, tvBBeansBalance);
    }
    // The message carries the full resource name, of the form package:id/lly_balance, of whichever
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
