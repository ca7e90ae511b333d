/*
 * Binds the contact-list layout to typed fields. Either inflate method builds the view tree from
 * R.layout.fragment_contact_list and hands its root to bind. bind looks up nine child views by id
 * in a fixed order and passes them, with the root, to the private constructor. Callers read the
 * public final fields directly, and getRoot returns the LinearLayout that was bound.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.fastindexrecycle.IndexFastScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUploadContactTop;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final LinearLayout flUploadContact;

  @NonNull
  public final ImageView ivContactEmpty;

  @NonNull
  public final LinearLayout llEmptyImage;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final IndexFastScrollRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentContactListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUploadContactTop, @NonNull FrameLayout emptyView,
      @NonNull LinearLayout flUploadContact, @NonNull ImageView ivContactEmpty,
      @NonNull LinearLayout llEmptyImage, @NonNull LinearLayout loadingView,
      @NonNull ProgressBar pbLoading, @NonNull IndexFastScrollRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    // Only bind calls this, and only after every lookup has succeeded, so none of these fields is
    // ever null.
    this.rootView = rootView;
    this.btnUploadContactTop = btnUploadContactTop;
    this.emptyView = emptyView;
    this.flUploadContact = flUploadContact;
    this.ivContactEmpty = ivContactEmpty;
    this.llEmptyImage = llEmptyImage;
    this.loadingView = loadingView;
    this.pbLoading = pbLoading;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root gets no layout params from a parent
    // and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; a non-null parent still supplies the root's layout params. A true attachToParent
    // needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if a view is missing the exception is thrown with
    // the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the id
    // that was just tried. For example, if empty_view is absent, btn_upload_contact_top was found
    // first, and the exception names empty_view.
    missingId: {
      id = R.id.btn_upload_contact_top;
      // findChildViewById searches the views below rootView. Its generic result is cast to this
      // local variable's type, so a view of another class under this id throws ClassCastException
      // instead of the missing-view exception.
      AppCompatButton btnUploadContactTop = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadContactTop == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_upload_contact;
      LinearLayout flUploadContact = ViewBindings.findChildViewById(rootView, id);
      if (flUploadContact == null) {
        break missingId;
      }

      id = R.id.iv_contact_empty;
      ImageView ivContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty_image;
      LinearLayout llEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyImage == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      IndexFastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new FragmentContactListBinding((LinearLayout) rootView, btnUploadContactTop,
          emptyView, flUploadContact, ivContactEmpty, llEmptyImage, loadingView, pbLoading,
          recyclerView, refreshLayout);
    }
    // getResourceName gives the full name, of the form package:id/empty_view, so the message names
    // the view itself rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
