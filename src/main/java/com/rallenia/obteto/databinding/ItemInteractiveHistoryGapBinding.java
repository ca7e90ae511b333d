/*
 * Inflates item_interactive_history_gap and binds its FrameLayout root to the LinearLayout with id
 * ll_history. Both inflate overloads route through bind, which finds that child and is the only
 * caller of the private constructor, so llHistory is never null on a returned binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemInteractiveHistoryGapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public static ItemInteractiveHistoryGapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveHistoryGapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for generating the root's layout params; with attach false the call
    // returns the root itself, which bind needs, and attachment is done separately.
    View root = inflater.inflate(R.layout.item_interactive_history_gap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ItemInteractiveHistoryGapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHistory) {
    this.rootView = rootView;
    this.llHistory = llHistory;
  }

  @NonNull
  public static ItemInteractiveHistoryGapBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id still in "id".
    int id;
    missingId: {
      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      return new ItemInteractiveHistoryGapBinding((FrameLayout) rootView, llHistory);
    }
    // With a single lookup, the only possible message names ll_history, as a package:id/ll_history
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
