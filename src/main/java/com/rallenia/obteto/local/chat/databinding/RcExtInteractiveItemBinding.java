/*
 * Binds the interactive item layout, exposing a loading view, a new-version view, an icon and a
 * text label under a ConstraintLayout root. inflate creates the root and passes it to bind, which
 * finds four children by id in order and throws on the first one absent. imageContent is the root
 * itself rather than a looked-up child.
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

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.view.AssetsLoadingView;
import com.rallenia.obteto.local.view.AssetsNewVersionView;

public final class RcExtInteractiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  @NonNull
  public final AssetsNewVersionView anv;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout imageContent;

  @NonNull
  public final AppCompatImageView rcExtEmojiIcon;

  @NonNull
  public final TextView rcExtEmojiText;

  @NonNull
  public static RcExtInteractiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching is done explicitly below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_interactive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsLoadingView alv, @NonNull AssetsNewVersionView anv,
      @NonNull ConstraintLayout imageContent, @NonNull AppCompatImageView rcExtEmojiIcon,
      @NonNull TextView rcExtEmojiText) {
    this.rootView = rootView;
    this.alv = alv;
    this.anv = anv;
    this.imageContent = imageContent;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.rcExtEmojiText = rcExtEmojiText;
  }

  @NonNull
  public static RcExtInteractiveItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alv;
      AssetsLoadingView alv = ViewBindings.findChildViewById(rootView, id);
      if (alv == null) {
        break missingId;
      }

      id = R.id.anv;
      AssetsNewVersionView anv = ViewBindings.findChildViewById(rootView, id);
      if (anv == null) {
        break missingId;
      }

      // This cast runs only after the alv and anv lookups succeed, so a wrong root type surfaces
      // as ClassCastException only when both are present.
      ConstraintLayout imageContent = (ConstraintLayout) rootView;

      id = R.id.rc_ext_emoji_icon;
      AppCompatImageView rcExtEmojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_text;
      TextView rcExtEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (rcExtEmojiText == null) {
        break missingId;
      }

      // All four lookups succeeded, so every field of the new binding is non-null.
      return new RcExtInteractiveItemBinding((ConstraintLayout) rootView, alv, anv, imageContent,
          rcExtEmojiIcon, rcExtEmojiText);
    }
    // If alv exists but anv does not, id was last set to R.id.anv, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
