/*
 * Binds the app-language layout, a ConstraintLayout root holding a RecyclerView and a
 * SimpleToolbar. The inflate overloads pass the root to bind, which looks up both children,
 * constructs the binding only when both are found, and otherwise throws a NullPointerException
 * naming the missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityAppLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appLangRecyclerView;

  @NonNull
  public final SimpleToolbar appLangViewTool;

  private ActivityAppLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appLangRecyclerView, @NonNull SimpleToolbar appLangViewTool) {
    this.rootView = rootView;
    this.appLangRecyclerView = appLangRecyclerView;
    this.appLangViewTool = appLangViewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false here; the addView below
    // attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_app_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_lang_recycler_view;
      // If app_lang_recycler_view is absent, id still holds its value at the break, so the message
      // names it and the toolbar is never looked up.
      RecyclerView appLangRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appLangRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_lang_view_tool;
      // SimpleToolbar is an app-defined class; the assignment from the generic lookup throws
      // ClassCastException if this id is bound to another widget type.
      SimpleToolbar appLangViewTool = ViewBindings.findChildViewById(rootView, id);
      if (appLangViewTool == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a ConstraintLayout fails here
      // even after both lookups succeed.
      return new ActivityAppLanguageBinding((ConstraintLayout) rootView, appLangRecyclerView,
          appLangViewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
