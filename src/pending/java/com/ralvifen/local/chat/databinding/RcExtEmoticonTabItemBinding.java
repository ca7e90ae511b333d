/*
 * Binds the rc_ext_emoticon_tab_item layout, a FrameLayout root with one AppCompatImageView. The
 * inflate overloads create the tree detached, attach it only on request, and pass the root to
 * bind.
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

import androidx.viewbinding.ViewBinding;

public final class RcExtEmoticonTabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView rcEmoticonTabIv;

  public RcExtEmoticonTabItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView rcEmoticonTabIv) {
    this.rootView = rootView;
    this.rcEmoticonTabIv = rcEmoticonTabIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcExtEmoticonTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_ext_emoticon_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcExtEmoticonTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_emoticon_tab_iv;
      // The generic lookup result is cast to AppCompatImageView on assignment, so a view of an
      // unrelated class under rc_emoticon_tab_iv throws ClassCastException rather than the
      // missing-view error.
      AppCompatImageView rcEmoticonTabIv = rootView.findViewById(id);
      if (rcEmoticonTabIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs after the icon is found, so a missing icon
      // is reported before a wrong root type.
      return new RcExtEmoticonTabItemBinding((FrameLayout) rootView, rcEmoticonTabIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
