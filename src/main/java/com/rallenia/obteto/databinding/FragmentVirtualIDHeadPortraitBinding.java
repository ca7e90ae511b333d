/*
 * Binds the fragment_virtual_i_d_head_portrait layout: a ConstraintLayout root with an ImageView,
 * a RelativeLayout, a RecyclerView, a nested ConstraintLayout and a FrameLayout. The inflate
 * overloads produce the root and call bind, which looks up each child by id in a fixed order. The
 * binding is built only when all five are found. The first missing id ends the lookup and becomes
 * a NullPointerException carrying its resource name.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentVirtualIDHeadPortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVirtualHeadPortrail;

  @NonNull
  public final RelativeLayout rlVirtualHeadPortrailBg;

  @NonNull
  public final RecyclerView rvVirtualHeadPortrailColorSelect;

  /**
   * A ConstraintLayout inside the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewVirtualHeadPortrail;

  @NonNull
  public final FrameLayout virtualIdProgress;

  private FragmentVirtualIDHeadPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVirtualHeadPortrail, @NonNull RelativeLayout rlVirtualHeadPortrailBg,
      @NonNull RecyclerView rvVirtualHeadPortrailColorSelect,
      @NonNull ConstraintLayout viewVirtualHeadPortrail, @NonNull FrameLayout virtualIdProgress) {
    this.rootView = rootView;
    this.ivVirtualHeadPortrail = ivVirtualHeadPortrail;
    this.rlVirtualHeadPortrailBg = rlVirtualHeadPortrailBg;
    this.rvVirtualHeadPortrailColorSelect = rvVirtualHeadPortrailColorSelect;
    this.viewVirtualHeadPortrail = viewVirtualHeadPortrail;
    this.virtualIdProgress = virtualIdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualIDHeadPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, so the caller must add
    // the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualIDHeadPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attachment happens in the next step,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_virtual_i_d_head_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualIDHeadPortraitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_virtual_head_portrail;
      ImageView ivVirtualHeadPortrail = ViewBindings.findChildViewById(rootView, id);
      if (ivVirtualHeadPortrail == null) {
        break missingId;
      }

      id = R.id.rl_virtual_head_portrail_bg;
      RelativeLayout rlVirtualHeadPortrailBg = ViewBindings.findChildViewById(rootView, id);
      if (rlVirtualHeadPortrailBg == null) {
        break missingId;
      }

      id = R.id.rv_virtual_head_portrail_color_select;
      RecyclerView rvVirtualHeadPortrailColorSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvVirtualHeadPortrailColorSelect == null) {
        break missingId;
      }

      id = R.id.view_virtual_head_portrail;
      // The view at this id must itself be a ConstraintLayout. Another class there fails with
      // ClassCastException on this assignment, not with the missing-view message.
      ConstraintLayout viewVirtualHeadPortrail = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualHeadPortrail == null) {
        break missingId;
      }

      id = R.id.virtual_id_progress;
      FrameLayout virtualIdProgress = ViewBindings.findChildViewById(rootView, id);
      if (virtualIdProgress == null) {
        break missingId;
      }

      return new FragmentVirtualIDHeadPortraitBinding((ConstraintLayout) rootView,
          ivVirtualHeadPortrail, rlVirtualHeadPortrailBg, rvVirtualHeadPortrailColorSelect,
          viewVirtualHeadPortrail, virtualIdProgress);
    }
    // If, say, the first three views exist but view_virtual_head_portrail does not, id still holds
    // that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
