/*
 * Maps the thirteen views of the layout_virtual_toy_card_new_item3 layout onto final typed fields
 * for direct access. inflate inflates that layout and passes the root to bind, while bind can also
 * be called on a root inflated elsewhere. bind resolves every id in a fixed order and constructs
 * the binding only when all are present. If any is absent, it throws a NullPointerException
 * carrying the first missing id's resource name.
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
import com.rallenia.obteto.local.unity.widget.AutoFitFontTextView;

public final class LayoutVirtualToyCardNewItem3Binding implements ViewBinding {
  /**
   * Served by getRoot. The cast in bind means the layout's top view must be a ConstraintLayout, or
   * ClassCastException results.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is non-null after construction, because bind returns a binding only once each
   * lookup has found its view.
   */
  @NonNull
  public final Guideline guideLineAPostBottom;

  @NonNull
  public final Guideline guideLineAPostEnd;

  @NonNull
  public final Guideline guideLineAPostStart;

  @NonNull
  public final Guideline guideLineAPostTop;

  @NonNull
  public final Guideline guideLineH1;

  @NonNull
  public final Guideline guideLineV3;

  @NonNull
  public final Guideline guideNameLeft;

  @NonNull
  public final Guideline guideNameRight;

  @NonNull
  public final Guideline guideNameTop;

  @NonNull
  public final AppCompatImageView ivAPost;

  @NonNull
  public final AppCompatImageView ivVirtualToyCard;

  @NonNull
  public final AppCompatTextView tvCheckInDate;

  /**
   * The lookup result is cast implicitly to AutoFitFontTextView, so a view of another class under
   * tv_virtual_toy_card_name makes bind throw ClassCastException.
   */
  @NonNull
  public final AutoFitFontTextView tvVirtualToyCardName;

  private LayoutVirtualToyCardNewItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineAPostBottom, @NonNull Guideline guideLineAPostEnd,
      @NonNull Guideline guideLineAPostStart, @NonNull Guideline guideLineAPostTop,
      @NonNull Guideline guideLineH1, @NonNull Guideline guideLineV3,
      @NonNull Guideline guideNameLeft, @NonNull Guideline guideNameRight,
      @NonNull Guideline guideNameTop, @NonNull AppCompatImageView ivAPost,
      @NonNull AppCompatImageView ivVirtualToyCard, @NonNull AppCompatTextView tvCheckInDate,
      @NonNull AutoFitFontTextView tvVirtualToyCardName) {
    this.rootView = rootView;
    this.guideLineAPostBottom = guideLineAPostBottom;
    this.guideLineAPostEnd = guideLineAPostEnd;
    this.guideLineAPostStart = guideLineAPostStart;
    this.guideLineAPostTop = guideLineAPostTop;
    this.guideLineH1 = guideLineH1;
    this.guideLineV3 = guideLineV3;
    this.guideNameLeft = guideNameLeft;
    this.guideNameRight = guideNameRight;
    this.guideNameTop = guideNameTop;
    this.ivAPost = ivAPost;
    this.ivVirtualToyCard = ivVirtualToyCard;
    this.tvCheckInDate = tvCheckInDate;
    this.tvVirtualToyCardName = tvVirtualToyCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root without parent-built layout params, so its layout_
   * attributes do not apply.
   */
  @NonNull
  public static LayoutVirtualToyCardNewItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualToyCardNewItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout's root, which bind needs.
    // The parent still supplies layout params, and attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.layout_virtual_toy_card_new_item3, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any inflated root holding these ids. All views are resolved before the binding is
   * built.
   */
  @NonNull
  public static LayoutVirtualToyCardNewItem3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The first missing id in this order is the one reported. For example, with ivVirtualToyCard
      // and tv_virtual_toy_card_name both absent, the exit happens at ivVirtualToyCard.
      id = R.id.guideLineAPostBottom;
      Guideline guideLineAPostBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAPostBottom == null) {
        break missingId;
      }

      id = R.id.guideLineAPostEnd;
      Guideline guideLineAPostEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAPostEnd == null) {
        break missingId;
      }

      id = R.id.guideLineAPostStart;
      Guideline guideLineAPostStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAPostStart == null) {
        break missingId;
      }

      id = R.id.guideLineAPostTop;
      Guideline guideLineAPostTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineAPostTop == null) {
        break missingId;
      }

      id = R.id.guideLineH1;
      Guideline guideLineH1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineH1 == null) {
        break missingId;
      }

      id = R.id.guideLineV3;
      Guideline guideLineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineV3 == null) {
        break missingId;
      }

      id = R.id.guideNameLeft;
      Guideline guideNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideNameLeft == null) {
        break missingId;
      }

      id = R.id.guideNameRight;
      Guideline guideNameRight = ViewBindings.findChildViewById(rootView, id);
      if (guideNameRight == null) {
        break missingId;
      }

      id = R.id.guideNameTop;
      Guideline guideNameTop = ViewBindings.findChildViewById(rootView, id);
      if (guideNameTop == null) {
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

      id = R.id.tvCheckInDate;
      AppCompatTextView tvCheckInDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInDate == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_name;
      AutoFitFontTextView tvVirtualToyCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualToyCardName == null) {
        break missingId;
      }

      return new LayoutVirtualToyCardNewItem3Binding((ConstraintLayout) rootView,
          guideLineAPostBottom, guideLineAPostEnd, guideLineAPostStart, guideLineAPostTop,
          guideLineH1, guideLineV3, guideNameLeft, guideNameRight, guideNameTop, ivAPost,
          ivVirtualToyCard, tvCheckInDate, tvVirtualToyCardName);
    }
    // Resolves the int id to its package:type/name string so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // It is unchecked, so callers of bind and of both inflate methods get it without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
