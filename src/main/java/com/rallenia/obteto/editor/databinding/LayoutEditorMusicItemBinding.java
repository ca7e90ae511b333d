/*
 * Binds one row of the music list: inflate builds layout_editor_music_item, and bind stores its
 * ConstraintLayout root plus two ImageViews and a TextView found by id in public final fields. The
 * root doubles as clEditorMusicRoot, so the binding holds that view under two names.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, not a child; bind takes it by casting rootView rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clEditorMusicRoot;

  @NonNull
  public final ImageView ivEditorMusicAnim;

  @NonNull
  public final ImageView ivEditorMusicTip;

  @NonNull
  public final TextView tvEditorMusicName;

  private LayoutEditorMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditorMusicRoot, @NonNull ImageView ivEditorMusicAnim,
      @NonNull ImageView ivEditorMusicTip, @NonNull TextView tvEditorMusicName) {
    this.rootView = rootView;
    this.clEditorMusicRoot = clEditorMusicRoot;
    this.ivEditorMusicAnim = ivEditorMusicAnim;
    this.ivEditorMusicTip = ivEditorMusicTip;
    this.tvEditorMusicName = tvEditorMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root that bind expects. A parent, if
    // given, only supplies layout params unless attachToParent asks for addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorMusicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast throws ClassCastException when the root is not a ConstraintLayout; it never
      // triggers the missing-id exit.
      ConstraintLayout clEditorMusicRoot = (ConstraintLayout) rootView;

      id = R.id.iv_editor_music_anim;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when the id is absent.
      ImageView ivEditorMusicAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorMusicAnim == null) {
        break missingId;
      }

      id = R.id.iv_editor_music_tip;
      ImageView ivEditorMusicTip = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorMusicTip == null) {
        break missingId;
      }

      id = R.id.tv_editor_music_name;
      TextView tvEditorMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorMusicName == null) {
        break missingId;
      }

      return new LayoutEditorMusicItemBinding((ConstraintLayout) rootView, clEditorMusicRoot,
          ivEditorMusicAnim, ivEditorMusicTip, tvEditorMusicName);
    }
    // getResourceName turns the saved int id into its package:type/entry name. For example, the
    // name ends in id/iv_editor_music_tip when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
