/*
 * Binds the moment_story layout's list and switcher views to typed final fields. The inflate
 * methods produce the view tree and pass its root to bind. bind finds itemRecycler and
 * time_switcher by id and wraps them with the root, cast to LinearLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.view.StoryTimeSwitcher;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MomentStoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRecycler;

  @NonNull
  public final StoryTimeSwitcher timeSwitcher;

  public MomentStoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView itemRecycler,
      @NonNull StoryTimeSwitcher timeSwitcher) {
    this.rootView = rootView;
    this.itemRecycler = itemRecycler;
    this.timeSwitcher = timeSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up before the switcher. If both are absent, only itemRecycler is
      // reported, because the first null breaks out before time_switcher is tried.
      id = R.id.itemRecycler;
      RecyclerView itemRecycler = (RecyclerView) rootView.findViewById(id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.time_switcher;
      StoryTimeSwitcher timeSwitcher = (StoryTimeSwitcher) rootView.findViewById(id);
      if (timeSwitcher == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new MomentStoryBinding((LinearLayout) rootView, itemRecycler, timeSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
