/*
 * Binds the dialog_area_pick layout. inflate builds the view tree from a LayoutInflater, and bind
 * finds the linkage picker and two text views beneath a ConstraintLayout root. A missing id ends
 * the lookups, and bind reports it by resource name in a NullPointerException.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.zyyoona7.picker.LinkagePickerView;

public final class DialogAreaPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkagePickerView linkagePicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private DialogAreaPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkagePickerView linkagePicker, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.linkagePicker = linkagePicker;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreaPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreaPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself, which bind requires;
    // with true it would return the parent.
    View root = inflater.inflate(R.layout.dialog_area_pick, parent, false);
    // The caller must give a non-null parent when asking to attach; the view is added before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreaPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.linkage_picker;
      LinkagePickerView linkagePicker = ViewBindings.findChildViewById(rootView, id);
      if (linkagePicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeeded.
      return new DialogAreaPickBinding((ConstraintLayout) rootView, linkagePicker, tvCancel,
          tvSave);
    }
    // id holds the lookup that broke out; e.g. if tvCancel is absent, tvSave is never looked up
    // and the message ends in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
