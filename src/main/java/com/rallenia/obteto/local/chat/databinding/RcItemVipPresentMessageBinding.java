/*
 * Binds the rc_item_vip_present_message layout, exposing two TextViews, btnCheck and tvContent,
 * under a LinearLayout root. Both inflate overloads build the layout and pass it to bind. bind
 * returns a binding only if btn_check and tv_content are both found below the root, and otherwise
 * throws naming the first missing one.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemVipPresentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass under btn_check satisfies the lookup.
   */
  @NonNull
  public final TextView btnCheck;

  @NonNull
  public final TextView tvContent;

  private RcItemVipPresentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheck, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemVipPresentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemVipPresentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this layout's root comes back for bind; the parent only supplies
    // layout params unless attachToParent adds the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_vip_present_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemVipPresentMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // btn_check is checked first, so if both IDs are missing the message names btn_check only.
    missingId: {
      id = R.id.btn_check;
      TextView btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even with both
      // children found.
      return new RcItemVipPresentMessageBinding((LinearLayout) rootView, btnCheck, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
