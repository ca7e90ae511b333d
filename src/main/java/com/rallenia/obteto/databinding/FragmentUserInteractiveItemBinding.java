/*
 * Binds the fragment_user_interactive_item layout. Its FrameLayout root holds a RecyclerView
 * (rv_interactive), a SmartRefreshLayout (srl_interactive) and two views, vs_network_empty and
 * vs_network_error, that are bound through LayoutInteractivePageEmptyBinding and
 * IncludeNetErrorLayoutContentStreamBinding. bind finds the four views in order and wraps the last
 * two in those nested bindings, so those fields expose nested bindings rather than raw views. A
 * missing id stops bind with a NullPointerException naming it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentUserInteractiveItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInteractive;

  @NonNull
  public final SmartRefreshLayout srlInteractive;

  /**
   * Holds a nested binding built from the view found under vs_network_empty, not that view itself.
   */
  @NonNull
  public final LayoutInteractivePageEmptyBinding vsNetworkEmpty;

  @NonNull
  public final IncludeNetErrorLayoutContentStreamBinding vsNetworkError;

  public FragmentUserInteractiveItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvInteractive, @NonNull SmartRefreshLayout srlInteractive,
      @NonNull LayoutInteractivePageEmptyBinding vsNetworkEmpty,
      @NonNull IncludeNetErrorLayoutContentStreamBinding vsNetworkError) {
    this.rootView = rootView;
    this.rvInteractive = rvInteractive;
    this.srlInteractive = srlInteractive;
    this.vsNetworkEmpty = vsNetworkEmpty;
    this.vsNetworkError = vsNetworkError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInteractiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInteractiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_interactive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInteractiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_interactive;
      RecyclerView rvInteractive = rootView.findViewById(id);
      if (rvInteractive == null) {
        break missingId;
      }

      id = R.id.srl_interactive;
      SmartRefreshLayout srlInteractive = rootView.findViewById(id);
      if (srlInteractive == null) {
        break missingId;
      }

      id = R.id.vs_network_empty;
      // Looked up as a plain View because it is only handed to the nested binding's bind. A null
      // result breaks out before that bind is called.
      View vsNetworkEmpty = rootView.findViewById(id);
      if (vsNetworkEmpty == null) {
        break missingId;
      }
      // This nested bind runs before vs_network_error is searched. Any exception thrown inside it
      // ends this call before the later lookup.
      LayoutInteractivePageEmptyBinding binding_vsNetworkEmpty = LayoutInteractivePageEmptyBinding.bind(vsNetworkEmpty);

      id = R.id.vs_network_error;
      View vsNetworkError = rootView.findViewById(id);
      if (vsNetworkError == null) {
        break missingId;
      }
      IncludeNetErrorLayoutContentStreamBinding binding_vsNetworkError = IncludeNetErrorLayoutContentStreamBinding.bind(vsNetworkError);

      return new FragmentUserInteractiveItemBinding((FrameLayout) rootView, rvInteractive,
          srlInteractive, binding_vsNetworkEmpty, binding_vsNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
