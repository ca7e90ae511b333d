/*
 * Wraps the item_later_scene layout, whose root is a FrameLayout holding one image view with id
 * iv_scene. Inflating passes the new tree to bind, which either returns a binding with both
 * references or throws naming iv_scene.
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

public final class ItemLaterSceneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivScene;

  public ItemLaterSceneBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivScene) {
    this.rootView = rootView;
    this.ivScene = ivScene;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaterSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaterSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_later_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaterSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_scene;
      AppCompatImageView ivScene = rootView.findViewById(id);
      if (ivScene == null) {
        break missingId;
      }

      return new ItemLaterSceneBinding((FrameLayout) rootView, ivScene);
    }
    // Reached only when iv_scene is absent, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
