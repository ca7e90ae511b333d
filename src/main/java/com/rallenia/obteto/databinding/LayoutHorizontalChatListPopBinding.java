/*
 * Wraps a ConstraintLayout root with an AppCompatTextView, tvFirstBtn, and an AppCompatImageView,
 * tvTop, which bind resolves by id in that order. Inflation always goes through bind. It returns a
 * binding holding the cast root and both children, or throws a NullPointerException naming the
 * first missing id.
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

public final class LayoutHorizontalChatListPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFirstBtn;

  /**
   * Holds the view with id tv_top, which bind requires to be an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView tvTop;

  private LayoutHorizontalChatListPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFirstBtn, @NonNull AppCompatImageView tvTop) {
    this.rootView = rootView;
    this.tvFirstBtn = tvFirstBtn;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalChatListPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalChatListPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_chat_list_pop, parent, false);
    // The root is appended after parent's existing children, since addView is called without an
    // index.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalChatListPopBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tvFirstBtn;
      AppCompatTextView tvFirstBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstBtn == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatImageView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, so neither child field of the binding is
      // ever null.
      return new LayoutHorizontalChatListPopBinding((ConstraintLayout) rootView, tvFirstBtn, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
