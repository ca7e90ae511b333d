/*
 * Binds the item_privacy_add_me_type_toggle layout to typed fields for two image views, a switch
 * and a text view inside a ConstraintLayout root. Both inflate overloads build the tree and call
 * bind, which looks up the four children in order and builds the holder only when all are present.
 * clMoreSettingParent is not a separate child: bind takes it from the root, so it and getRoot
 * return the same view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class ItemPrivacyAddMeTypeToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to it rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clMoreSettingParent;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivWhatsUp;

  @NonNull
  public final SwitchButton swLiveStateMoreToggle;

  @NonNull
  public final TextView tvItemLeftToggle;

  private ItemPrivacyAddMeTypeToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreSettingParent, @NonNull AppCompatImageView ivLeftIcon,
      @NonNull AppCompatImageView ivWhatsUp, @NonNull SwitchButton swLiveStateMoreToggle,
      @NonNull TextView tvItemLeftToggle) {
    this.rootView = rootView;
    this.clMoreSettingParent = clMoreSettingParent;
    this.ivLeftIcon = ivLeftIcon;
    this.ivWhatsUp = ivWhatsUp;
    this.swLiveStateMoreToggle = swLiveStateMoreToggle;
    this.tvItemLeftToggle = tvItemLeftToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyAddMeTypeToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivacyAddMeTypeToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params, then attaches explicitly when
    // asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_privacy_add_me_type_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyAddMeTypeToggleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists.
      ConstraintLayout clMoreSettingParent = (ConstraintLayout) rootView;

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_whats_up;
      AppCompatImageView ivWhatsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsUp == null) {
        break missingId;
      }

      id = R.id.sw_live_state_more_toggle;
      // Typed as the app's SwitchButton, so a different widget under this id makes the assignment
      // throw ClassCastException.
      SwitchButton swLiveStateMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (swLiveStateMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_left_toggle;
      TextView tvItemLeftToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftToggle == null) {
        break missingId;
      }

      return new ItemPrivacyAddMeTypeToggleBinding((ConstraintLayout) rootView,
          clMoreSettingParent, ivLeftIcon, ivWhatsUp, swLiveStateMoreToggle, tvItemLeftToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
