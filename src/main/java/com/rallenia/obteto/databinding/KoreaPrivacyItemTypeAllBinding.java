/*
 * Binds layout korea_privacy_item_type_all, a ConstraintLayout with two children, into typed final
 * fields. Both inflate methods end in bind, which looks up checkBox and then textView. bind builds
 * the binding only if both are found, and otherwise reports the first missing id by resource name
 * in a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class KoreaPrivacyItemTypeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so callers get ImageView methods on it, not the checkable methods
   * of a CompoundButton.
   */
  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Private, so instances come only from bind, after both views were found.
   */
  private KoreaPrivacyItemTypeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkBox, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KoreaPrivacyItemTypeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KoreaPrivacyItemTypeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below attaches the view, so root
    // remains the layout's own top view.
    View root = inflater.inflate(R.layout.korea_privacy_item_type_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KoreaPrivacyItemTypeAllBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If checkBox is absent, textView is never looked up and the message names checkBox.
    missingId: {
      id = R.id.checkBox;
      AppCompatImageView checkBox = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top-level view to be a ConstraintLayout, matching
      // getRoot.
      return new KoreaPrivacyItemTypeAllBinding((ConstraintLayout) rootView, checkBox, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
