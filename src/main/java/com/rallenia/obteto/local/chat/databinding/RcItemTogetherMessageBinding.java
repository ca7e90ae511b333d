/*
 * Binds the rc_item_together_message layout into seven typed fields, including a RoundImageView
 * and a RoundFrameLayout from an imported library. Both inflate overloads build the layout and
 * call bind. bind finds six children below the root and uses the root itself as the seventh,
 * llTogether. A binding is returned only when all six lookups succeed; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemTogetherMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivBackground;

  @NonNull
  public final ImageView ivStateIcon;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout llTogether;

  @NonNull
  public final RoundFrameLayout rlBottom;

  @NonNull
  public final RelativeLayout rlExpired;

  @NonNull
  public final TextView tvDec1;

  @NonNull
  public final TextView tvState;

  private RcItemTogetherMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivBackground, @NonNull ImageView ivStateIcon,
      @NonNull LinearLayout llTogether, @NonNull RoundFrameLayout rlBottom,
      @NonNull RelativeLayout rlExpired, @NonNull TextView tvDec1, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivStateIcon = ivStateIcon;
    this.llTogether = llTogether;
    this.rlBottom = rlBottom;
    this.rlExpired = rlExpired;
    this.tvDec1 = tvDec1;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcItemTogetherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemTogetherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned for bind; when attachToParent is
    // true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rc_item_together_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemTogetherMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups here decides which ID is reported when several are missing.
    missingId: {
      id = R.id.iv_background;
      RoundImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_state_icon;
      ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      // The root view itself is the llTogether container.
      LinearLayout llTogether = (LinearLayout) rootView;

      // llTogether needs no null check because it is the root; this lookup and the ones after it
      // cover only descendants, which findChildViewById searches without matching the root.
      id = R.id.rl_bottom;
      RoundFrameLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_expired;
      RelativeLayout rlExpired = ViewBindings.findChildViewById(rootView, id);
      if (rlExpired == null) {
        break missingId;
      }

      id = R.id.tv_dec1;
      TextView tvDec1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDec1 == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llTogether, so a root that is not a
      // LinearLayout throws ClassCastException, first at the cast above.
      return new RcItemTogetherMessageBinding((LinearLayout) rootView, ivBackground, ivStateIcon,
          llTogether, rlBottom, rlExpired, tvDec1, tvState);
    }
    // Example: with iv_background present but iv_state_icon missing, id ends as R.id.iv_state_icon
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
