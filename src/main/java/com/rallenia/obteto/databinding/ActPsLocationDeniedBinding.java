/*
 * Binds the act_ps_location_denied layout by inflating it or taking an existing view, then holds
 * the root LinearLayout and its three child views as final fields. Both inflate overloads end in
 * bind. bind is the only caller of the private constructor, so an instance exists only when every
 * child was found; otherwise bind throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsLocationDeniedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoToSettingPage;

  @NonNull
  public final ImageView ivLocationClose;

  @NonNull
  public final RecycleLottieAnimatorView lottieGoToSettingPage;

  @NonNull
  public static ActPsLocationDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsLocationDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so parent only supplies
    // layout params here and the view is added below. With attachToParent true and a null parent,
    // the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.act_ps_location_denied, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ActPsLocationDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoToSettingPage, @NonNull ImageView ivLocationClose,
      @NonNull RecycleLottieAnimatorView lottieGoToSettingPage) {
    this.rootView = rootView;
    this.btnGoToSettingPage = btnGoToSettingPage;
    this.ivLocationClose = ivLocationClose;
    this.lottieGoToSettingPage = lottieGoToSettingPage;
  }

  @NonNull
  public static ActPsLocationDeniedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Children are checked in field order, so when several are missing the message names only the
    // first. For example, a layout lacking both ivLocationClose and lottieGoToSettingPage reports
    // ivLocationClose.
    missingId: {
      id = R.id.btnGoToSettingPage;
      TextView btnGoToSettingPage = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettingPage == null) {
        break missingId;
      }

      id = R.id.ivLocationClose;
      ImageView ivLocationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationClose == null) {
        break missingId;
      }

      id = R.id.lottieGoToSettingPage;
      RecycleLottieAnimatorView lottieGoToSettingPage = ViewBindings.findChildViewById(rootView, id);
      if (lottieGoToSettingPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActPsLocationDeniedBinding((LinearLayout) rootView, btnGoToSettingPage,
          ivLocationClose, lottieGoToSettingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
