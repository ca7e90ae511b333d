/*
 * Binds the interactive tab item layout: a FrameLayout root with an icon image, a view under id
 * vRedPadge and a vertical line view. Both inflate overloads end in bind, which finds the three
 * children by id in that order and builds the binding only if all exist. Otherwise it throws,
 * naming the first child that is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

/**
 * 表情tab布局
 *
 */
public final class RcExtInteractiveTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView rcEmoticonTabIv;

  /**
   * Held as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View vRedPadge;

  @NonNull
  public final View verticalLine;

  @NonNull
  public static RcExtInteractiveTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtInteractiveTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rc_ext_interactive_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private RcExtInteractiveTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView rcEmoticonTabIv, @NonNull View vRedPadge,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
    this.vRedPadge = vRedPadge;
    this.verticalLine = verticalLine;
  }

  @NonNull
  public static RcExtInteractiveTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_emoticon_tab_iv;
      AppCompatImageView rcEmoticonTabIv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      id = R.id.vRedPadge;
      View vRedPadge = ViewBindings.findChildViewById(rootView, id);
      if (vRedPadge == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must still be a FrameLayout, or this cast throws
      // ClassCastException.
      return new RcExtInteractiveTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv,
          vRedPadge, verticalLine);
    }
    // If rc_emoticon_tab_iv and vRedPadge are found but vertical_line is not, id still holds
    // R.id.vertical_line, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
