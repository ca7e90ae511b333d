/*
 * Binds the game_config layout, keeping its ConstraintLayout root and two custom children, a
 * GameTypesView and a GameDescView, as typed fields. Both inflate overloads funnel into bind,
 * which looks up the two ids and either builds the holder or throws naming the missing id.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;
import com.rallenia.obteto.live.ui.widget.GameDescView;
import com.rallenia.obteto.live.ui.widget.GameTypesView;

public final class GameConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameTypesView gameListView;

  @NonNull
  public final GameDescView llGameConfigContent;

  /**
   * Private so instances come only from bind, after both children have been found.
   */
  private GameConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameTypesView gameListView, @NonNull GameDescView llGameConfigContent) {
    this.rootView = rootView;
    this.gameListView = gameListView;
    this.llGameConfigContent = llGameConfigContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // gameListView is checked first, so if both views are absent the error names its id, not
    // llGameConfigContent's.
    missingId: {
      id = R.id.gameListView;
      // A view with this id but another class throws ClassCastException here instead of yielding
      // null.
      GameTypesView gameListView = ViewBindings.findChildViewById(rootView, id);
      if (gameListView == null) {
        break missingId;
      }

      id = R.id.llGameConfigContent;
      GameDescView llGameConfigContent = ViewBindings.findChildViewById(rootView, id);
      if (llGameConfigContent == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new GameConfigBinding((ConstraintLayout) rootView, gameListView, llGameConfigContent);
    }
    // Converts the id left from the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
