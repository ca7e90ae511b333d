/*
 * Binds R.layout.rc_setting_toggle_item_layout, a ConstraintLayout row with two icons, a
 * SwitchButton and two text views. inflate produces the row, optionally attached, and bind checks
 * the five children in declaration order before building the binding. The ids mix snake_case and
 * camelCase names, but each is just a field of R.id and is looked up the same way.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class RcSettingToggleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  /**
   * Typed as SwitchButton, so the view under this id must be that class or a subclass, or
   * assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final SwitchButton swLiveStateMoreToggle;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvItemName;

  private RcSettingToggleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivRightIcon,
      @NonNull SwitchButton swLiveStateMoreToggle, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvItemName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRightIcon = ivRightIcon;
    this.swLiveStateMoreToggle = swLiveStateMoreToggle;
    this.tvDescription = tvDescription;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcSettingToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row comes back detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcSettingToggleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so this method always returns the row itself; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.rc_setting_toggle_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcSettingToggleItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    // R.id values are shared across layouts, so iv_icon, tv_description and tv_item_name here are
    // the same ints that RcSettingItemLayoutBinding looks up; only the search root differs.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.swLiveStateMoreToggle;
      SwitchButton swLiveStateMoreToggle = ViewBindings.findChildViewById(rootView, id);
      if (swLiveStateMoreToggle == null) {
        break missingId;
      }

      // tv_description must be an AppCompatTextView here, whereas RcSettingItemLayoutBinding
      // accepts any TextView under the same id.
      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and all five references passed here have
      // already been checked as non-null.
      return new RcSettingToggleItemLayoutBinding((ConstraintLayout) rootView, ivIcon, ivRightIcon,
          swLiveStateMoreToggle, tvDescription, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
