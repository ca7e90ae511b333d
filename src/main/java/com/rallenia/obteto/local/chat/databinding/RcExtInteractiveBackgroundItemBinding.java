/*
 * Binds the interactive background item layout, giving typed access to a loading view, two image
 * views, a round icon and a text label under a ConstraintLayout root. Both inflate overloads end
 * in bind, which looks up five children by id in a fixed order and builds the binding only if all
 * of them exist. imageContent is not looked up: bind takes it from the root itself, so it and
 * getRoot return the same object.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.AssetsLoadingView;

public final class RcExtInteractiveBackgroundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  /**
   * Same instance as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout imageContent;

  @NonNull
  public final AppCompatImageView ivBackgroundNewTag;

  @NonNull
  public final AppCompatImageView memberVipIcon;

  @NonNull
  public final RoundImageView rcExtEmojiIcon;

  @NonNull
  public final TextView rcExtEmojiText;

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment is done explicitly so bind gets the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.rc_ext_interactive_background_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveBackgroundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsLoadingView alv, @NonNull ConstraintLayout imageContent,
      @NonNull AppCompatImageView ivBackgroundNewTag, @NonNull AppCompatImageView memberVipIcon,
      @NonNull RoundImageView rcExtEmojiIcon, @NonNull TextView rcExtEmojiText) {
    this.rootView = rootView;
    this.alv = alv;
    this.imageContent = imageContent;
    this.ivBackgroundNewTag = ivBackgroundNewTag;
    this.memberVipIcon = memberVipIcon;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.rcExtEmojiText = rcExtEmojiText;
  }

  @NonNull
  public static RcExtInteractiveBackgroundItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alv;
      AssetsLoadingView alv = ViewBindings.findChildViewById(rootView, id);
      if (alv == null) {
        break missingId;
      }

      // The root is cast here, after alv is found but before the remaining lookups, so a root that
      // is not a ConstraintLayout fails with ClassCastException before any later child is checked.
      ConstraintLayout imageContent = (ConstraintLayout) rootView;

      id = R.id.ivBackgroundNewTag;
      AppCompatImageView ivBackgroundNewTag = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundNewTag == null) {
        break missingId;
      }

      id = R.id.member_vip_icon;
      AppCompatImageView memberVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberVipIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_icon;
      RoundImageView rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_text;
      TextView rcExtEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiText == null) {
        break missingId;
      }

      // Reached only with all five children found; rootView is cast again to fill the root field.
      return new RcExtInteractiveBackgroundItemBinding((ConstraintLayout) rootView, alv,
          imageContent, ivBackgroundNewTag, memberVipIcon, rcExtEmojiIcon, rcExtEmojiText);
    }
    // id holds the last value assigned, which is the first view not found; a layout that has alv
    // and ivBackgroundNewTag but lacks member_vip_icon reports member_vip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
