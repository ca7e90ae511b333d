/*
 * Binds the item_layout_content_detail_video_status layout, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind, which takes the root itself as clContentRoot. bind then
 * looks up a divider, a frame container, a StatusVideoPrepareView and a description text view by
 * id. Only those four lookups can fail, and the first missing one ends bind with an exception
 * naming its id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.post.view.StatusVideoPrepareView;

public final class ItemLayoutContentDetailVideoStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child, so changes through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout clContentRoot;

  /**
   * Declared as plain View, so the divider may be any view class in the layout.
   */
  @NonNull
  public final View ivDivider;

  @NonNull
  public final FrameLayout playerContainerVideo;

  @NonNull
  public final StatusVideoPrepareView prepareView;

  @NonNull
  public final AppCompatTextView tvDescription;

  private ItemLayoutContentDetailVideoStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContentRoot, @NonNull View ivDivider,
      @NonNull FrameLayout playerContainerVideo, @NonNull StatusVideoPrepareView prepareView,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.clContentRoot = clContentRoot;
    this.ivDivider = ivDivider;
    this.playerContainerVideo = playerContainerVideo;
    this.prepareView = prepareView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutContentDetailVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutContentDetailVideoStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_content_detail_video_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutContentDetailVideoStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the reported missing id. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout clContentRoot = (LinearLayout) rootView;

      id = R.id.iv_divider;
      View ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.player_container_video;
      FrameLayout playerContainerVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerContainerVideo == null) {
        break missingId;
      }

      id = R.id.prepare_view;
      // The generic result is cast to StatusVideoPrepareView on assignment, so a view of another
      // class under this id fails with ClassCastException.
      StatusVideoPrepareView prepareView = ViewBindings.findChildViewById(rootView, id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as clContentRoot.
      return new ItemLayoutContentDetailVideoStatusBinding((LinearLayout) rootView, clContentRoot,
          ivDivider, playerContainerVideo, prepareView, tvDescription);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
