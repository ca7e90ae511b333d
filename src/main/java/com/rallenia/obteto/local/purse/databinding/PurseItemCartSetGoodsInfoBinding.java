/*
 * Binds the layout purse_item_cart_set_goods_info to an object exposing its ConstraintLayout root,
 * a nested ConstraintLayout, a Flow helper and an AppCompatTextView. The inflate methods inflate
 * the layout, optionally attach it and then defer to bind. bind looks up clSetHostTag, flowSet and
 * tips in that order and throws on the first one not found.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseItemCartSetGoodsInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSetHostTag;

  /**
   * Flow is a ConstraintLayout helper, yet bind looks it up like any other child, so its id must
   * exist under the root for binding to succeed.
   */
  @NonNull
  public final Flow flowSet;

  @NonNull
  public final AppCompatTextView tips;

  private PurseItemCartSetGoodsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetHostTag, @NonNull Flow flowSet, @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.clSetHostTag = clSetHostTag;
    this.flowSet = flowSet;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseItemCartSetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseItemCartSetGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purse_item_cart_set_goods_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. Attaching happens before bind, so a failed bind leaves the view already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseItemCartSetGoodsInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clSetHostTag;
      ConstraintLayout clSetHostTag = ViewBindings.findChildViewById(rootView, id);
      if (clSetHostTag == null) {
        break missingId;
      }

      id = R.id.flowSet;
      Flow flowSet = ViewBindings.findChildViewById(rootView, id);
      if (flowSet == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The root cast requires a ConstraintLayout.
      return new PurseItemCartSetGoodsInfoBinding((ConstraintLayout) rootView, clSetHostTag,
          flowSet, tips);
    }
    // Converts the stored int id to its package:id/name form for the message. For example, a
    // missing flowSet gives a message ending in id/flowSet, and tips is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
