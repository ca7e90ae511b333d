/*
 * Inflates the layout_stream_refresh_header resource and gives typed access to its FrameLayout
 * root and two required children, an image view and a text view. Both inflate overloads end in
 * bind, which looks up each child by id and throws if one is absent. A returned instance therefore
 * holds non-null references for its whole life.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutStreamRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView loadingView;

  @NonNull
  public final TextView tvLoadingHint;

  @NonNull
  public static LayoutStreamRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStreamRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stream_refresh_header, parent, false);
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

  private LayoutStreamRefreshHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView loadingView, @NonNull TextView tvLoadingHint) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvLoadingHint = tvLoadingHint;
  }

  @NonNull
  public static LayoutStreamRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view for the error message.
    missingId: {
      id = R.id.loading_view;
      AppCompatImageView loadingView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvLoadingHint;
      TextView tvLoadingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      return new LayoutStreamRefreshHeaderBinding((FrameLayout) rootView, loadingView,
          tvLoadingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
