/*
 * Binds the floating_pop_list_item layout, a RelativeLayout root with an AppCompatTextView
 * language and an AppCompatImageView selector. Besides this class's own inflate,
 * FloatingFilterPopItemLanguageEditBinding calls bind on an included view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FloatingPopListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView language;

  @NonNull
  public final AppCompatImageView selector;

  private FloatingPopListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView language, @NonNull AppCompatImageView selector) {
    this.rootView = rootView;
    this.language = language;
    this.selector = selector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's root for bind. With attachToParent true, the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.floating_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingPopListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run language then selector, and id is set before each, so when both are absent the
    // message names language, the first one checked.
    missingId: {
      id = R.id.language;
      AppCompatTextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.selector;
      AppCompatImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // were found.
      return new FloatingPopListItemBinding((RelativeLayout) rootView, language, selector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
