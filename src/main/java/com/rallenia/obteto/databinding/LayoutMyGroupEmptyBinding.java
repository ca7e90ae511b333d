/*
 * Gives typed access to the layout_my_group_empty layout: a ConstraintLayout root holding the
 * AppCompatImageView ivStatusListNull and the AppCompatTextView tvStatusListNull. Inflating passes
 * the root to bind, which resolves both children by id in order and builds the binding through the
 * private constructor. If either child is absent, a NullPointerException naming the first missing
 * id is thrown.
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

public final class LayoutMyGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusListNull;

  @NonNull
  public final AppCompatTextView tvStatusListNull;

  @NonNull
  public static LayoutMyGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the parent's layout params without adding the view. When
    // attachToParent is true, the parent must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.layout_my_group_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutMyGroupEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatusListNull, @NonNull AppCompatTextView tvStatusListNull) {
    this.rootView = rootView;
    this.ivStatusListNull = ivStatusListNull;
    this.tvStatusListNull = tvStatusListNull;
  }

  @NonNull
  public static LayoutMyGroupEmptyBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // The image is looked up before the text, so if both are absent the error names
    // iv_status_list_null.
    missingId: {
      id = R.id.iv_status_list_null;
      AppCompatImageView ivStatusListNull = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusListNull == null) {
        break missingId;
      }

      id = R.id.tv_status_list_null;
      AppCompatTextView tvStatusListNull = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusListNull == null) {
        break missingId;
      }

      // Both views are non-null here, which keeps the @NonNull promise on the public fields; the
      // root must be a ConstraintLayout.
      return new LayoutMyGroupEmptyBinding((ConstraintLayout) rootView, ivStatusListNull,
          tvStatusListNull);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
