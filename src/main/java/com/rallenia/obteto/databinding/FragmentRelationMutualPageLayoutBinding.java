/*
 * Gives typed access to the refresh layout, list and network-error stub of the
 * fragment_relation_mutual_page_layout layout. inflate creates the tree and passes its root to
 * bind, which resolves refresh_layout, rv and vs_network_error in turn. bind returns a binding
 * only when all three are present. A missing view stops bind with a NullPointerException that
 * names its resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

public final class FragmentRelationMutualPageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Holds the ViewStub itself; ViewStub.inflate removes the stub from the hierarchy, so bind has
   * to run on the tree before the stub is inflated, or the vs_network_error lookup can come back
   * null.
   */
  @NonNull
  public final ViewStub vsNetworkError;

  private FragmentRelationMutualPageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv,
      @NonNull ViewStub vsNetworkError) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.vsNetworkError = vsNetworkError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationMutualPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationMutualPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by hand below so that bind
    // always gets the layout root, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_relation_mutual_page_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelationMutualPageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after both earlier lookups succeed, so a missing stub is reported by name
      // even when the refresh layout and list exist.
      id = R.id.vs_network_error;
      ViewStub vsNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (vsNetworkError == null) {
        break missingId;
      }

      return new FragmentRelationMutualPageLayoutBinding((ConstraintLayout) rootView, refreshLayout, rv,
          vsNetworkError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
