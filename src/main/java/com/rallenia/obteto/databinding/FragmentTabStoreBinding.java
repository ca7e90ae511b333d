/*
 * Wraps the fragment_tab_store layout. inflate builds the view tree and passes its root to bind,
 * which finds the toolbar RelativeLayout and the title TextView by id and keeps them alongside the
 * FrameLayout root. Callers then use typed fields instead of repeated lookups, and getRoot returns
 * the top of the tree.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentTabStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentTabStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view, so parent only supplies layout
    // params. Attaching happens below, which means attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_tab_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentTabStoreBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentTabStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first miss. For example, with layout_toolbar present
    // and tv_title absent, id ends as R.id.tv_title and only that id is reported.
    missingId: {
      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a FrameLayout; any other root throws a
      // ClassCastException here.
      return new FragmentTabStoreBinding((FrameLayout) rootView, layoutToolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
