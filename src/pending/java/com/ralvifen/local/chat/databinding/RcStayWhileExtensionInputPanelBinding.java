/*
 * Holds typed references to the twelve children of a chat input panel rooted at a
 * ConstraintLayout, among them a length-limited edit field, a Lottie add view, Material buttons
 * for closing and the keyboard, emoji and photo image views, a send text view and the FrameLayout
 * and ConstraintLayout containers that group them. The inflate overloads inflate the panel layout
 * and pass its root to bind, which resolves each child by id in declaration order and either
 * returns a complete binding or throws naming the first id it could not find. No listeners or
 * state are set here; callers wire behaviour through the public final fields.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.RecycleLottieAnimatorView;
import com.ralvifen.local.widget.LimitLengthEditView;
import com.google.android.material.button.MaterialButton;

import unnamed.RootViewBinding;

public final class RcStayWhileExtensionInputPanelBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with id basic satisfies the lookup.
   */
  @NonNull
  public final View basic;

  /**
   * The lookup result is cast to LimitLengthEditView, so the view with id edit_btn must be that
   * class or bind throws ClassCastException.
   */
  @NonNull
  public final LimitLengthEditView editBtn;

  /**
   * Must be a RecycleLottieAnimatorView in the layout; a view of another class with this id makes
   * bind fail with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final RecycleLottieAnimatorView inputPanelAdd;

  @NonNull
  public final MaterialButton inputPanelCloseLeft;

  /**
   * bind looks up every child from the root, not from containers such as this one, so how the
   * buttons are nested in the layout does not affect the binding.
   */
  @NonNull
  public final FrameLayout inputPanelCloseOrKeyboard;

  @NonNull
  public final MaterialButton inputPanelCloseRight;

  @NonNull
  public final ImageView inputPanelEmojiBtn;

  @NonNull
  public final MaterialButton inputPanelKeyboard;

  @NonNull
  public final FrameLayout inputPanelPhotoAddOrSend;

  @NonNull
  public final ImageView inputPanelPhotoBtn;

  /**
   * Though a ConstraintLayout like the root, this is a separate child found by its own id and is
   * never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout inputPanelPhotoOrAdd;

  @NonNull
  public final TextView inputPanelSendBtn;

  public RcStayWhileExtensionInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View basic, @NonNull LimitLengthEditView editBtn,
      @NonNull RecycleLottieAnimatorView inputPanelAdd,
      @NonNull MaterialButton inputPanelCloseLeft,
      @NonNull FrameLayout inputPanelCloseOrKeyboard, @NonNull MaterialButton inputPanelCloseRight,
      @NonNull ImageView inputPanelEmojiBtn, @NonNull MaterialButton inputPanelKeyboard,
      @NonNull FrameLayout inputPanelPhotoAddOrSend, @NonNull ImageView inputPanelPhotoBtn,
      @NonNull ConstraintLayout inputPanelPhotoOrAdd, @NonNull TextView inputPanelSendBtn) {
    this.rootView = rootView;
    this.basic = basic;
    this.editBtn = editBtn;
    this.inputPanelAdd = inputPanelAdd;
    this.inputPanelCloseLeft = inputPanelCloseLeft;
    this.inputPanelCloseOrKeyboard = inputPanelCloseOrKeyboard;
    this.inputPanelCloseRight = inputPanelCloseRight;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelKeyboard = inputPanelKeyboard;
    this.inputPanelPhotoAddOrSend = inputPanelPhotoAddOrSend;
    this.inputPanelPhotoBtn = inputPanelPhotoBtn;
    this.inputPanelPhotoOrAdd = inputPanelPhotoOrAdd;
    this.inputPanelSendBtn = inputPanelSendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcStayWhileExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcStayWhileExtensionInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the panel itself rather than the
    // parent; attaching happens just below when requested.
    View root = inflater.inflate(R.layout.rc_stay_while_extension_input_panel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcStayWhileExtensionInputPanelBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The twelve lookups run in the order basic, edit_btn, input_panel_add and onward to
    // input_panel_send_btn; the first that returns null ends the block.
    missingId: {
      id = R.id.basic;
      View basic = rootView.findViewById(id);
      if (basic == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LimitLengthEditView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_add;
      RecycleLottieAnimatorView inputPanelAdd = rootView.findViewById(id);
      if (inputPanelAdd == null) {
        break missingId;
      }

      id = R.id.input_panel_close_left;
      MaterialButton inputPanelCloseLeft = rootView.findViewById(id);
      if (inputPanelCloseLeft == null) {
        break missingId;
      }

      id = R.id.input_panel_close_or_keyboard;
      FrameLayout inputPanelCloseOrKeyboard = rootView.findViewById(id);
      if (inputPanelCloseOrKeyboard == null) {
        break missingId;
      }

      id = R.id.input_panel_close_right;
      MaterialButton inputPanelCloseRight = rootView.findViewById(id);
      if (inputPanelCloseRight == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      ImageView inputPanelEmojiBtn = rootView.findViewById(id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_keyboard;
      MaterialButton inputPanelKeyboard = rootView.findViewById(id);
      if (inputPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.input_panel_photo_add_or_send;
      FrameLayout inputPanelPhotoAddOrSend = rootView.findViewById(id);
      if (inputPanelPhotoAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_photo_btn;
      ImageView inputPanelPhotoBtn = rootView.findViewById(id);
      if (inputPanelPhotoBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_photo_or_add;
      ConstraintLayout inputPanelPhotoOrAdd = rootView.findViewById(id);
      if (inputPanelPhotoOrAdd == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = rootView.findViewById(id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups succeed; a root of
      // another type throws ClassCastException.
      return new RcStayWhileExtensionInputPanelBinding((ConstraintLayout) rootView, basic, editBtn,
          inputPanelAdd, inputPanelCloseLeft, inputPanelCloseOrKeyboard, inputPanelCloseRight,
          inputPanelEmojiBtn, inputPanelKeyboard, inputPanelPhotoAddOrSend, inputPanelPhotoBtn,
          inputPanelPhotoOrAdd, inputPanelSendBtn);
    }
    // For example, if input_panel_add resolves but input_panel_close_left does not, id still holds
    // R.id.input_panel_close_left and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
