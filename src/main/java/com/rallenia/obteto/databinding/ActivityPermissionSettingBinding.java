/*
 * Ties the permission-setting layout to typed fields for its ConstraintLayout root, a back button
 * and a RecyclerView. Both inflate overloads end in bind. bind looks each child up by ID and
 * throws a NullPointerException naming the first one it cannot find, so a binding built through
 * bind has no null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPermissionSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView permissionList;

  public ActivityPermissionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RecyclerView permissionList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.permissionList = permissionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so parent only supplies layout params, and attaching happens
    // by hand below. A true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_permission_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionSettingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break out of this block leaves it naming the missing
    // view for the message below.
    missingId: {
      id = R.id.btn_back;
      MaterialButton backButton = (MaterialButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView permissionList = (RecyclerView) rootView.findViewById(id);
      if (permissionList == null) {
        break missingId;
      }

      // The root itself is never looked up by ID, so a root that is not a ConstraintLayout is
      // caught only here, by a ClassCastException.
      return new ActivityPermissionSettingBinding((ConstraintLayout) rootView, backButton,
          permissionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
