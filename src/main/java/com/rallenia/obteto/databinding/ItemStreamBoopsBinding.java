/*
 * Wraps a FrameLayout-rooted layout holding a single InterceptTouchRecyclerView and exposes it as
 * rvStreamBoops. Inflation goes through bind, which looks the list up by id and builds the binding
 * only when it is found, otherwise throwing with the resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.InterceptTouchRecyclerView;

public final class ItemStreamBoopsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptTouchRecyclerView rvStreamBoops;

  @NonNull
  public static ItemStreamBoopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamBoopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself is told not to attach; attachment, if requested, happens via addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stream_boops, parent, false);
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

  private ItemStreamBoopsBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptTouchRecyclerView rvStreamBoops) {
    this.rootView = rootView;
    this.rvStreamBoops = rvStreamBoops;
  }

  @NonNull
  public static ItemStreamBoopsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvStreamBoops;
      InterceptTouchRecyclerView rvStreamBoops = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamBoops == null) {
        break missingId;
      }

      // ClassCastException here if the root view is not a FrameLayout.
      return new ItemStreamBoopsBinding((FrameLayout) rootView, rvStreamBoops);
    }
    // With one lookup, id here is always R.id.rvStreamBoops, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
