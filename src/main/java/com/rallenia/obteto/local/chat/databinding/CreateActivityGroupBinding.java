/*
 * Binds the create_activity_group layout to typed fields, so callers reach its eleven named
 * children without calling findViewById again. Either inflate overload produces the root view and
 * hands it to bind. bind looks up every child by ID and passes them, with the root cast to
 * LinearLayout, to the private constructor. An instance exists only when all children were found,
 * so every public field is non-null once a binding is returned.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundFrameLayout;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class CreateActivityGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final TextView create;

  @NonNull
  public final EditText emojiAvatar;

  @NonNull
  public final LimitLengthEditView etInput;

  @NonNull
  public final FrameLayout extBoardContainer;

  @NonNull
  public final RelativeLayout rcExtBoardContainer;

  @NonNull
  public final RoundFrameLayout rcExtEmojiIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private CreateActivityGroupBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView back, @NonNull RelativeLayout bgStickerCd,
      @NonNull TextView create, @NonNull EditText emojiAvatar,
      @NonNull LimitLengthEditView etInput, @NonNull FrameLayout extBoardContainer,
      @NonNull RelativeLayout rcExtBoardContainer, @NonNull RoundFrameLayout rcExtEmojiIcon,
      @NonNull RelativeLayout rlTop, @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bgStickerCd = bgStickerCd;
    this.create = create;
    this.emojiAvatar = emojiAvatar;
    this.etInput = etInput;
    this.extBoardContainer = extBoardContainer;
    this.rcExtBoardContainer = rcExtBoardContainer;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.rlTop = rlTop;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; use the
    // three-argument form when the view will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it, so parent here
    // only supplies LayoutParams; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.create_activity_group, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps root itself, not parent.
    return bind(root);
  }

  @NonNull
  public static CreateActivityGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id still holding
    // the ID being searched. For example, if emoji_avatar is absent, the lookups for back,
    // bg_sticker_cd and create succeed, id ends at R.id.emoji_avatar, and that name appears in the
    // message.
    missingId: {
      id = R.id.back;
      // findChildViewById returns null when no descendant has the ID; the return type is inferred
      // from the variable, so a view of another class with this ID fails with ClassCastException
      // instead of returning null.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = ViewBindings.findChildViewById(rootView, id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.emoji_avatar;
      EditText emojiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (emojiAvatar == null) {
        break missingId;
      }

      id = R.id.et_input;
      LimitLengthEditView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ext_board_container;
      FrameLayout extBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (extBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      RelativeLayout rcExtBoardContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundFrameLayout rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root class throws
      // ClassCastException here even though all children were found.
      return new CreateActivityGroupBinding((LinearLayout) rootView, back, bgStickerCd, create,
          emojiAvatar, etInput, extBoardContainer, rcExtBoardContainer, rcExtEmojiIcon, rlTop, tips,
          title);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
