/*
 * Binds the image editor's menu bar, a LinearLayout root with four image buttons for inserting an
 * image, music, text and showing filters. The root also serves as imageMenuContainer, so both
 * fields point to one view. inflate creates the tree, optionally attaches it to a parent, and
 * delegates to bind, which checks the four buttons in declaration order and throws with the
 * resource name of the first absent one.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorImageMenuBinding implements RootViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout imageMenuContainer;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuImageInsert;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuMusic;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuText;

  @NonNull
  public final AppCompatImageView ivEditorShowFilters;

  public LayoutEditorImageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout imageMenuContainer,
      @NonNull AppCompatImageView ivEditorImageMenuImageInsert,
      @NonNull AppCompatImageView ivEditorImageMenuMusic,
      @NonNull AppCompatImageView ivEditorImageMenuText,
      @NonNull AppCompatImageView ivEditorShowFilters) {
    this.rootView = rootView;
    this.imageMenuContainer = imageMenuContainer;
    this.ivEditorImageMenuImageInsert = ivEditorImageMenuImageInsert;
    this.ivEditorImageMenuMusic = ivEditorImageMenuMusic;
    this.ivEditorImageMenuText = ivEditorImageMenuText;
    this.ivEditorShowFilters = ivEditorShowFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.layout_editor_image_menu, parent, false);
    // Attaching only when asked, and only to a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when every button exists, and this line never reaches the missing-ID path.
      LinearLayout imageMenuContainer = (LinearLayout) rootView;
      id = R$id.iv_editor_image_menu_image_insert;
      // findViewById searches the root and its descendants, so a button may sit at any depth under
      // the container.
      AppCompatImageView ivEditorImageMenuImageInsert = rootView.findViewById(id);
      if (ivEditorImageMenuImageInsert == null) {
        break missingId;
      }

      id = R$id.iv_editor_image_menu_music;
      AppCompatImageView ivEditorImageMenuMusic = rootView.findViewById(id);
      if (ivEditorImageMenuMusic == null) {
        break missingId;
      }

      id = R$id.iv_editor_image_menu_text;
      AppCompatImageView ivEditorImageMenuText = rootView.findViewById(id);
      if (ivEditorImageMenuText == null) {
        break missingId;
      }

      id = R$id.iv_editor_show_filters;
      AppCompatImageView ivEditorShowFilters = rootView.findViewById(id);
      if (ivEditorShowFilters == null) {
        break missingId;
      }

      return new LayoutEditorImageMenuBinding((LinearLayout) rootView, imageMenuContainer,
          ivEditorImageMenuImageInsert, ivEditorImageMenuMusic, ivEditorImageMenuText,
          ivEditorShowFilters);
    }
    // Only reached by a break, with id holding the failing lookup's ID; getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
