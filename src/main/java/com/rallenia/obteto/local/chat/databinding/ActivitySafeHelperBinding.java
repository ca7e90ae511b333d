/*
 * Binds the views of R.layout.activity_safe_helper to six typed fields, using the same
 * inflate-then-bind path as the other bindings in this package. bind checks assistant_title,
 * fragment_container, ivGotoFeedBack, ivLeftIcon, safe_toolbar and tvUnreadCount in that order.
 * The binding is built only when all of them are present, so no field is ever null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * 安全助手
 */
public final class ActivitySafeHelperBinding implements ViewBinding {
  /**
   * getRoot returns this view as a LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assistantTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatImageView ivGotoFeedBack;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final ConstraintLayout safeToolbar;

  /**
   * 未读数量
   */
  @NonNull
  public final TextView tvUnreadCount;

  private ActivitySafeHelperBinding(@NonNull LinearLayout rootView,
      @NonNull TextView assistantTitle, @NonNull FrameLayout fragmentContainer,
      @NonNull AppCompatImageView ivGotoFeedBack, @NonNull AppCompatImageView ivLeftIcon,
      @NonNull ConstraintLayout safeToolbar, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.assistantTitle = assistantTitle;
    this.fragmentContainer = fragmentContainer;
    this.ivGotoFeedBack = ivGotoFeedBack;
    this.ivLeftIcon = ivLeftIcon;
    this.safeToolbar = safeToolbar;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it only supplies layout params during inflation. The root joins it
   * through addView when attachToParent is true, and a true flag then requires a non-null parent.
   */
  @NonNull
  public static ActivitySafeHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block exits at the first absent view and leaves that view's id for the error
   * message. For example, if ivLeftIcon is absent, the first three lookups succeed and the
   * exception names ivLeftIcon; safe_toolbar and tvUnreadCount are never searched.
   */
  @NonNull
  public static ActivitySafeHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistant_title;
      TextView assistantTitle = ViewBindings.findChildViewById(rootView, id);
      if (assistantTitle == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivGotoFeedBack;
      AppCompatImageView ivGotoFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoFeedBack == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.safe_toolbar;
      ConstraintLayout safeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safeToolbar == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivitySafeHelperBinding((LinearLayout) rootView, assistantTitle,
          fragmentContainer, ivGotoFeedBack, ivLeftIcon, safeToolbar, tvUnreadCount);
    }
    // Builds the message from the resource name of the failed id, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
