/*
 * Binds the interactive pager layout: a RelativeLayout root holding a subscribe label with its
 * FrameLayout background, a SmartRefreshLayout and a RecyclerView. inflate creates the root and
 * delegates to bind, which resolves the four children by id and builds the binding only when all
 * are present.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RcExtInteractivePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView obtetoVipSubscribe;

  @NonNull
  public final FrameLayout obtetoVipSubscribeBg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Looked up by id rv_emoji, so the field name and the id differ.
   */
  @NonNull
  public final RecyclerView rvEmoji;

  @NonNull
  public static RcExtInteractivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; when attachToParent is true it must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.rc_ext_interactive_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast done in bind.
    return rootView;
  }

  private RcExtInteractivePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView obtetoVipSubscribe, @NonNull FrameLayout obtetoVipSubscribeBg,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.obtetoVipSubscribe = obtetoVipSubscribe;
    this.obtetoVipSubscribeBg = obtetoVipSubscribeBg;
    this.refreshLayout = refreshLayout;
    this.rvEmoji = rvEmoji;
  }

  @NonNull
  public static RcExtInteractivePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is obtetoVipSubscribe, obtetoVipSubscribeBg, refreshLayout, rv_emoji. With several
    // views absent, only the first in this order is reported.
    missingId: {
      id = R.id.obtetoVipSubscribe;
      TextView obtetoVipSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (obtetoVipSubscribe == null) {
        break missingId;
      }

      id = R.id.obtetoVipSubscribeBg;
      FrameLayout obtetoVipSubscribeBg = ViewBindings.findChildViewById(rootView, id);
      if (obtetoVipSubscribeBg == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoji == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException, though
      // only after all four lookups succeeded.
      return new RcExtInteractivePagerBinding((RelativeLayout) rootView, obtetoVipSubscribe,
          obtetoVipSubscribeBg, refreshLayout, rvEmoji);
    }
    // The name comes from the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
