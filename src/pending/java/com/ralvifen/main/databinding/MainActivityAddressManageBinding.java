/*
 * Gives typed access to the main_activity_address_manage layout: its root ConstraintLayout plus
 * seven children, including an add button, a close icon, a list, its pull-to-refresh wrapper, a
 * title and an empty-state text. inflate builds the tree and delegates to bind. bind resolves the
 * seven ids one by one and stops at the first missing one. The resulting object holds only
 * references, so callers wire listeners and adapters onto these fields themselves.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityAddressManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressManageAdd;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final ConstraintLayout constraintTop;

  /**
   * The list sits in the same layout as swipeRefreshLayout. Callers typically set its adapter here
   * and toggle tvNoData themselves, because this class shows or hides nothing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNoData;

  public MainActivityAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressManageAdd, @NonNull AppCompatImageView btnClose,
      @NonNull ConstraintLayout constraintTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.addressManageAdd = addressManageAdd;
    this.btnClose = btnClose;
    this.constraintTop = constraintTop;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent.
    // Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.main_activity_address_manage, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAddressManageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in this fixed order, so when several views are missing, only the first of them
    // (starting with address_manage_add) is named in the exception.
    missingId: {
      id = R.id.address_manage_add;
      AppCompatTextView addressManageAdd = rootView.findViewById(id);
      if (addressManageAdd == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = rootView.findViewById(id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      AppCompatTextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new MainActivityAddressManageBinding((ConstraintLayout) rootView, addressManageAdd,
          btnClose, constraintTop, recyclerView, swipeRefreshLayout, title, tvNoData);
    }
    // The message carries the resource entry name, for example id/tv_no_data, instead of the raw
    // int, so a layout edit that drops a view can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
