/*
 * Holds typed references to the views of the item_layout_status_detail_live_status layout: a root
 * RoundRectLayout, a FrameLayout and a StatusVideoPrepareView. Inflation always goes through bind,
 * which requires player_container and then prepare_view, and throws naming the first one it cannot
 * find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;

public final class ItemLayoutStatusDetailLiveStatusBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final RoundRectLayout clStatusRoot;

  /**
   * Looked up under player_container; every instance holds it non-null because bind throws
   * otherwise.
   */
  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  private ItemLayoutStatusDetailLiveStatusBinding(@NonNull RoundRectLayout rootView,
      @NonNull RoundRectLayout clStatusRoot, @NonNull FrameLayout playerContainer,
      @NonNull StatusVideoPrepareView prepareView) {
    this.rootView = rootView;
    this.clStatusRoot = clStatusRoot;
    this.playerContainer = playerContainer;
    this.prepareView = prepareView;
  }

  @Override
  @NonNull
  public RoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStatusDetailLiveStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailLiveStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it; attachToParent true then adds it exactly once, through addView.
    View root = inflater.inflate(R.layout.item_layout_status_detail_live_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusDetailLiveStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view error.
      RoundRectLayout clStatusRoot = (RoundRectLayout) rootView;

      id = R.id.player_container;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      return new ItemLayoutStatusDetailLiveStatusBinding((RoundRectLayout) rootView, clStatusRoot,
          playerContainer, prepareView);
    }
    // id holds whichever of the two IDs broke out, e.g. prepare_view when the player container was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
