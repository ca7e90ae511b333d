/*
 * Binds the clothing-assets fragment layout, a FrameLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an empty-state view, into one object with typed fields. inflate creates
 * the view tree and passes it to bind, which resolves rv, srl and vEmpty in that order and fails
 * on the first one missing. The result is immutable and holds the views it found.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.widget.CommonEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PurseFragmentAssetsClothingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonEmptyView vEmpty;

  private PurseFragmentAssetsClothingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srl, @NonNull CommonEmptyView vEmpty) {
    this.rootView = rootView;
    this.rv = rv;
    this.srl = srl;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseFragmentAssetsClothingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseFragmentAssetsClothingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.purse_fragment_assets_clothing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseFragmentAssetsClothingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If srl is absent while rv was found, id still equals R.id.srl at the break, so the exception
    // below names srl, not rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.v_empty;
      CommonEmptyView vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails with
      // ClassCastException after all three lookups pass.
      return new PurseFragmentAssetsClothingBinding((FrameLayout) rootView, rv, srl, vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
