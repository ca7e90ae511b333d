/*
 * Wraps rc_ext_interactive_tab_item, a FrameLayout root holding an image view and a vertical line
 * view. inflate builds the tree and optionally attaches it. bind looks up the image, then the
 * line, and throws an exception naming the first absent id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;

import unnamed.RootBinding;

public final class RcExtInteractiveTabItemBinding implements RootBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView rcEmoticonTabIv;

  /**
   * Held as a plain View; bind checks only that a view with this id exists, not what class it is.
   */
  @NonNull
  public final View verticalLine;

  public RcExtInteractiveTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView rcEmoticonTabIv, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtInteractiveTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false while still passing parent gives the root the parent's
    // layout params; the explicit addView then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtInteractiveTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_emoticon_tab_iv;
      AppCompatImageView rcEmoticonTabIv = rootView.findViewById(id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      return new RcExtInteractiveTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv,
          verticalLine);
    }
    // If the image is found but the line is not, id is R.id.vertical_line here, so the message
    // ends with a name like package:id/vertical_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
