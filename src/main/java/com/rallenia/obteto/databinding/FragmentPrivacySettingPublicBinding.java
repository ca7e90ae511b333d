/*
 * Gives typed access to the views of the fragment_privacy_setting_public layout, which has a
 * toolbar and an included toggle row. Both inflate overloads build the view tree and pass its root
 * to bind. bind is the only caller of the private constructor, so every instance holds non-null
 * children found under that one root.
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

public final class FragmentPrivacySettingPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMoreSettingToggleBinding layoutAccountSetting;

  @NonNull
  public final SimpleToolbar viewTool;

  private FragmentPrivacySettingPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMoreSettingToggleBinding layoutAccountSetting,
      @NonNull SimpleToolbar viewTool) {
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
  public static FragmentPrivacySettingPublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacySettingPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from the
    // parent without attaching the view. Attaching happens just below, so bind still receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_privacy_setting_public, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacySettingPublicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves its id in "id".
    int id;
    missingId: {
      id = R.id.layout_account_setting;
      View layoutAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSetting == null) {
        break missingId;
      }
      // The found view is handed to ItemMoreSettingToggleBinding.bind, and only that wrapper is
      // stored in the layoutAccountSetting field.
      ItemMoreSettingToggleBinding binding_layoutAccountSetting = ItemMoreSettingToggleBinding.bind(layoutAccountSetting);

      id = R.id.view_tool;
      SimpleToolbar viewTool = ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type ends in a
      // ClassCastException here.
      return new FragmentPrivacySettingPublicBinding((ConstraintLayout) rootView, binding_layoutAccountSetting, viewTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
