/*
 * Binds the R.layout.record_setting_permission tree, a ConstraintLayout root with a title, a
 * Guideline and two buttons, and exposes them as final fields. Either inflate overload inflates
 * without attaching, adds the root to the parent if asked, and then calls bind; bind can also be
 * used on a view that is already inflated. Lookups run in a fixed order, and the first id that
 * cannot be found ends binding with a NullPointerException naming that id. Because the constructor
 * is private and called only after every check, no instance holds a null child.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class RecordSettingPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVirtualLeft;

  @NonNull
  public final AppCompatButton btnVirtualRight;

  /**
   * Held like the visible children, though a Guideline only positions other views in the
   * ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView recordSettingTitle;

  @NonNull
  public static RecordSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the root get no parent to resolve against; the
    // caller attaches the view later with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_setting_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSettingPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Order matters only for the error message: if both buttons are missing, the exception names
    // btn_virtual_left because it is checked first.
    missingId: {
      id = R.id.btn_virtual_left;
      AppCompatButton btnVirtualLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnVirtualLeft == null) {
        break missingId;
      }

      id = R.id.btn_virtual_right;
      AppCompatButton btnVirtualRight = ViewBindings.findChildViewById(rootView, id);
      if (btnVirtualRight == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.record_setting_title;
      TextView recordSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordSettingTitle == null) {
        break missingId;
      }

      return new RecordSettingPermissionBinding((ConstraintLayout) rootView, btnVirtualLeft,
          btnVirtualRight, guideLine, recordSettingTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RecordSettingPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVirtualLeft, @NonNull AppCompatButton btnVirtualRight,
      @NonNull Guideline guideLine, @NonNull TextView recordSettingTitle) {
    this.rootView = rootView;
    this.btnVirtualLeft = btnVirtualLeft;
    this.btnVirtualRight = btnVirtualRight;
    this.guideLine = guideLine;
    this.recordSettingTitle = recordSettingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
