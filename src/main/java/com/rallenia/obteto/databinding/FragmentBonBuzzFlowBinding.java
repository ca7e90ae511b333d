/*
 * Holds typed references to three views of one layout whose root is a FrameLayout: inflate builds
 * the tree and hands it to bind, and bind looks up each view, constructing the binding only if all
 * three exist and otherwise throwing with the missing id's name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentBonBuzzFlowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvBon;

  @NonNull
  public final TextView tvLoading;

  private FragmentBonBuzzFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvBon, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.rvBon = rvBon;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonBuzzFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonBuzzFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent here rather than by the inflater; a true attachToParent with a
    // null parent fails on this addView.
    View root = inflater.inflate(R.layout.fragment_bon_buzz_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonBuzzFlowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Lookups run in declaration order, so with ll_loading and tv_loading both absent the
    // exception names ll_loading.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rv_bon;
      RecyclerView rvBon = ViewBindings.findChildViewById(rootView, id);
      if (rvBon == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a FrameLayout fails
      // with ClassCastException here.
      return new FragmentBonBuzzFlowBinding((FrameLayout) rootView, llLoading, rvBon, tvLoading);
    }
    // getResourceName maps the int id to its resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
