/*
 * Binds the emoticon_color_tab_item layout, whose root is a FrameLayout, to references for its two
 * required child views. inflate creates the tree and passes the root to bind. bind checks
 * color_selected and then rc_emoticon_tab_iv, and throws NullPointerException naming the first one
 * that is absent.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EmoticonColorTabItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppCompatImageView colorSelected;

  public final RoundFrameLayout rcEmoticonTabIv;

  public EmoticonColorTabItemBinding(FrameLayout rootView,
      AppCompatImageView colorSelected, RoundFrameLayout rcEmoticonTabIv) {
    this.rootView = rootView;
    this.colorSelected = colorSelected;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmoticonColorTabItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false so the returned view is the layout root. The manual addView
   * runs only on request and needs a non-null parent.
   */
  public static EmoticonColorTabItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emoticon_color_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmoticonColorTabItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.color_selected;
      AppCompatImageView colorSelected = rootView.findViewById(id);
      if (colorSelected == null) {
        break missingId;
      }

      id = R.id.rc_emoticon_tab_iv;
      RoundFrameLayout rcEmoticonTabIv = rootView.findViewById(id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null; the cast requires the layout root to be a
      // FrameLayout.
      return new EmoticonColorTabItemBinding((FrameLayout) rootView, colorSelected, rcEmoticonTabIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
