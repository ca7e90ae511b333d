/*
 * Holds the layout_mood_list_pop_black tree as a ConstraintLayout root plus the
 * iv_mood_pop_bottom_right image view and the rv_mood_icon_list RecyclerView. Creation flows one
 * way: an inflate overload produces the view tree, and bind finds the two children and builds the
 * instance. bind throws rather than returning a partial object, so callers can use every field
 * without null checks.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutMoodListPopBlackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoodPopBottomRight;

  @NonNull
  public final RecyclerView rvMoodIconList;

  public LayoutMoodListPopBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMoodPopBottomRight, @NonNull RecyclerView rvMoodIconList) {
    this.rootView = rootView;
    this.ivMoodPopBottomRight = ivMoodPopBottomRight;
    this.rvMoodIconList = rvMoodIconList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoodListPopBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoodListPopBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater itself; when attachToParent is true, addView
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_mood_list_pop_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoodListPopBlackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and findViewById searches the whole subtree under rootView, so
    // the image view is checked before the list. If both are absent, only iv_mood_pop_bottom_right
    // is named in the error.
    missingId: {
      id = R.id.iv_mood_pop_bottom_right;
      AppCompatImageView ivMoodPopBottomRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivMoodPopBottomRight == null) {
        break missingId;
      }

      id = R.id.rv_mood_icon_list;
      RecyclerView rvMoodIconList = (RecyclerView) rootView.findViewById(id);
      if (rvMoodIconList == null) {
        break missingId;
      }

      // The root cast is made only after both children resolve, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new LayoutMoodListPopBlackBinding((ConstraintLayout) rootView, ivMoodPopBottomRight,
          rvMoodIconList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
