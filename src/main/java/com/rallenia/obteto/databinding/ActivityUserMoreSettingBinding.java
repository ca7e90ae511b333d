/*
 * Holds the views of the activity_user_more_setting layout: a ConstraintLayout root with a back
 * MaterialButton, a RecyclerView and a TextView. Both inflate overloads produce the tree and feed
 * it to bind. bind requires all three children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

public final class ActivityUserMoreSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreSettingBack;

  @NonNull
  public final RecyclerView rvMoreSetting;

  @NonNull
  public final TextView tvBtnUnfriend;

  private ActivityUserMoreSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreSettingBack, @NonNull RecyclerView rvMoreSetting,
      @NonNull TextView tvBtnUnfriend) {
    this.rootView = rootView;
    this.btnMoreSettingBack = btnMoreSettingBack;
    this.rvMoreSetting = rvMoreSetting;
    this.tvBtnUnfriend = tvBtnUnfriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller receives a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching the root itself, so the explicit addView below is
    // the only attach; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_more_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMoreSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when several children are missing the back button's id is the one
      // reported.
      id = R.id.btn_more_setting_back;
      MaterialButton btnMoreSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSettingBack == null) {
        break missingId;
      }

      id = R.id.rv_more_setting;
      RecyclerView rvMoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreSetting == null) {
        break missingId;
      }

      id = R.id.tv_btn_unfriend;
      TextView tvBtnUnfriend = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnUnfriend == null) {
        break missingId;
      }

      // Builds the holder only after all three lookups succeed; the root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new ActivityUserMoreSettingBinding((ConstraintLayout) rootView, btnMoreSettingBack,
          rvMoreSetting, tvBtnUnfriend);
    }
    // Resolves the id of the first missing child to its resource name so the error names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
