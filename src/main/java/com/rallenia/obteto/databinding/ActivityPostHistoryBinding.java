/*
 * Binds the activity_post_history layout: a ConstraintLayout with a back image view, a
 * SmartRefreshLayout, a RecyclerView and a title TextView. inflate creates the view tree, and bind
 * finds those four children in a fixed order, building the holder only after every lookup
 * succeeds. The fields are final and non-null, so callers can use them directly once an instance
 * exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPostHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final TextView tvTitle;

  private ActivityPostHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.refreshLayout = refreshLayout;
    this.rvRecycler = rvRecycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // The optional attach happens just after.
    View root = inflater.inflate(R.layout.activity_post_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_back, refreshLayout, rvRecycler, tv_title. If both rvRecycler
    // and tv_title are absent, only rvRecycler is reported, because the first failure leaves the
    // block.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor receives the views in the same order they were looked up. The root cast
      // requires the layout's root to be a ConstraintLayout.
      return new ActivityPostHistoryBinding((ConstraintLayout) rootView, btnBack, refreshLayout,
          rvRecycler, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
