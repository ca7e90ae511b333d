/*
 * Binds a middle tab whose root is a BaselineLayout holding a static image and a
 * LottieAnimationView. inflate creates the layout, and bind casts the root first, then resolves
 * iv_icon and lav_icon. It throws NullPointerException with the name of the first id not found.
 * The rootView and layout fields refer to the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;

import me.majiajie.pagerbottomtabstrip.internal.BaselineLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemBottomMiddleBinding implements ViewBinding {
  @NonNull
  public final BaselineLayout rootView;

  @NonNull
  public final BaselineLayout layout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView lottieIcon;

  public ItemBottomMiddleBinding(@NonNull BaselineLayout rootView,
      @NonNull BaselineLayout layout, @NonNull AppCompatImageView icon,
      @NonNull LottieAnimationView lottieIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.lottieIcon = lottieIcon;
  }

  @Override
  @NonNull
  public BaselineLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and since the inflater does not attach, the addView below is
    // the only place the view joins the parent.
    View root = inflater.inflate(R.layout.item_bottom_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomMiddleBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when both children exist.
    BaselineLayout layout = (BaselineLayout) rootView;
    int id;
    missingId: {
      // If iv_icon is absent, the error names it and lav_icon is never looked up.
      id = R.id.iv_icon;
      AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lav_icon;
      LottieAnimationView lottieIcon = (LottieAnimationView) rootView.findViewById(id);
      if (lottieIcon == null) {
        break missingId;
      }

      return new ItemBottomMiddleBinding((BaselineLayout) rootView, layout, icon, lottieIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
