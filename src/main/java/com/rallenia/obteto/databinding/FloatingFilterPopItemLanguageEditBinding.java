/*
 * Binds the floating_filter_pop_item_language_edit layout: a ConstraintLayout root holding an
 * EditText etFeedback and an included row bound through FloatingPopListItemBinding. bind resolves
 * both children in order, wraps the row in its own binding, and throws naming the first id it
 * could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FloatingFilterPopItemLanguageEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FloatingPopListItemBinding showOffLanguageItem;

  private FloatingFilterPopItemLanguageEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedback, @NonNull FloatingPopListItemBinding showOffLanguageItem) {
    this.rootView = rootView;
    this.etFeedback = etFeedback;
    this.showOffLanguageItem = showOffLanguageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterPopItemLanguageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingFilterPopItemLanguageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_filter_pop_item_language_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingFilterPopItemLanguageEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it holds the view that was missing, and
    // getResourceName below turns it into a readable resource name for the message.
    missingId: {
      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.show_off_language_item;
      View showOffLanguageItem = ViewBindings.findChildViewById(rootView, id);
      if (showOffLanguageItem == null) {
        break missingId;
      }
      // The nested bind enforces the row's own rules: the row must be a RelativeLayout with
      // language and selector children, or that call throws its own exception before this binding
      // is built.
      FloatingPopListItemBinding binding_showOffLanguageItem = FloatingPopListItemBinding.bind(showOffLanguageItem);

      // The root is cast only here, so missing children are reported before a wrong root type
      // would surface as ClassCastException.
      return new FloatingFilterPopItemLanguageEditBinding((ConstraintLayout) rootView, etFeedback,
          binding_showOffLanguageItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
