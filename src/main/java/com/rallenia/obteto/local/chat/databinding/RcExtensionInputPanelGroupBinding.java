/*
 * Gives typed access to the children of the rc_extension_input_panel_group layout, so callers use
 * fields instead of repeated findViewById calls. Instances come only from bind: inflate builds the
 * layout and passes its root straight to bind. bind looks up the eighteen child ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. So any binding it
 * returns has every field set to a non-null view, and the fields never change afterwards.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class RcExtensionInputPanelGroupBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts whatever view it was given to
   * ConstraintLayout, so a root of another type fails with ClassCastException, and only after all
   * children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, like vRedPadge and viewTopLine, so callers must cast before using any
   * widget-specific methods on it.
   */
  @NonNull
  public final View basic;

  @NonNull
  public final LimitLengthEditView editBtn;

  @NonNull
  public final AppCompatImageView inputCamera;

  @NonNull
  public final AppCompatImageView inputPanelAdd;

  /**
   * A MaterialButton, while inputPanelCloseLeft2 is an AppCompatImageView, so code that handles
   * both must treat them as different widget types.
   */
  @NonNull
  public final MaterialButton inputPanelCloseLeft;

  @NonNull
  public final AppCompatImageView inputPanelCloseLeft2;

  @NonNull
  public final FrameLayout inputPanelCloseOrKeyboard;

  @NonNull
  public final MaterialButton inputPanelCloseRight;

  @NonNull
  public final AppCompatImageView inputPanelEmojiBtn;

  @NonNull
  public final MaterialButton inputPanelKeyboard;

  @NonNull
  public final FrameLayout inputPanelPhotoAddOrSend;

  @NonNull
  public final LinearLayout inputPanelPhotoOrAdd;

  /**
   * A plain TextView, while inputPanelSendBtn2 is an AppCompatTextView; callers must use the field
   * whose type matches the API they need.
   */
  @NonNull
  public final TextView inputPanelSendBtn;

  @NonNull
  public final AppCompatTextView inputPanelSendBtn2;

  @NonNull
  public final AppCompatImageView inputPanelVoice;

  @NonNull
  public final AppCompatImageView ivChatAssistant;

  @NonNull
  public final View vRedPadge;

  @NonNull
  public final View viewTopLine;

  /**
   * Private, so bind is the only way to build an instance; it stores the views without checking
   * them and relies on bind having rejected nulls.
   */
  private RcExtensionInputPanelGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View basic,
      @NonNull LimitLengthEditView editBtn, @NonNull AppCompatImageView inputCamera,
      @NonNull AppCompatImageView inputPanelAdd, @NonNull MaterialButton inputPanelCloseLeft,
      @NonNull AppCompatImageView inputPanelCloseLeft2,
      @NonNull FrameLayout inputPanelCloseOrKeyboard,
      @NonNull MaterialButton inputPanelCloseRight,
      @NonNull AppCompatImageView inputPanelEmojiBtn, @NonNull MaterialButton inputPanelKeyboard,
      @NonNull FrameLayout inputPanelPhotoAddOrSend, @NonNull LinearLayout inputPanelPhotoOrAdd,
      @NonNull TextView inputPanelSendBtn, @NonNull AppCompatTextView inputPanelSendBtn2,
      @NonNull AppCompatImageView inputPanelVoice, @NonNull AppCompatImageView ivChatAssistant,
      @NonNull View vRedPadge, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.basic = basic;
    this.editBtn = editBtn;
    this.inputCamera = inputCamera;
    this.inputPanelAdd = inputPanelAdd;
    this.inputPanelCloseLeft = inputPanelCloseLeft;
    this.inputPanelCloseLeft2 = inputPanelCloseLeft2;
    this.inputPanelCloseOrKeyboard = inputPanelCloseOrKeyboard;
    this.inputPanelCloseRight = inputPanelCloseRight;
    this.inputPanelEmojiBtn = inputPanelEmojiBtn;
    this.inputPanelKeyboard = inputPanelKeyboard;
    this.inputPanelPhotoAddOrSend = inputPanelPhotoAddOrSend;
    this.inputPanelPhotoOrAdd = inputPanelPhotoOrAdd;
    this.inputPanelSendBtn = inputPanelSendBtn;
    this.inputPanelSendBtn2 = inputPanelSendBtn2;
    this.inputPanelVoice = inputPanelVoice;
    this.ivChatAssistant = ivChatAssistant;
    this.vRedPadge = vRedPadge;
    this.viewTopLine = viewTopLine;
  }

  /**
   * Returns the same view that was passed to bind, or the one inflate created, without any lookup;
   * callers attach it or set it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container;
   * the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static RcExtensionInputPanelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtensionInputPanelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. When attaching, LayoutInflater returns the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the inflater
    // create matching layout params for the root.
    View root = inflater.inflate(R.layout.rc_extension_input_panel_group, parent, false);
    // Attaching by hand needs a non-null parent; with attachToParent true and parent null, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtensionInputPanelGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checks run in this order, so only the earliest missing id is reported. For example, if
      // both edit_btn and viewTopLine are absent, the block breaks at edit_btn and the message
      // names edit_btn alone.
      id = R.id.basic;
      View basic = ViewBindings.findChildViewById(rootView, id);
      if (basic == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LimitLengthEditView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.input_camera;
      AppCompatImageView inputCamera = ViewBindings.findChildViewById(rootView, id);
      if (inputCamera == null) {
        break missingId;
      }

      id = R.id.input_panel_add;
      AppCompatImageView inputPanelAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelAdd == null) {
        break missingId;
      }

      id = R.id.input_panel_close_left;
      MaterialButton inputPanelCloseLeft = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCloseLeft == null) {
        break missingId;
      }

      id = R.id.input_panel_close_left2;
      AppCompatImageView inputPanelCloseLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCloseLeft2 == null) {
        break missingId;
      }

      id = R.id.input_panel_close_or_keyboard;
      FrameLayout inputPanelCloseOrKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCloseOrKeyboard == null) {
        break missingId;
      }

      id = R.id.input_panel_close_right;
      MaterialButton inputPanelCloseRight = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelCloseRight == null) {
        break missingId;
      }

      id = R.id.input_panel_emoji_btn;
      AppCompatImageView inputPanelEmojiBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelEmojiBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_keyboard;
      MaterialButton inputPanelKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelKeyboard == null) {
        break missingId;
      }

      id = R.id.input_panel_photo_add_or_send;
      FrameLayout inputPanelPhotoAddOrSend = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelPhotoAddOrSend == null) {
        break missingId;
      }

      id = R.id.input_panel_photo_or_add;
      LinearLayout inputPanelPhotoOrAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelPhotoOrAdd == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn;
      TextView inputPanelSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn == null) {
        break missingId;
      }

      id = R.id.input_panel_send_btn2;
      AppCompatTextView inputPanelSendBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelSendBtn2 == null) {
        break missingId;
      }

      id = R.id.input_panel_voice;
      AppCompatImageView inputPanelVoice = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelVoice == null) {
        break missingId;
      }

      id = R.id.ivChatAssistant;
      AppCompatImageView ivChatAssistant = ViewBindings.findChildViewById(rootView, id);
      if (ivChatAssistant == null) {
        break missingId;
      }

      id = R.id.vRedPadge;
      View vRedPadge = ViewBindings.findChildViewById(rootView, id);
      if (vRedPadge == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The root cast happens here, so a
      // missing child is always reported before a wrong root type.
      return new RcExtensionInputPanelGroupBinding((ConstraintLayout) rootView, basic, editBtn,
          inputCamera, inputPanelAdd, inputPanelCloseLeft, inputPanelCloseLeft2,
          inputPanelCloseOrKeyboard, inputPanelCloseRight, inputPanelEmojiBtn, inputPanelKeyboard,
          inputPanelPhotoAddOrSend, inputPanelPhotoOrAdd, inputPanelSendBtn, inputPanelSendBtn2,
          inputPanelVoice, ivChatAssistant, vRedPadge, viewTopLine);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the layout's id name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
