/*
 * Wraps R.layout.view_link_share_bottom in a typed holder. Its root must be a LinearLayout, which
 * is exposed both through getRoot and as llShareBottom, and bind looks up the single RecyclerView
 * child rv_share. inflate delegates to bind, which returns a populated instance or throws when
 * rv_share is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewLinkShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind takes it from the cast of the root, not from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final RecyclerView rvShare;

  private ViewLinkShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareBottom, @NonNull RecyclerView rvShare) {
    this.rootView = rootView;
    this.llShareBottom = llShareBottom;
    this.rvShare = rvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only shapes layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_link_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkShareBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // No lookup is made for this view, so it can never trigger the missing-view error. A root
      // that is not a LinearLayout fails here with a ClassCastException instead.
      LinearLayout llShareBottom = (LinearLayout) rootView;

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      return new ViewLinkShareBottomBinding((LinearLayout) rootView, llShareBottom, rvShare);
    }
    // rv_share is the only id that can reach this point, because it is the only lookup inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
