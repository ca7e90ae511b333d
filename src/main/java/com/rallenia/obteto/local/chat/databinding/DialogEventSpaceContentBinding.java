/*
 * Binds the dialog_event_space_content layout, a RelativeLayout root with an image view and a text
 * view, to typed fields. Either inflate overload creates the root and calls bind. bind finds both
 * children by ID and builds the binding, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

public final class DialogEventSpaceContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView acivCheckedBtn;

  @NonNull
  public final AppCompatTextView actvMemberName;

  private DialogEventSpaceContentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView acivCheckedBtn, @NonNull AppCompatTextView actvMemberName) {
    this.rootView = rootView;
    this.acivCheckedBtn = acivCheckedBtn;
    this.actvMemberName = actvMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEventSpaceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEventSpaceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams; addView below attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_event_space_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEventSpaceContentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookup order shapes the message: aciv_checked_btn is searched first, so when both children
    // are missing, only aciv_checked_btn is reported.
    missingId: {
      id = R.id.aciv_checked_btn;
      AppCompatImageView acivCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivCheckedBtn == null) {
        break missingId;
      }

      id = R.id.actv_member_name;
      AppCompatTextView actvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (actvMemberName == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogEventSpaceContentBinding((RelativeLayout) rootView, acivCheckedBtn,
          actvMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
