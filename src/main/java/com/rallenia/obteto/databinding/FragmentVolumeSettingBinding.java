/*
 * Wraps the volume-setting fragment layout, holding its ConstraintLayout root plus the
 * LinearLayout and title text view found inside it. Both inflate overloads lead into bind, which
 * looks up each required child and either builds the binding or throws a NullPointerException
 * naming the first missing ID, so callers never receive a binding with a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentVolumeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llVolumeSetting;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @NonNull
  public static FragmentVolumeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * Attaching is done separately, so when attachToParent is true the parent must not be null,
   * because addView is called on it directly.
   */
  @NonNull
  public static FragmentVolumeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_volume_setting, parent, false);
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

  private FragmentVolumeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llVolumeSetting, @NonNull AppCompatTextView tvListTitle) {
    this.rootView = rootView;
    this.llVolumeSetting = llVolumeSetting;
    this.tvListTitle = tvListTitle;
  }

  @NonNull
  public static FragmentVolumeSettingBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.llVolumeSetting;
      LinearLayout llVolumeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeSetting == null) {
        break missingId;
      }

      id = R.id.tvListTitle;
      AppCompatTextView tvListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListTitle == null) {
        break missingId;
      }

      return new FragmentVolumeSettingBinding((ConstraintLayout) rootView, llVolumeSetting,
          tvListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
