/*
 * Binds the multi-picture list screen layout, rooted in a ConstraintLayout, to its publish button,
 * re-choose button and picture RecyclerView. inflate creates the tree from the layout resource
 * and, if asked, adds it to a parent before passing it to bind. bind can also wrap a tree inflated
 * elsewhere. Construction succeeds only after all three views have been found, so no public field
 * is ever null.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class ActivityMultiPicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnPublishPics;

  @NonNull
  public final LinearLayout btnReChoose;

  @NonNull
  public final RecyclerView picListView;

  private ActivityMultiPicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnPublishPics, @NonNull LinearLayout btnReChoose,
      @NonNull RecyclerView picListView) {
    this.rootView = rootView;
    this.btnPublishPics = btnPublishPics;
    this.btnReChoose = btnReChoose;
    this.picListView = picListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that place the root themselves: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added twice; addView below does the attach.
    View root = inflater.inflate(R.layout.activity_multi_pic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view; id is set before each one,
    // so the exception below names that view.
    missingId: {
      id = R.id.btn_publish_pics;
      FrameLayout btnPublishPics = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishPics == null) {
        break missingId;
      }

      id = R.id.btn_reChoose;
      LinearLayout btnReChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnReChoose == null) {
        break missingId;
      }

      id = R.id.pic_list_view;
      RecyclerView picListView = ViewBindings.findChildViewById(rootView, id);
      if (picListView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityMultiPicListBinding((ConstraintLayout) rootView, btnPublishPics,
          btnReChoose, picListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
