/*
 * Holds typed references to the views of the rc_item_pet_message layout: an operation button, a
 * thumbnail image and two invite texts under a ConstraintLayout root. inflate builds the layout
 * and passes its root to bind, which resolves the four children by id in a fixed order and throws
 * on the first one missing. Every field is final and set once in the constructor, so a binding
 * stays tied to one inflated view tree.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemPetMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton operationButton;

  @NonNull
  public final AppCompatImageView petThumbImage;

  @NonNull
  public final AppCompatTextView inviteDescText;

  @NonNull
  public final AppCompatTextView inviteTitleText;

  public RcItemPetMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton operationButton, @NonNull AppCompatImageView petThumbImage,
      @NonNull AppCompatTextView inviteDescText, @NonNull AppCompatTextView inviteTitleText) {
    this.rootView = rootView;
    this.operationButton = operationButton;
    this.petThumbImage = petThumbImage;
    this.inviteDescText = inviteDescText;
    this.inviteTitleText = inviteTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type, so callers need no cast from View.
    return rootView;
  }

  @NonNull
  public static RcItemPetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemPetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and any attach is done
    // explicitly so bind gets the inflated root.
    View root = inflater.inflate(R.layout.rc_item_pet_message, parent, false);
    if (attachToParent) {
      // parent is dereferenced, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemPetMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break from any of the four checks skips the constructor and falls to the exception below.
    missingId: {
      id = R.id.acb_operation;
      // findViewById is generic, so a view under this id that is not an AppCompatButton throws
      // ClassCastException instead of reaching the null check.
      AppCompatButton operationButton = rootView.findViewById(id);
      if (operationButton == null) {
        break missingId;
      }

      id = R.id.iv_pet_thumb;
      AppCompatImageView petThumbImage = rootView.findViewById(id);
      if (petThumbImage == null) {
        break missingId;
      }

      id = R.id.tv_invite_desc;
      AppCompatTextView inviteDescText = rootView.findViewById(id);
      if (inviteDescText == null) {
        break missingId;
      }

      id = R.id.tv_invite_title;
      AppCompatTextView inviteTitleText = rootView.findViewById(id);
      if (inviteTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs after all four lookups and throws
      // ClassCastException for any other root type.
      return new RcItemPetMessageBinding((ConstraintLayout) rootView, operationButton, petThumbImage,
          inviteDescText, inviteTitleText);
    }
    // id still holds the failed lookup. For example, if only tv_invite_title is missing, the
    // message names R.id.tv_invite_title in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
