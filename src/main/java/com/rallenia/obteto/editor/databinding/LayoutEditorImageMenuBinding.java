/*
 * Gives typed access to the image menu layout, whose LinearLayout root holds four image views. The
 * inflate overloads create the tree from the layout resource and pass it to bind. bind casts the
 * root first, then looks up the four children in a fixed order: image insert, music, text,
 * filters. It returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first view not found.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clEditorMenuRoot;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuImageInsert;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuMusic;

  @NonNull
  public final AppCompatImageView ivEditorImageMenuText;

  @NonNull
  public final AppCompatImageView ivEditorShowFilters;

  private LayoutEditorImageMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clEditorMenuRoot,
      @NonNull AppCompatImageView ivEditorImageMenuImageInsert,
      @NonNull AppCompatImageView ivEditorImageMenuMusic,
      @NonNull AppCompatImageView ivEditorImageMenuText,
      @NonNull AppCompatImageView ivEditorShowFilters) {
    this.rootView = rootView;
    this.clEditorMenuRoot = clEditorMenuRoot;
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
    // With no parent, the inflater has no parent to build layout params from, so the root gets
    // none, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when all four children exist. id is still unassigned at this
      // point, which compiles because no break comes before its first assignment.
      LinearLayout clEditorMenuRoot = (LinearLayout) rootView;

      // From here on, each lookup sets id before its null check. A break therefore always carries
      // the id of the view that was just missing.
      id = R.id.iv_editor_image_menu_image_insert;
      AppCompatImageView ivEditorImageMenuImageInsert = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageMenuImageInsert == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_menu_music;
      AppCompatImageView ivEditorImageMenuMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageMenuMusic == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_menu_text;
      AppCompatImageView ivEditorImageMenuText = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageMenuText == null) {
        break missingId;
      }

      id = R.id.iv_editor_show_filters;
      AppCompatImageView ivEditorShowFilters = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorShowFilters == null) {
        break missingId;
      }

      return new LayoutEditorImageMenuBinding((LinearLayout) rootView, clEditorMenuRoot,
          ivEditorImageMenuImageInsert, ivEditorImageMenuMusic, ivEditorImageMenuText,
          ivEditorShowFilters);
    }
    // If, for example, the music button is absent, the loop of checks stops at it and this message
    // ends in id/iv_editor_image_menu_music, whether or not the text and filter views also exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
