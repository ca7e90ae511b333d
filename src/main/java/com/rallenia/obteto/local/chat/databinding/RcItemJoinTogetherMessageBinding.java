/*
 * Binds the join-together message item: a LinearLayout root plus a state icon, a function-link
 * text, a description text and a state text. inflate creates the tree unattached and calls bind,
 * which looks each of the four children up by ID in order. The holder is built only when all four
 * exist, and the first absent one is named in a NullPointerException.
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

public final class RcItemJoinTogetherMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvFunctionLink;

  @NonNull
  public final TextView tvJoinTogetherDec;

  @NonNull
  public final TextView tvState;

  @NonNull
  public static RcItemJoinTogetherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemJoinTogetherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rc_item_join_together_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so instances come only from bind, whose checks make sure every field is non-null.
   */
  private RcItemJoinTogetherMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStateIcon, @NonNull TextView tvFunctionLink,
      @NonNull TextView tvJoinTogetherDec, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvFunctionLink = tvFunctionLink;
    this.tvJoinTogetherDec = tvJoinTogetherDec;
    this.tvState = tvState;
  }

  @NonNull
  public static RcItemJoinTogetherMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If both tv_function_link and tv_state are absent, the lookup
    // stops at tv_function_link and only that ID is reported.
    missingId: {
      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tv_function_link;
      TextView tvFunctionLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionLink == null) {
        break missingId;
      }

      id = R.id.tv_join_together_dec;
      TextView tvJoinTogetherDec = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTogetherDec == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new RcItemJoinTogetherMessageBinding((LinearLayout) rootView, ivStateIcon,
          tvFunctionLink, tvJoinTogetherDec, tvState);
    }
    // Runs only after a break, turning the remembered numeric ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
