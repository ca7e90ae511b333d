/*
 * Binds the rc_ext_interactive_pager layout, whose root must be a RelativeLayout, to a holder
 * exposing its refresh layout and its emoji RecyclerView. inflate creates the tree and passes it
 * to bind, which checks both children in order and throws an exception naming the first one not
 * found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.RootBinding;

public final class RcExtInteractivePagerBinding implements RootBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEmoji;

  public RcExtInteractivePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvEmoji) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvEmoji = rvEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractivePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractivePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params; the
    // separate addView then attaches it only when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.rc_ext_interactive_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractivePagerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just looked up; refreshLayout is checked before
    // rv_emoji, so if both are absent the message names refreshLayout.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_emoji;
      RecyclerView rvEmoji = rootView.findViewById(id);
      if (rvEmoji == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new RcExtInteractivePagerBinding((RelativeLayout) rootView, refreshLayout, rvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
