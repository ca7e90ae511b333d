/*
 * Wraps an inflated card layout and gives typed references to its root ConstraintLayout and eight
 * required child views: three guidelines, three image views, a check-in date text view and an
 * AutoFitPathTextView. Both inflate overloads end in bind. bind looks up each child by id once, so
 * callers read the public fields instead of searching the view tree again. bind either returns an
 * instance with every field set or throws, so no field of a returned instance is null.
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
 * Every field is final and is set once by the private constructor, so a binding keeps pointing at
 * the same views for its whole life.
 */
public final class LayoutVirtualToyCardNewItem4Binding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView tvCheckInDate;

  @NonNull
  public final AutoFitPathTextView tvVirtualToyCardName;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private LayoutVirtualToyCardNewItem4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineCheckInDateLeft, @NonNull Guideline guideLineCheckInDateRight,
      @NonNull Guideline guideLineCheckInDateTop, @NonNull AppCompatImageView ivAPost,
      @NonNull AppCompatImageView ivVirtualToyCard,
      @NonNull AppCompatImageView ivVirtualToyCardForground,
      @NonNull AppCompatTextView tvCheckInDate,
      @NonNull AutoFitPathTextView tvVirtualToyCardName) {
    this.rootView = rootView;
    this.guideLineCheckInDateLeft = guideLineCheckInDateLeft;
    this.guideLineCheckInDateRight = guideLineCheckInDateRight;
    this.guideLineCheckInDateTop = guideLineCheckInDateTop;
    this.ivAPost = ivAPost;
    this.ivVirtualToyCard = ivVirtualToyCard;
    this.ivVirtualToyCardForground = ivVirtualToyCardForground;
    this.tvCheckInDate = tvCheckInDate;
    this.tvVirtualToyCardName = tvVirtualToyCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not added to
   * any view tree.
   */
  @NonNull
  public static LayoutVirtualToyCardNewItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent without adding the view. Whether to attach is then decided only by
    // attachToParent below.
    View root = inflater.inflate(R.layout.layout_virtual_toy_card_new_item4, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null and throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the exception is thrown after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem4Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a failed check breaks out with id still holding the
    // id of the view that was not found. Checks run in a fixed order, so if both the left
    // guideline and ivAPost are missing, only the left guideline's name is reported.
    missingId: {
      id = R.id.guideLineCheckInDateLeft;
      // findChildViewById searches the views below rootView, not rootView itself.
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

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new LayoutVirtualToyCardNewItem4Binding((ConstraintLayout) rootView,
          guideLineCheckInDateLeft, guideLineCheckInDateRight, guideLineCheckInDateTop, ivAPost,
          ivVirtualToyCard, ivVirtualToyCardForground, tvCheckInDate, tvVirtualToyCardName);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
