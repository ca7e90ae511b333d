/*
 * Binds the rc_ext_interactive_background_item layout, a ConstraintLayout root holding an
 * AssetsLoadingView, an AppCompatImageView, a RoundImageView and a TextView. bind looks up four
 * ids and also exposes the root a second time as itemContainer. It builds the binding only when
 * all four lookups succeed, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.view.AssetsLoadingView;
import com.github.xiaofeidev.round.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class RcExtInteractiveBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  /**
   * This is not a separate child: bind assigns the root itself here, so itemContainer and rootView
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageView memberVipIcon;

  @NonNull
  public final RoundImageView rcExtEmojiIcon;

  @NonNull
  public final TextView rcExtEmojiText;

  public RcExtInteractiveBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsLoadingView alv, @NonNull ConstraintLayout itemContainer,
      @NonNull AppCompatImageView memberVipIcon, @NonNull RoundImageView rcExtEmojiIcon,
      @NonNull TextView rcExtEmojiText) {
    this.rootView = rootView;
    this.alv = alv;
    this.itemContainer = itemContainer;
    this.memberVipIcon = memberVipIcon;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.rcExtEmojiText = rcExtEmojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_interactive_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alv;
      AssetsLoadingView alv = rootView.findViewById(id);
      if (alv == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing alv is reported first; once alv is found, a
      // root that is not a ConstraintLayout throws ClassCastException before the remaining ids are
      // checked.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.member_vip_icon;
      AppCompatImageView memberVipIcon = rootView.findViewById(id);
      if (memberVipIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      // The implicit cast of the lookup result means the view under rc_ext_emoji_icon must be a
      // RoundImageView or a subclass.
      RoundImageView rcExtEmojiIcon = rootView.findViewById(id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_text;
      TextView rcExtEmojiText = rootView.findViewById(id);
      if (rcExtEmojiText == null) {
        break missingId;
      }

      return new RcExtInteractiveBackgroundItemBinding((ConstraintLayout) rootView, alv,
          itemContainer, memberVipIcon, rcExtEmojiIcon, rcExtEmojiText);
    }
    // id is whichever of the four lookups failed; the root cast never sets it, so a cast failure
    // surfaces as ClassCastException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
