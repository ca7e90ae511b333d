/*
 * Binds the create_activity_group layout under a LinearLayout root. Its children are a top bar,
 * back and create controls, an emoji avatar field, a length-limited text input, extension board
 * containers, an emoji icon frame, and tips and title text. bind looks up all eleven children in a
 * fixed sequence, each guarded by a null check that jumps out of the labeled block. The binding is
 * therefore built only when every child is present. inflate creates the tree; bind alone serves
 * views already inflated elsewhere.
 */
package com.ralvifen.local.chat.databinding;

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

import com.ralvifen.local.chat.R;
import com.ralvifen.local.widget.LimitLengthEditView;
import com.github.xiaofeidev.round.RoundFrameLayout;

public final class CreateActivityGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout bgStickerCd;

  @NonNull
  public final TextView create;

  /**
   * An EditText rather than an image view, despite the avatar name; bind casts emoji_avatar to
   * EditText.
   */
  @NonNull
  public final EditText emojiAvatar;

  /**
   * LimitLengthEditView is a custom widget from the app's widget package; bind casts et_input to
   * it, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final LimitLengthEditView etInput;

  @NonNull
  public final FrameLayout extBoardContainer;

  @NonNull
  public final RelativeLayout rcExtBoardContainer;

  /**
   * bind casts rc_ext_emoji_icon to RoundFrameLayout; a plain FrameLayout in the layout would fail
   * that cast.
   */
  @NonNull
  public final RoundFrameLayout rcExtEmojiIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  public CreateActivityGroupBinding(@NonNull LinearLayout rootView,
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
    // Returns a detached tree; the caller must add getRoot() to a container, for example via
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateActivityGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; with eleven checks, the reported name tells which one failed
    // first.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_sticker_cd;
      RelativeLayout bgStickerCd = (RelativeLayout) rootView.findViewById(id);
      if (bgStickerCd == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = (TextView) rootView.findViewById(id);
      if (create == null) {
        break missingId;
      }

      id = R.id.emoji_avatar;
      EditText emojiAvatar = (EditText) rootView.findViewById(id);
      if (emojiAvatar == null) {
        break missingId;
      }

      // Lookup order follows field order: back, bg_sticker_cd, create, emoji_avatar, et_input and
      // so on. If et_input and title are both absent, only et_input is reported.
      id = R.id.et_input;
      LimitLengthEditView etInput = (LimitLengthEditView) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ext_board_container;
      FrameLayout extBoardContainer = (FrameLayout) rootView.findViewById(id);
      if (extBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_board_container;
      RelativeLayout rcExtBoardContainer = (RelativeLayout) rootView.findViewById(id);
      if (rcExtBoardContainer == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundFrameLayout rcExtEmojiIcon = (RoundFrameLayout) rootView.findViewById(id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All eleven references are known to be non-null here; the public constructor does no
      // checking of its own, so only bind establishes this.
      return new CreateActivityGroupBinding((LinearLayout) rootView, back, bgStickerCd, create,
          emojiAvatar, etInput, extBoardContainer, rcExtBoardContainer, rcExtEmojiIcon, rlTop,
          tips, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
