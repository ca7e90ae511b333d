/*
 * Binds layout_content_list_empty, a ConstraintLayout root with an image view and a text view
 * under the ids iv_status_list_null and tv_status_list_null. inflate inflates the layout and then
 * calls bind on its root. bind finds the image first and then the text, throwing a
 * NullPointerException that names the first id not found.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class LayoutContentListEmptyBinding implements ViewBinding {
  /**
   * View returned by getRoot; bind casts the root to ConstraintLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusListNull;

  @NonNull
  public final AppCompatTextView tvStatusListNull;

  public LayoutContentListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStatusListNull, @NonNull AppCompatTextView tvStatusListNull) {
    this.rootView = rootView;
    this.ivStatusListNull = ivStatusListNull;
    this.tvStatusListNull = tvStatusListNull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContentListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent below instead,
    // so bind always gets the layout root.
    View root = inflater.inflate(R.layout.layout_content_list_empty, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Set before each lookup so the break path reports the right id.
    missingId: {
      id = R.id.iv_status_list_null;
      AppCompatImageView ivStatusListNull = rootView.findViewById(id);
      if (ivStatusListNull == null) {
        break missingId;
      }

      id = R.id.tv_status_list_null;
      AppCompatTextView tvStatusListNull = rootView.findViewById(id);
      if (tvStatusListNull == null) {
        break missingId;
      }

      // Both views were found; the binding is built with non-null fields.
      return new LayoutContentListEmptyBinding((ConstraintLayout) rootView, ivStatusListNull,
          tvStatusListNull);
    }
    // Names the missing view by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
