/*
 * Wraps the rc_ext_interactive_item layout as a holder of typed views. inflate builds the tree
 * from the layout resource, optionally adds it to a parent, and hands it to bind. bind looks up
 * each required child by id and throws as soon as one is absent. The root must be a
 * ConstraintLayout, and it is exposed twice, as rootView and itemLayout.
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
import com.ralvifen.local.view.AssetsNewVersionView;

import unnamed.RootBinding;

public final class RcExtInteractiveItemBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  @NonNull
  public final AssetsNewVersionView anv;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView rcExtEmojiIcon;

  @NonNull
  public final TextView rcExtEmojiText;

  public RcExtInteractiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsLoadingView alv, @NonNull AssetsNewVersionView anv,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatImageView rcExtEmojiIcon,
      @NonNull TextView rcExtEmojiText) {
    this.rootView = rootView;
    this.alv = alv;
    this.anv = anv;
    this.itemLayout = itemLayout;
    this.rcExtEmojiIcon = rcExtEmojiIcon;
    this.rcExtEmojiText = rcExtEmojiText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout params without
    // adding it; when attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.rc_ext_interactive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.alv;
      AssetsLoadingView alv = rootView.findViewById(id);
      if (alv == null) {
        break missingId;
      }

      id = R.id.anv;
      AssetsNewVersionView anv = rootView.findViewById(id);
      if (anv == null) {
        break missingId;
      }

      // The root itself serves as itemLayout; this cast throws ClassCastException if the root
      // isn't a ConstraintLayout, before the icon and text are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.rc_ext_emoji_icon;
      AppCompatImageView rcExtEmojiIcon = rootView.findViewById(id);
      if (rcExtEmojiIcon == null) {
        break missingId;
      }

      id = R.id.rc_ext_emoji_text;
      TextView rcExtEmojiText = rootView.findViewById(id);
      if (rcExtEmojiText == null) {
        break missingId;
      }

      return new RcExtInteractiveItemBinding((ConstraintLayout) rootView, alv, anv, itemLayout,
          rcExtEmojiIcon, rcExtEmojiText);
    }
    // For example, if alv is found but anv is not, id is R.id.anv here, and the message ends with
    // a resource name of the form package:id/anv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
