/*
 * Binds the views of layout item_write_wash, whose top view is a RelativeLayout, into typed final
 * fields. Either inflate method inflates the layout and hands its root to bind. bind looks up
 * seven child ids in order: five AppCompatImageViews and two RelativeLayouts. It calls the private
 * constructor only after every one is found. The first missing id is reported by resource name
 * through a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemWriteWashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDefaultTheme;

  @NonNull
  public final AppCompatImageView ivEditCustom;

  @NonNull
  public final AppCompatImageView ivThemeBottom;

  @NonNull
  public final AppCompatImageView ivThemeTop;

  /**
   * rlContainBackground and rlCustomContent are children found by id and are distinct from the
   * private rootView.
   */
  @NonNull
  public final RelativeLayout rlContainBackground;

  @NonNull
  public final RelativeLayout rlCustomContent;

  /**
   * Private, so callers must go through bind, which guarantees every field is non-null.
   */
  private ItemWriteWashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivDefaultTheme, @NonNull AppCompatImageView ivEditCustom,
      @NonNull AppCompatImageView ivThemeBottom, @NonNull AppCompatImageView ivThemeTop,
      @NonNull RelativeLayout rlContainBackground, @NonNull RelativeLayout rlCustomContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDefaultTheme = ivDefaultTheme;
    this.ivEditCustom = ivEditCustom;
    this.ivThemeBottom = ivThemeBottom;
    this.ivThemeTop = ivThemeTop;
    this.rlContainBackground = rlContainBackground;
    this.rlCustomContent = rlCustomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteWashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so root
    // stays the layout's own top view.
    View root = inflater.inflate(R.layout.item_write_wash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteWashBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only a break reaches the code after this block; a complete pass returns from inside it.
    missingId: {
      id = R.id.iv_bg;
      // The cast throws ClassCastException if the view found under this id is not an
      // AppCompatImageView, instead of reporting it as missing.
      AppCompatImageView ivBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_default_theme;
      AppCompatImageView ivDefaultTheme = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme == null) {
        break missingId;
      }

      id = R.id.iv_edit_custom;
      AppCompatImageView ivEditCustom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEditCustom == null) {
        break missingId;
      }

      id = R.id.iv_theme_bottom;
      AppCompatImageView ivThemeBottom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThemeBottom == null) {
        break missingId;
      }

      id = R.id.iv_theme_top;
      AppCompatImageView ivThemeTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThemeTop == null) {
        break missingId;
      }

      id = R.id.rl_contain_background;
      RelativeLayout rlContainBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainBackground == null) {
        break missingId;
      }

      id = R.id.rl_custom_content;
      RelativeLayout rlCustomContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCustomContent == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a RelativeLayout.
      return new ItemWriteWashBinding((RelativeLayout) rootView, ivBg, ivDefaultTheme, ivEditCustom,
          ivThemeBottom, ivThemeTop, rlContainBackground, rlCustomContent);
    }
    // If iv_theme_top were missing, id would hold that id here and the message would end in
    // com.rallenia.obteto:id/iv_theme_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
