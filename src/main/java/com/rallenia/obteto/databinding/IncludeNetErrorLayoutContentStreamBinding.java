/*
 * Binds the content stream variant of the error layout, which adds an error TextView alongside the
 * retry button. Both inflate overloads end in bind. bind treats the root as errorLayout, then
 * looks up request_retry and tv_error in that order. The first one not found is named in the
 * thrown NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LoadingButton;

public final class IncludeNetErrorLayoutContentStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LoadingButton requestRetry;

  @NonNull
  public final TextView tvError;

  private IncludeNetErrorLayoutContentStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull LoadingButton requestRetry,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.requestRetry = requestRetry;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetErrorLayoutContentStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNetErrorLayoutContentStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same R.id.request_retry constant as the plain error layout is used, but lookups stay
    // within the root given to bind, so the two layouts do not interfere.
    View root = inflater.inflate(R.layout.include_net_error_layout_content_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNetErrorLayoutContentStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // errorLayout is the root cast again; it aliases rootView rather than being a separate
      // child.
      LinearLayout errorLayout = (LinearLayout) rootView;

      id = R.id.request_retry;
      LoadingButton requestRetry = ViewBindings.findChildViewById(rootView, id);
      if (requestRetry == null) {
        break missingId;
      }

      // If both children are missing, only request_retry is reported, because the block exits at
      // the first failed lookup.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new IncludeNetErrorLayoutContentStreamBinding((LinearLayout) rootView, errorLayout,
          requestRetry, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
