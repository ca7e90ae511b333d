/*
 * Binds the item_gift_present1 layout to typed fields: a ConstraintLayout root, a gift image, a
 * price LinearLayout and three TextViews. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up the five child ids in a fixed order and either builds the instance or
 * throws, naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemGiftPresent1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root into clyRoot instead of looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout clyRoot;

  @NonNull
  public final AppCompatImageView ivGiftImg;

  @NonNull
  public final LinearLayout llyPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public static ItemGiftPresent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPresent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the addView call below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gift_present1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ItemGiftPresent1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyRoot, @NonNull AppCompatImageView ivGiftImg,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvName, @NonNull TextView tvPresent,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clyRoot = clyRoot;
    this.ivGiftImg = ivGiftImg;
    this.llyPrice = llyPrice;
    this.tvName = tvName;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemGiftPresent1Binding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // No lookup is done for clyRoot, so it can never take the missing-id path; a root that is
      // not a ConstraintLayout fails here with ClassCastException before any child is checked.
      ConstraintLayout clyRoot = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first null. For example, if both tv_name and
      // tv_price are absent, id still holds R.id.tv_name when the block is left, so only that name
      // is reported.
      id = R.id.iv_giftImg;
      AppCompatImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = ViewBindings.findChildViewById(rootView, id);
      if (llyPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemGiftPresent1Binding((ConstraintLayout) rootView, clyRoot, ivGiftImg, llyPrice,
          tvName, tvPresent, tvPrice);
    }
    // getResourceName turns the numeric id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
