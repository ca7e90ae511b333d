/*
 * Gives typed access to the layout_mood_list_pop_white layout: a ConstraintLayout root with an
 * AppCompatImageView (ivMoodPopBottomRight) and a RecyclerView (rvMoodIconList). Both inflate
 * overloads pass the inflated root to bind. bind looks up the image first and the list second,
 * then stores them in final fields. If either is absent, the call throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutMoodListPopWhiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoodPopBottomRight;

  @NonNull
  public final RecyclerView rvMoodIconList;

  @NonNull
  public static LayoutMoodListPopWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoodListPopWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching happens explicitly
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mood_list_pop_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutMoodListPopWhiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMoodPopBottomRight, @NonNull RecyclerView rvMoodIconList) {
    this.rootView = rootView;
    this.ivMoodPopBottomRight = ivMoodPopBottomRight;
    this.rvMoodIconList = rvMoodIconList;
  }

  @NonNull
  public static LayoutMoodListPopWhiteBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id` so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup; if only rv_mood_icon_list is missing, the exception
    // message names that id.
    missingId: {
      id = R.id.iv_mood_pop_bottom_right;
      AppCompatImageView ivMoodPopBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodPopBottomRight == null) {
        break missingId;
      }

      id = R.id.rv_mood_icon_list;
      RecyclerView rvMoodIconList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoodIconList == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views; a root that is not a
      // ConstraintLayout makes the cast throw ClassCastException.
      return new LayoutMoodListPopWhiteBinding((ConstraintLayout) rootView, ivMoodPopBottomRight,
          rvMoodIconList);
    }
    // getResourceName resolves the failed id so the message shows a resource name rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
