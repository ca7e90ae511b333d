/*
 * Binds layout_content_list_empty_first, whose image and text views use the same ids,
 * iv_status_list_null and tv_status_list_null, as the layout of LayoutContentListEmptyBinding, but
 * which is a separate layout resource. inflate inflates it and calls bind, and bind looks up the
 * image and then the text. bind accepts any root containing those two ids under a ConstraintLayout
 * root, so it also succeeds on the other empty-list layout's root.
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
public final class LayoutContentListEmptyFirstBinding implements ViewBinding {
  /**
   * Root returned by getRoot; must be a ConstraintLayout because of the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatusListNull;

  @NonNull
  public final AppCompatTextView tvStatusListNull;

  public LayoutContentListEmptyFirstBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutContentListEmptyFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContentListEmptyFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_content_list_empty_first, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContentListEmptyFirstBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that returned null.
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

      // Reached only when both lookups succeeded.
      return new LayoutContentListEmptyFirstBinding((ConstraintLayout) rootView, ivStatusListNull,
          tvStatusListNull);
    }
    // Turns the numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
