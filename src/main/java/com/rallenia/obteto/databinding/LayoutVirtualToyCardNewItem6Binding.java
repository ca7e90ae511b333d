/*
 * Provides typed access to an inflated card layout: a root ConstraintLayout plus nine required
 * children, which are three guidelines, three image views, a nested ConstraintLayout named
 * limiter, a check-in date text view and an AutoFitPathTextView. inflate creates the view tree and
 * passes it to bind. bind finds every child once by id, in a fixed order, and throws on the first
 * one that is absent. A binding that is returned therefore has every field non-null and fixed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.unity.widget.AutoFitPathTextView;

/**
 * All view references are final and set only through the private constructor.
 */
public final class LayoutVirtualToyCardNewItem6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineCheckInDateLeft;

  @NonNull
  public final Guideline guideLineCheckInDateRight;

  @NonNull
  public final Guideline guideLineCheckInDateTop;

  @NonNull
  public final AppCompatImageView ivAPost;

  @NonNull
  public final AppCompatImageView ivVirtualToyCard;

  @NonNull
  public final AppCompatImageView ivVirtualToyCardForground;

  /**
   * A nested ConstraintLayout child, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout limiter;

  @NonNull
  public final AppCompatTextView tvCheckInDate;

  @NonNull
  public final AutoFitPathTextView tvVirtualToyCardName;

  /**
   * Private, so bind is the only source of instances and has already ensured no argument is null.
   */
  private LayoutVirtualToyCardNewItem6Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineCheckInDateLeft, @NonNull Guideline guideLineCheckInDateRight,
      @NonNull Guideline guideLineCheckInDateTop, @NonNull AppCompatImageView ivAPost,
      @NonNull AppCompatImageView ivVirtualToyCard,
      @NonNull AppCompatImageView ivVirtualToyCardForground, @NonNull ConstraintLayout limiter,
      @NonNull AppCompatTextView tvCheckInDate,
      @NonNull AutoFitPathTextView tvVirtualToyCardName) {
    this.rootView = rootView;
    this.guideLineCheckInDateLeft = guideLineCheckInDateLeft;
    this.guideLineCheckInDateRight = guideLineCheckInDateRight;
    this.guideLineCheckInDateTop = guideLineCheckInDateTop;
    this.ivAPost = ivAPost;
    this.ivVirtualToyCard = ivVirtualToyCard;
    this.ivVirtualToyCardForground = ivVirtualToyCardForground;
    this.limiter = limiter;
    this.tvCheckInDate = tvCheckInDate;
    this.tvVirtualToyCardName = tvVirtualToyCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem6Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent, so nothing is attached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so parent only shapes the layout params, and adding the
    // view is left to the attachToParent check.
    View root = inflater.inflate(R.layout.layout_virtual_toy_card_new_item6, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem6Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because id is updated just before each lookup, a break leaves it on the first view that
    // could not be found. Lookups follow the order below, so if ivVirtualToyCard and limiter are
    // both missing, only ivVirtualToyCard is named.
    missingId: {
      id = R.id.guideLineCheckInDateLeft;
      // findChildViewById checks descendants of rootView but not rootView itself.
      Guideline guideLineCheckInDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckInDateLeft == null) {
        break missingId;
      }

      id = R.id.guideLineCheckInDateRight;
      Guideline guideLineCheckInDateRight = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckInDateRight == null) {
        break missingId;
      }

      id = R.id.guideLineCheckInDateTop;
      Guideline guideLineCheckInDateTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineCheckInDateTop == null) {
        break missingId;
      }

      id = R.id.ivAPost;
      AppCompatImageView ivAPost = ViewBindings.findChildViewById(rootView, id);
      if (ivAPost == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card;
      AppCompatImageView ivVirtualToyCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualToyCard == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_forground;
      AppCompatImageView ivVirtualToyCardForground = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualToyCardForground == null) {
        break missingId;
      }

      id = R.id.limiter;
      ConstraintLayout limiter = ViewBindings.findChildViewById(rootView, id);
      if (limiter == null) {
        break missingId;
      }

      id = R.id.tvCheckInDate;
      AppCompatTextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_name;
      AutoFitPathTextView tvVirtualToyCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualToyCardName == null) {
        break missingId;
      }

      // Only reached once all nine views are found. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new LayoutVirtualToyCardNewItem6Binding((ConstraintLayout) rootView,
          guideLineCheckInDateLeft, guideLineCheckInDateRight, guideLineCheckInDateTop, ivAPost,
          ivVirtualToyCard, ivVirtualToyCardForground, limiter, tvCheckInDate, tvVirtualToyCardName);
    }
    // Looks up the package:type/entry name of the failing id so the message names the view.
    // getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
