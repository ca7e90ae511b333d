/*
 * Binds the layout for one volume setting row: a SeekBar, a SwitchButton toggle and three
 * TextViews under a ConstraintLayout root. inflate creates the view tree and bind resolves all
 * five children before the private constructor stores them. Every field is therefore set once and
 * never reassigned.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.switchbutton.SwitchButton;

public final class FragmentVolumeSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchButton swVolumetoggle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static FragmentVolumeSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolumeSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, because the optional addView
    // below does the attach. This keeps the returned view the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_volume_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentVolumeSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar seekBar, @NonNull SwitchButton swVolumetoggle, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.swVolumetoggle = swVolumetoggle;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentVolumeSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order seekBar, swVolumetoggle, tvDesc, tvProgress, tvTitle. If both
    // tvDesc and tvTitle were absent, the exception would name tvDesc, since the first failure
    // breaks out of the block.
    missingId: {
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.swVolumetoggle;
      SwitchButton swVolumetoggle = ViewBindings.findChildViewById(rootView, id);
      if (swVolumetoggle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentVolumeSettingItemBinding((ConstraintLayout) rootView, seekBar,
          swVolumetoggle, tvDesc, tvProgress, tvTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
