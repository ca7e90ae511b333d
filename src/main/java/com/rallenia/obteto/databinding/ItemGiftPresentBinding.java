/*
 * Gives typed access to the views of the item_gift_present layout, whose root is a
 * ConstraintLayout. inflate builds the tree and passes the root to bind. bind takes the root
 * itself as contentLayout and finds the gift image, the price row and three text views by ID. It
 * then returns a holder whose fields are final. If any looked-up view is missing, bind throws a
 * NullPointerException naming it.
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

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemGiftPresentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same view as rootView: bind casts the root instead of searching, so this field can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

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

  public ItemGiftPresentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivGiftImg,
      @NonNull LinearLayout llyPrice, @NonNull TextView tvName, @NonNull TextView tvPresent,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivGiftImg = ivGiftImg;
    this.llyPrice = llyPrice;
    this.tvName = tvName;
    this.tvPresent = tvPresent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflater a source of layout parameters, while attachToRoot false keeps the
    // returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_gift_present, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPresentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast comes before any assignment to id, so a wrong root type fails with
      // ClassCastException, not the missing-view message. Every break still follows an assignment,
      // so id is always set after the block.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_giftImg;
      AppCompatImageView ivGiftImg = rootView.findViewById(id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.lly_price;
      LinearLayout llyPrice = rootView.findViewById(id);
      if (llyPrice == null) {
        break missingId;
      }

      // For example, if iv_giftImg and lly_price resolve but tv_name does not, id stays
      // R.id.tv_name and the message names tv_name.
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is passed both as the root and as contentLayout, so those two fields hold one
      // view.
      return new ItemGiftPresentBinding((ConstraintLayout) rootView, contentLayout, ivGiftImg,
          llyPrice, tvName, tvPresent, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
