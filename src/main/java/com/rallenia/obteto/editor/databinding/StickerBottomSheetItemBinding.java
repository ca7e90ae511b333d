/*
 * Binds a tree with a FrameLayout root that holds a RecyclerView, a SmartRefreshLayout and an
 * inner FrameLayout, all exposed as fields. Callers inflate the layout or pass an existing root to
 * bind. bind resolves the three ids in order and throws with the first unresolved id's resource
 * name.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class StickerBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rvRecyclerContainer;

  private StickerBottomSheetItemBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout rvRecyclerContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvRecyclerContainer = rvRecyclerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true calls addView on parent, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.sticker_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerBottomSheetItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // Each lookup searches every descendant below the root, so how these three views nest inside
      // one another does not affect whether they are found.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecyclerContainer;
      FrameLayout rvRecyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after the three lookups succeed, so a
      // missing child is reported before a wrong root type.
      return new StickerBottomSheetItemBinding((FrameLayout) rootView, recyclerView, refreshLayout,
          rvRecyclerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
