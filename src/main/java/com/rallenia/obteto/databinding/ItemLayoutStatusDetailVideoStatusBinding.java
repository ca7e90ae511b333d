/*
 * Binds the video-status item layout, whose root is a RoundRectLayout containing a player
 * FrameLayout and a StatusVideoPrepareView. inflate creates the tree, optionally adds it to the
 * given parent, then calls bind. bind casts the root, looks up both children in a fixed order and
 * returns them together only if every one is present. The first missing child stops the lookups,
 * and its ID is named in the thrown NullPointerException.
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

public final class ItemLayoutStatusDetailVideoStatusBinding implements ViewBinding {
  @NonNull
  private final RoundRectLayout rootView;

  /**
   * Refers to the same RoundRectLayout as rootView and getRoot().
   */
  @NonNull
  public final RoundRectLayout clStatusRoot;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  private ItemLayoutStatusDetailVideoStatusBinding(@NonNull RoundRectLayout rootView,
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
  public static ItemLayoutStatusDetailVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStatusDetailVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the view joins parent only through the addView below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_status_detail_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStatusDetailVideoStatusBinding bind(@NonNull View rootView) {
    // A root that is not a RoundRectLayout fails here with ClassCastException, before any child is
    // looked up.
    RoundRectLayout clStatusRoot = (RoundRectLayout) rootView;

    // id holds the view being looked up, so a failed lookup reports that view.
    int id;
    // Lookups run player_container first, then prepare_view. If both are missing, the break at the
    // first one leaves id as player_container, so the message names that ID alone.
    missingId: {
      id = R.id.player_container;
      FrameLayout playerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // id is reassigned just before each lookup, so after a break it always names the view that
      // was not found.
      id = R.id.prepare_view;
      StatusVideoPrepareView prepareView = (StatusVideoPrepareView) ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      return new ItemLayoutStatusDetailVideoStatusBinding((RoundRectLayout) rootView, clStatusRoot,
          playerContainer, prepareView);
    }
    // Only the failure path gets here; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
