/*
 * Binds the emoticon tab item layout: a FrameLayout root holding one AppCompatImageView. inflate
 * builds the view and hands it to bind, which looks up the image by id and throws with its
 * resource name if it is absent.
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
public final class RcExtEmoticonTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found among the root's children by id rc_emoticon_tab_iv; never null once a binding exists.
   */
  @NonNull
  public final AppCompatImageView rcEmoticonTabIv;

  @NonNull
  public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the check below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_item, parent, false);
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

  private RcExtEmoticonTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView rcEmoticonTabIv) {
    this.rootView = rootView;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
  }

  @NonNull
  public static RcExtEmoticonTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rc_emoticon_tab_iv;
      AppCompatImageView rcEmoticonTabIv = ViewBindings.findChildViewById(rootView, id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new RcExtEmoticonTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv);
    }
    // Reached only after the single lookup failed, so id is always rc_emoticon_tab_iv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
