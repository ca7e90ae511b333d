/*
 * Binds the game_type_select_view layout to typed fields for its ConstraintLayout root and four
 * children: an AppCompatImageView, a RecyclerView and two TextViews. Either inflate overload
 * builds the tree and passes it to bind. bind checks the four ids one after another and either
 * returns a fully populated, unchanging holder or throws naming the first id it could not find.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class GameTypeSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDesc;

  @NonNull
  public final RecyclerView rcGames;

  @NonNull
  public final TextView tvGamesDesc;

  @NonNull
  public final TextView tvGamesTitle;

  /**
   * Private so that each instance comes from bind with all four views present.
   */
  private GameTypeSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDesc, @NonNull RecyclerView rcGames,
      @NonNull TextView tvGamesDesc, @NonNull TextView tvGamesTitle) {
    this.rootView = rootView;
    this.ivDesc = ivDesc;
    this.rcGames = rcGames;
    this.tvGamesDesc = tvGamesDesc;
    this.tvGamesTitle = tvGamesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTypeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attachment happens below, and attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.game_type_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTypeSelectViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The block exits early on the first null lookup, carrying that view's id to the throw after
    // it.
    missingId: {
      id = R.id.ivDesc;
      // findChildViewById yields null if no view under rootView has this id; a view of a different
      // class would throw ClassCastException instead.
      AppCompatImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.rcGames;
      RecyclerView rcGames = ViewBindings.findChildViewById(rootView, id);
      if (rcGames == null) {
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

      // Reached only after all four checks pass; the cast needs rootView to be a ConstraintLayout.
      return new GameTypeSelectViewBinding((ConstraintLayout) rootView, ivDesc, rcGames,
          tvGamesDesc, tvGamesTitle);
    }
    // Resolves the failing id to its resource name, so a layout missing, say, rcGames reports that
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
