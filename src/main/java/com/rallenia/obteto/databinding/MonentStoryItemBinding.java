/*
 * Binds the monent_story_item layout's two image views to typed final fields. inflate builds the
 * tree and hands its root to bind. bind finds featured and storyBg by id and stores them with the
 * root, cast to ConstraintLayout, so a caller gets either all views or an exception.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MonentStoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView featured;

  @NonNull
  public final ImageView storyBg;

  public MonentStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featured, @NonNull ImageView storyBg) {
    this.rootView = rootView;
    this.featured = featured;
    this.storyBg = storyBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonentStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monent_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonentStoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // featured is checked first. If it is missing, storyBg is never looked up, and the exception
      // names featured.
      id = R.id.featured;
      ImageView featured = (ImageView) rootView.findViewById(id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.storyBg;
      ImageView storyBg = (ImageView) rootView.findViewById(id);
      if (storyBg == null) {
        break missingId;
      }

      // Each field is set exactly once here and is final, so one binding stays tied to one
      // inflated tree.
      return new MonentStoryItemBinding((ConstraintLayout) rootView, featured, storyBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
