/*
 * Binds the rc_item_near_message layout: a LinearLayout root holding an icon and two text views.
 * Their ids are snake_case while the fields are camelCase. bind maps iv_state_icon, tv_dec and
 * tv_state to ivStateIcon, tvDec and tvState, and the object it returns holds all three plus the
 * root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class RcItemNearMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvState;

  private RcItemNearMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStateIcon,
      @NonNull TextView tvDec, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvDec = tvDec;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemNearMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is attached nowhere and ignores any layout_
    // parameters that a parent would have resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemNearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_item_near_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemNearMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup that returns null ends the sequence and leaves its id in id for the
      // message below; views after it are not searched.
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new RcItemNearMessageBinding((LinearLayout) rootView, ivStateIcon, tvDec, tvState);
    }
    // Resolves the failing id to its resource name, such as the tv_dec entry, so the exception
    // text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
