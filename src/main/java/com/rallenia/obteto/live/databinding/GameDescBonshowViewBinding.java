/*
 * Binds the game_desc_bonshow_view layout into an immutable holder of its ConstraintLayout root, a
 * RecyclerView and two TextViews. The inflate overloads create the tree and pass it to bind. bind
 * resolves the three ids in order and returns the holder only if all exist, otherwise it throws
 * with the first missing id's name.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class GameDescBonshowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopics;

  @NonNull
  public final TextView tvGamesDesc;

  @NonNull
  public final TextView tvGamesTitle;

  /**
   * Private, so the only path to an instance is bind with all three views verified non-null.
   */
  private GameDescBonshowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopics, @NonNull TextView tvGamesDesc,
      @NonNull TextView tvGamesTitle) {
    this.rootView = rootView;
    this.rvTopics = rvTopics;
    this.tvGamesDesc = tvGamesDesc;
    this.tvGamesTitle = tvGamesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDescBonshowViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDescBonshowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.game_desc_bonshow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDescBonshowViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in the order rvTopics, tvGamesDesc, tvGamesTitle, so the earliest absent one
    // determines the id in the error.
    missingId: {
      id = R.id.rvTopics;
      // Returns null when no view under rootView has this id; a mismatched view class throws
      // ClassCastException on assignment.
      RecyclerView rvTopics = ViewBindings.findChildViewById(rootView, id);
      if (rvTopics == null) {
        break missingId;
      }

      id = R.id.tvGamesDesc;
      TextView tvGamesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesDesc == null) {
        break missingId;
      }

      id = R.id.tvGamesTitle;
      TextView tvGamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGamesTitle == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; rootView must be a ConstraintLayout for the
      // cast.
      return new GameDescBonshowViewBinding((ConstraintLayout) rootView, rvTopics, tvGamesDesc,
          tvGamesTitle);
    }
    // Looks up the resource name of the id left by the failed step so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
