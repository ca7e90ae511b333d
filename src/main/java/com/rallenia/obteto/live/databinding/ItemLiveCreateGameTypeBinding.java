/*
 * Wraps the item_live_create_game_type layout in an object holding its root and three child views.
 * Both inflate methods load the layout and pass the root to bind. bind finds each child by id and
 * builds the holder only when all three exist; otherwise it throws, so a caller never gets a
 * partly filled instance. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.live.R;
import com.rallenia.obteto.local.post.view.RoundRectLayout;

public final class ItemLiveCreateGameTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGameTypeIcon;

  @NonNull
  public final AppCompatImageView ivSelectStatus;

  @NonNull
  public final RoundRectLayout rlGameTypeIcon;

  private ItemLiveCreateGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGameTypeIcon, @NonNull AppCompatImageView ivSelectStatus,
      @NonNull RoundRectLayout rlGameTypeIcon) {
    this.rootView = rootView;
    this.ivGameTypeIcon = ivGameTypeIcon;
    this.ivSelectStatus = ivSelectStatus;
    this.rlGameTypeIcon = rlGameTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCreateGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCreateGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only lends its layout params,
    // and the addView call below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_create_game_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCreateGameTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first missing view; for example, if the icon is found but ivSelectStatus is not,
    // the message names ivSelectStatus and rl_game_type_icon is never searched.
    missingId: {
      id = R.id.iv_game_type_icon;
      ShapeableImageView ivGameTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      AppCompatImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.rl_game_type_icon;
      RoundRectLayout rlGameTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlGameTypeIcon == null) {
        break missingId;
      }

      return new ItemLiveCreateGameTypeBinding((ConstraintLayout) rootView, ivGameTypeIcon,
          ivSelectStatus, rlGameTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
