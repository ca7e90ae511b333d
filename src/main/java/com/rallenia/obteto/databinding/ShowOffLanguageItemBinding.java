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

/**
 * A {@link ViewBinding} implementation for the {@code show_off_language_item.xml} layout file.
 * This is typically used when working with view binding to access views in your layout XML.
 */
public final class ShowOffLanguageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with ID {@code language}.
   */
  @NonNull
  public final AppCompatTextView language;

  /**
   * The view with ID {@code selector}.
   */
  @NonNull
  public final AppCompatImageView selector;

  private ShowOffLanguageItemBinding(@NonNull RelativeLayout rootView,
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
  public static ShowOffLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached; only attachToParent true adds
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.show_off_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffLanguageItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its ID.
    int id;
    // Checks language before selector; a missing view breaks out with id still set to its resource
    // ID.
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ShowOffLanguageItemBinding((RelativeLayout) rootView, language, selector);
    }
    // getResourceName turns the failing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
