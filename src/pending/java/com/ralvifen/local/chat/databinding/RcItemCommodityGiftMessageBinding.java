/*
 * Gives typed access to the two TextViews, btnCheck and tips, of the
 * rc_item_commodity_gift_message layout, whose root is a LinearLayout. inflate builds the tree and
 * passes it to bind, which looks both views up and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemCommodityGiftMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView tips;

  public RcItemCommodityGiftMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheck, @NonNull TextView tips) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemCommodityGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemCommodityGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies the parent's layout parameters, while attaching is left to
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_commodity_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemCommodityGiftMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // btn_check is looked up first, so if both ids are absent the error names btn_check.
    missingId: {
      id = R.id.btn_check;
      TextView btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new RcItemCommodityGiftMessageBinding((LinearLayout) rootView, btnCheck, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
