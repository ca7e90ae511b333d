/*
 * Binds an inflated item_profile_footprints_list layout: a ConstraintLayout root and seven child
 * views, each found once by ID and kept in a final public field. Callers either inflate through
 * one of the two overloads or hand an existing view to bind. Every path ends in bind, which
 * returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.R;

public final class ItemProfileFootprintsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class placed under R.id.divider satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBoopFeatured;

  @NonNull
  public final AppCompatImageView ivShowoffPositionIcon;

  /**
   * bind casts whatever view carries this ID to RoundImageView, so the layout must declare that
   * class or a subclass there.
   */
  @NonNull
  public final RoundImageView ivShowoffShotCut;

  @NonNull
  public final TextView tvShowoffName;

  @NonNull
  public final TextView tvShowoffPosition;

  @NonNull
  public final TextView tvShowoffTime;

  private ItemProfileFootprintsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivBoopFeatured,
      @NonNull AppCompatImageView ivShowoffPositionIcon, @NonNull RoundImageView ivShowoffShotCut,
      @NonNull TextView tvShowoffName, @NonNull TextView tvShowoffPosition,
      @NonNull TextView tvShowoffTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBoopFeatured = ivBoopFeatured;
    this.ivShowoffPositionIcon = ivShowoffPositionIcon;
    this.ivShowoffShotCut = ivShowoffShotCut;
    this.tvShowoffName = tvShowoffName;
    this.tvShowoffPosition = tvShowoffPosition;
    this.tvShowoffTime = tvShowoffTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileFootprintsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileFootprintsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_footprints_list, parent, false);
    // Attaching here, instead of passing true to the inflater, keeps root pointing at the layout's
    // own root rather than at parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileFootprintsListBinding bind(@NonNull View rootView) {
    // The first lookup that fails breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.divider;
      // Each assignment casts the found view to the declared type, so a view of the wrong class
      // under an ID throws ClassCastException rather than being reported as missing.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBoopFeatured;
      ImageView ivBoopFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivBoopFeatured == null) {
        break missingId;
      }

      id = R.id.ivShowoffPositionIcon;
      AppCompatImageView ivShowoffPositionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShowoffPositionIcon == null) {
        break missingId;
      }

      id = R.id.ivShowoffShotCut;
      RoundImageView ivShowoffShotCut = ViewBindings.findChildViewById(rootView, id);
      if (ivShowoffShotCut == null) {
        break missingId;
      }

      id = R.id.tvShowoffName;
      TextView tvShowoffName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffName == null) {
        break missingId;
      }

      id = R.id.tvShowoffPosition;
      TextView tvShowoffPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffPosition == null) {
        break missingId;
      }

      id = R.id.tvShowoffTime;
      TextView tvShowoffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowoffTime == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, so a wrong root type only surfaces
      // after every child has been found.
      return new ItemProfileFootprintsListBinding((ConstraintLayout) rootView, divider,
          ivBoopFeatured, ivShowoffPositionIcon, ivShowoffShotCut, tvShowoffName, tvShowoffPosition,
          tvShowoffTime);
    }
    // Reached only through a break. For example, if the first three views were found and
    // ivShowoffShotCut was not, id holds R.id.ivShowoffShotCut here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
