/*
 * Binds the position visibility privacy layout: a ConstraintLayout root with a toolbar and one
 * toggle row. bind finds the row by id and wraps it in ItemMoreSettingToggleBinding, so callers
 * work with the row's inner views through that nested binding. It then finds the toolbar and
 * builds the instance only if both were found; a missing id ends bind with a NullPointerException
 * that names it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class FragmentPrivacyPositionVisibilitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view. It is built from the view found under
   * layout_account_setting.
   */
  @NonNull
  public final ItemMoreSettingToggleBinding layoutAccountSetting;

  @NonNull
  public final SimpleToolbar viewTool;

  private FragmentPrivacyPositionVisibilitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMoreSettingToggleBinding layoutAccountSetting, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.layoutAccountSetting = layoutAccountSetting;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPositionVisibilitySettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPositionVisibilitySettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_position_visibility_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPositionVisibilitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_account_setting;
      // Fetched as a plain View because its typed children are resolved by the nested bind, not
      // here.
      View layoutAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSetting == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves the method before view_tool is checked.
      ItemMoreSettingToggleBinding binding_layoutAccountSetting = ItemMoreSettingToggleBinding.bind(layoutAccountSetting);

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here after both lookups succeed.
      return new FragmentPrivacyPositionVisibilitySettingBinding((ConstraintLayout) rootView,
          binding_layoutAccountSetting, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
