/*
 * Gives typed access to the include_submit_view layout, whose ScrollView root holds a custom
 * submit view and a text view. The inflate overloads inflate the layout and pass it to bind. bind
 * finds the two children by ID and throws on the first one missing, then returns a binding that
 * exposes the root twice, as rootView and as scrollView.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.local.view.CustomSubmitView;
import com.rallenia.obteto.R;

public final class IncludeSubmitViewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CustomSubmitView customSubmitView;

  @NonNull
  public final TextView submitText;

  /**
   * The same object as rootView, because bind takes both from the one root view.
   */
  @NonNull
  public final ScrollView scrollView;

  public IncludeSubmitViewBinding(@NonNull ScrollView rootView,
      @NonNull CustomSubmitView customSubmitView, @NonNull TextView submitText,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.customSubmitView = customSubmitView;
    this.submitText = submitText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.include_submit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSubmitViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.custom_submit_view;
      CustomSubmitView customSubmitView = rootView.findViewById(id);
      if (customSubmitView == null) {
        break missingId;
      }

      // The view with ID submit is stored in the field named submitText.
      id = R.id.submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is reused, and a root that is not a ScrollView
      // throws ClassCastException.
      ScrollView scrollView = (ScrollView) rootView;

      return new IncludeSubmitViewBinding((ScrollView) rootView, customSubmitView, submitText,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
