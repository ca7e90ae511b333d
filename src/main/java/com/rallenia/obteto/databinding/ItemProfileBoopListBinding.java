/*
 * Binds the item_profile_boop_list layout to typed fields for a RoundImageView and a text view
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind. bind finds
 * the two children in order and either returns the holder or throws with the first missing id's
 * resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class ItemProfileBoopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivShowoffShotCut;

  @NonNull
  public final AppCompatTextView tvShowoffTime;

  private ItemProfileBoopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivShowoffShotCut, @NonNull AppCompatTextView tvShowoffTime) {
    this.rootView = rootView;
    this.ivShowoffShotCut = ivShowoffShotCut;
    this.tvShowoffTime = tvShowoffTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBoopListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBoopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.item_profile_boop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBoopListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivShowoffShotCut;
      // Typed as RoundImageView, so another view class under this id throws ClassCastException at
      // this assignment.
      RoundImageView ivShowoffShotCut = ViewBindings.findChildViewById(rootView, id);
      if (ivShowoffShotCut == null) {
        break missingId;
      }

      id = R.id.tvShowoffTime;
      AppCompatTextView tvShowoffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffTime == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemProfileBoopListBinding((ConstraintLayout) rootView, ivShowoffShotCut,
          tvShowoffTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
