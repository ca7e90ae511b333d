/*
 * Gives typed access to the fragment_stream_list layout under a FrameLayout root: a
 * LottieAnimationView, a RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, and hand it to bind. bind looks up the three
 * children before constructing the binding, so every field of an instance is non-null and never
 * changes.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStreamListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the Lottie animation view from the airbnb library, bound by the lottieFirstLoading ID.
   */
  @NonNull
  public final LottieAnimationView lottieFirstLoading;

  @NonNull
  public final RecyclerView rvStreamList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentStreamListBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieFirstLoading, @NonNull RecyclerView rvStreamList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.lottieFirstLoading = lottieFirstLoading;
    this.rvStreamList = rvStreamList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentStreamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root, which bind needs, and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_stream_list, parent, false);
    // Callers passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreamListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order lottieFirstLoading, rvStreamList, smartRefresh. A view of the
    // wrong type for its field throws ClassCastException on assignment instead of the missing-view
    // error.
    missingId: {
      id = R.id.lottieFirstLoading;
      LottieAnimationView lottieFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieFirstLoading == null) {
        break missingId;
      }

      id = R.id.rvStreamList;
      RecyclerView rvStreamList = ViewBindings.findChildViewById(rootView, id);
      if (rvStreamList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all three children exist. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new FragmentStreamListBinding((FrameLayout) rootView, lottieFirstLoading, rvStreamList,
          smartRefresh);
    }
    // id names the failed lookup. For example, if rvStreamList is absent, the message gives that
    // full resource name and smartRefresh is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
