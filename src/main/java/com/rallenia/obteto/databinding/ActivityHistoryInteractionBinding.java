/*
 * Binds the activity_history_interaction layout, whose root must be a RelativeLayout. inflate
 * builds the tree and calls bind, which finds eight required views by id in a fixed order and then
 * constructs the binding. One of them is an included layout, which is stored as its own
 * IncludeNetErrorLayoutBinding rather than as a plain view. If any view is absent, bind stops with
 * an exception naming the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.widget.AutoPageErrorView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityHistoryInteractionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Holds the nested binding for the included layout, not the included view itself; the included
   * layout's own children are reached through this object.
   */
  @NonNull
  public final IncludeNetErrorLayoutBinding interactionErrorLayout;

  @NonNull
  public final RecyclerView listHistoryInteraction;

  @NonNull
  public final AutoPageErrorView pageErrorView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout topBarView;

  @NonNull
  public final TextView tvEmptyInteraction;

  @NonNull
  public final TextView userName;

  public ActivityHistoryInteractionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnBack,
      @NonNull IncludeNetErrorLayoutBinding interactionErrorLayout,
      @NonNull RecyclerView listHistoryInteraction, @NonNull AutoPageErrorView pageErrorView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout topBarView,
      @NonNull TextView tvEmptyInteraction, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.interactionErrorLayout = interactionErrorLayout;
    this.listHistoryInteraction = listHistoryInteraction;
    this.pageErrorView = pageErrorView;
    this.refreshLayout = refreshLayout;
    this.topBarView = topBarView;
    this.tvEmptyInteraction = tvEmptyInteraction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryInteractionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryInteractionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_history_interaction, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryInteractionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id first, so a null result breaks out with id pointing at the view
      // that is missing.
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.interaction_error_layout;
      // The include is located by its id as a plain View and null-checked before the nested bind
      // runs on it.
      View interactionErrorLayout = rootView.findViewById(id);
      if (interactionErrorLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the later lookups. Any
      // exception from it therefore leaves this bind before the remaining ids are checked.
      IncludeNetErrorLayoutBinding binding_interactionErrorLayout = IncludeNetErrorLayoutBinding.bind(interactionErrorLayout);

      id = R.id.list_history_interaction;
      RecyclerView listHistoryInteraction = rootView.findViewById(id);
      if (listHistoryInteraction == null) {
        break missingId;
      }

      id = R.id.page_error_view;
      AutoPageErrorView pageErrorView = rootView.findViewById(id);
      if (pageErrorView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      RelativeLayout topBarView = rootView.findViewById(id);
      if (topBarView == null) {
        break missingId;
      }

      id = R.id.tv_empty_interaction;
      TextView tvEmptyInteraction = rootView.findViewById(id);
      if (tvEmptyInteraction == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a wrong root type shows up as
      // ClassCastException only once all ids were found.
      return new ActivityHistoryInteractionBinding((RelativeLayout) rootView, btnBack,
          binding_interactionErrorLayout, listHistoryInteraction, pageErrorView, refreshLayout,
          topBarView, tvEmptyInteraction, userName);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
