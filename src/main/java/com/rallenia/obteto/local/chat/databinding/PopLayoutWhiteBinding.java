package com.rallenia.obteto.local.chat.databinding;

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

import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the layout file "pop_layout_white.xml".
 */
public final class PopLayoutWhiteBinding implements ViewBinding {
  /**
   * All nine child fields are non-null once bind returns; any missing view makes bind throw
   * instead.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout firstButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final AppCompatImageView ivPopArrow;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final RelativeLayout replyButton;

  @NonNull
  public final RelativeLayout secondButton;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Inflates a new instance of PopLayoutWhiteBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate PopLayoutWhiteBinding.
   * @return The newly created instance of PopLayoutWhiteBinding.
   */
  @NonNull
  public static PopLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of PopLayoutWhiteBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate PopLayoutWhiteBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of PopLayoutWhiteBinding.
   */
  @NonNull
  public static PopLayoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the full tree; the parent only supplies layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.pop_layout_white, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Initializes and binds a new PopLayoutWhiteBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of PopLayoutWhiteBinding.
   */
  @NonNull
  public static PopLayoutWhiteBinding bind(@NonNull View rootView) {
    // Records the current lookup ID so the exception after the block can name the first absent
    // view.
    int i;
    // Lookups run in field order and stop at the first null, so later views are not checked once
    // one is missing.
    missingId: {
      i = R.id.first_button;
      View firstButtonBase = ViewBindings.findChildViewById(rootView, i);
      RelativeLayout firstButton = (RelativeLayout) firstButtonBase;
      if (firstButton == null) {
        break missingId;
      }

      i = R.id.first_image;
      View firstImageBase = ViewBindings.findChildViewById(rootView, i);
      AppCompatImageView firstImage = (AppCompatImageView) firstImageBase;
      if (firstImage == null) {
        break missingId;
      }

      i = R.id.first_text;
      View firstTextBase = ViewBindings.findChildViewById(rootView, i);
      TextView firstText = (TextView) firstTextBase;
      if (firstText == null) {
        break missingId;
      }

      i = R.id.iv_pop_arrow;
      View ivPopArrowBase = ViewBindings.findChildViewById(rootView, i);
      AppCompatImageView ivPopArrow = (AppCompatImageView) ivPopArrowBase;
      if (ivPopArrow == null) {
        break missingId;
      }

      i = R.id.pop_layout;
      View popLayoutBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout popLayout = (LinearLayout) popLayoutBase;
      if (popLayout == null) {
        break missingId;
      }

      i = R.id.reply_button;
      View replyButtonBase = ViewBindings.findChildViewById(rootView, i);
      RelativeLayout replyButton = (RelativeLayout) replyButtonBase;
      if (replyButton == null) {
        break missingId;
      }

      i = R.id.second_button;
      View secondButtonBase = ViewBindings.findChildViewById(rootView, i);
      RelativeLayout secondButton = (RelativeLayout) secondButtonBase;
      if (secondButton == null) {
        break missingId;
      }

      i = R.id.v_line1;
      // The divider lines stay plain Views, so no type check applies; only absence is caught.
      View vLine1 = ViewBindings.findChildViewById(rootView, i);
      if (vLine1 == null) {
        break missingId;
      }

      i = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, i);
      if (vLine2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopLayoutWhiteBinding((RelativeLayout) rootView, firstButton, firstImage, firstText,
          ivPopArrow, popLayout, replyButton, secondButton, vLine1, vLine2);
    }
    // i still holds the failed ID, for example v_line2's when only that divider is missing.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Private so every instance comes through bind with all views present.
   */
  private PopLayoutWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout firstButton, @NonNull AppCompatImageView firstImage,
      @NonNull TextView firstText, @NonNull AppCompatImageView ivPopArrow,
      @NonNull LinearLayout popLayout, @NonNull RelativeLayout replyButton,
      @NonNull RelativeLayout secondButton, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.ivPopArrow = ivPopArrow;
    this.popLayout = popLayout;
    this.replyButton = replyButton;
    this.secondButton = secondButton;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
