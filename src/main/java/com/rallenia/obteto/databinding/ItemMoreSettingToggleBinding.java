/*
 * Binds the item_more_setting_toggle layout, a ConstraintLayout root containing a guideline, two
 * icons, a project SwitchButton and a text view, to typed final fields. inflate creates the tree,
 * optionally adds it to the parent, and calls bind. bind takes the root itself as one field, then
 * looks up five children in order. It builds the instance only if all are present, otherwise it
 * throws NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class ItemMoreSettingToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the cast root rather than
   * from a lookup. getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout clMoreSettingParent;

  /**
   * A Guideline is a layout-only helper inside ConstraintLayout. It is bound so callers can move
   * it, not to show content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivLeftIcon;

  @NonNull
  public final AppCompatImageView ivWhatsUp;

  /**
   * The lookup result is cast to this project widget type, so the layout must place a SwitchButton
   * or subclass at R.id.sw_live_state_more_toggle.
   */
  @NonNull
  public final SwitchButton swLiveStateMoreToggle;

  @NonNull
  public final TextView tvItemLeftToggle;

  private ItemMoreSettingToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreSettingParent, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivLeftIcon, @NonNull AppCompatImageView ivWhatsUp,
      @NonNull SwitchButton swLiveStateMoreToggle, @NonNull TextView tvItemLeftToggle) {
    this.rootView = rootView;
    this.clMoreSettingParent = clMoreSettingParent;
    this.guideline = guideline;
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
  public static ItemMoreSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_setting_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreSettingToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here, and findChildViewById would not match the root anyway. The cast
      // runs first, so a non-ConstraintLayout root throws ClassCastException before any
      // missing-child check.
      ConstraintLayout clMoreSettingParent = (ConstraintLayout) rootView;

      // From here, each failed lookup breaks out with id holding its resource ID. The root cast
      // above is the only step that can fail without setting id.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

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
      SwitchButton swLiveStateMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (swLiveStateMoreToggle == null) {
        break missingId;
      }

      id = R.id.tv_item_left_toggle;
      TextView tvItemLeftToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLeftToggle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside clMoreSettingParent, so both constructor
      // arguments are the same view.
      return new ItemMoreSettingToggleBinding((ConstraintLayout) rootView, clMoreSettingParent,
          guideline, ivLeftIcon, ivWhatsUp, swLiveStateMoreToggle, tvItemLeftToggle);
    }
    // For example, a missing toggle gives the message "Missing required view with ID:
    // com.rallenia.obteto:id/sw_live_state_more_toggle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
