/*
 * Binds one inflated layout rooted in a ConstraintLayout to typed fields for two AppCompat image
 * views, a ShapeableImageView, a nested ConstraintLayout and an AppCompat text view. Callers get
 * an instance either from inflate, which creates the tree from its layout resource, or from bind
 * on a view they already have; both paths end in the same five lookups. The fields are final and
 * set once by the private constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class LayoutBuzzFlowItemCoverProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivBonStateShortcut;

  @NonNull
  public final AppCompatImageView acivBonStateType;

  @NonNull
  public final ShapeableImageView acivBonStateTypeBg;

  @NonNull
  public final ConstraintLayout clBonStateType;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public static LayoutBuzzFlowItemCoverProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only for layout params; the addView below does the
    // attaching, so bind always gets the new root.
    View root = inflater.inflate(R.layout.layout_buzz_flow_item_cover_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind was given, typed as ConstraintLayout.
    return rootView;
  }

  private LayoutBuzzFlowItemCoverProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivBonStateShortcut, @NonNull AppCompatImageView acivBonStateType,
      @NonNull ShapeableImageView acivBonStateTypeBg, @NonNull ConstraintLayout clBonStateType,
      @NonNull AppCompatTextView tvAddress) {
    this.rootView = rootView;
    this.acivBonStateShortcut = acivBonStateShortcut;
    this.acivBonStateType = acivBonStateType;
    this.acivBonStateTypeBg = acivBonStateTypeBg;
    this.clBonStateType = clBonStateType;
    this.tvAddress = tvAddress;
  }

  @NonNull
  public static LayoutBuzzFlowItemCoverProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing the exception names
      // only the first, here aciv_bon_state_shortcut before the others.
      id = R.id.aciv_bon_state_shortcut;
      AppCompatImageView acivBonStateShortcut = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateShortcut == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type;
      AppCompatImageView acivBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateType == null) {
        break missingId;
      }

      id = R.id.aciv_bon_state_type_bg;
      ShapeableImageView acivBonStateTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (acivBonStateTypeBg == null) {
        break missingId;
      }

      id = R.id.cl_bon_state_type;
      ConstraintLayout clBonStateType = ViewBindings.findChildViewById(rootView, id);
      if (clBonStateType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast of the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new LayoutBuzzFlowItemCoverProfileBinding((ConstraintLayout) rootView,
          acivBonStateShortcut, acivBonStateType, acivBonStateTypeBg, clBonStateType, tvAddress);
    }
    // getResourceName turns the integer id into its package, type and entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
