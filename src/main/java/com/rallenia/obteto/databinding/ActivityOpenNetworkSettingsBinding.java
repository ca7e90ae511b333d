/*
 * Binds the activity_open_network_settings layout. inflate builds the view tree, then bind looks
 * up a TextView and a SubpageTopBar under the LinearLayout root and wraps all three in an
 * immutable holder. Every holder that gets built has non-null references, because a layout lacking
 * either id makes bind throw instead.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.SubpageTopBar;

public final class ActivityOpenNetworkSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoSetting;

  @NonNull
  public final SubpageTopBar subpageTopBar;

  private ActivityOpenNetworkSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGoSetting, @NonNull SubpageTopBar subpageTopBar) {
    this.rootView = rootView;
    this.btnGoSetting = btnGoSetting;
    this.subpageTopBar = subpageTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters. Attaching is done below by
    // hand, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_open_network_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenNetworkSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the first view not
    // found. For example, if btnGoSetting is found and the top bar is not, it reports
    // subpage_top_bar.
    missingId: {
      id = R.id.btnGoSetting;
      TextView btnGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoSetting == null) {
        break missingId;
      }

      id = R.id.subpage_top_bar;
      SubpageTopBar subpageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (subpageTopBar == null) {
        break missingId;
      }

      return new ActivityOpenNetworkSettingsBinding((LinearLayout) rootView, btnGoSetting,
          subpageTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
