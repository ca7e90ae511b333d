/*
 * Keeps typed references to the network error layout: the root LinearLayout and the retry
 * LoadingButton. inflate builds the layout and hands the root to bind, which looks up the retry
 * button by id and throws, naming that id, if it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LoadingButton;

public final class IncludeNetErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LoadingButton requestRetry;

  private IncludeNetErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull LoadingButton requestRetry) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.requestRetry = requestRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNetErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_net_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNetErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as errorLayout, so errorLayout and rootView refer to the same
      // object; no lookup is made and this step cannot fail.
      LinearLayout errorLayout = (LinearLayout) rootView;

      // request_retry is the only required child, so its absence is the single case that reaches
      // the throw below.
      id = R.id.request_retry;
      LoadingButton requestRetry = ViewBindings.findChildViewById(rootView, id);
      if (requestRetry == null) {
        break missingId;
      }

      return new IncludeNetErrorLayoutBinding((LinearLayout) rootView, errorLayout, requestRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
