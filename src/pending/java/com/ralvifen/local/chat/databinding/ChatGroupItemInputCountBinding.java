/*
 * Inflates the chat_group_item_input_count layout, or wraps one that is already inflated, and
 * exposes its ConstraintLayout root, the LimitLengthEditView et_input and the TextView
 * tv_input_length. bind looks up et_input first, then tv_input_length, and throws
 * NullPointerException naming the first one missing. The root is cast to ConstraintLayout only
 * once both are found.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.widget.LimitLengthEditView;

import androidx.viewbinding.ViewBinding;

public final class ChatGroupItemInputCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LimitLengthEditView etInput;

  @NonNull
  public final TextView tvInputLength;

  public ChatGroupItemInputCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitLengthEditView etInput, @NonNull TextView tvInputLength) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvInputLength = tvInputLength;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupItemInputCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupItemInputCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned View is the layout root. Attaching happens below only
    // when asked for, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_group_item_input_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupItemInputCountBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID being looked up, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.et_input;
      // The result is cast to LimitLengthEditView on assignment, so a view of another class under
      // et_input throws ClassCastException here instead of being reported as missing.
      LimitLengthEditView etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_input_length;
      TextView tvInputLength = rootView.findViewById(id);
      if (tvInputLength == null) {
        break missingId;
      }

      // Reached only with both children found, and it throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ChatGroupItemInputCountBinding((ConstraintLayout) rootView, etInput,
          tvInputLength);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
