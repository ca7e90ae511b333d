/*
 * Holds typed references to the views of the layout_editor_image_choice_music layout: a check box,
 * two ImageViews, a Space, two TextViews, two plain Views and a BarVisualizer, all under a
 * ConstraintLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up every required
 * view by id and throws as soon as one is absent. The fields are final and set once in the
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;
import com.ralvifen.editor.view.visualizer.BarVisualizer;

import unnamed.LayoutBinding;

public final class LayoutEditorImageChoiceMusicBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEditorChoiceMusic;

  @NonNull
  public final ImageView ivEditorChoiceMusicCd;

  @NonNull
  public final ImageView ivEditorChoiceMusicNext;

  @NonNull
  public final Space spaceEditorChoiceMusic;

  @NonNull
  public final TextView tvEditorChoiceMusicName;

  @NonNull
  public final TextView tvEditorChoiceMusicTitle;

  @NonNull
  public final View viewEditorChoiceMusicCdBg;

  @NonNull
  public final View viewEditorChoiceMusicLine;

  @NonNull
  public final BarVisualizer voiceLineViewEditorChoiceMusic;

  public LayoutEditorImageChoiceMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEditorChoiceMusic, @NonNull ImageView ivEditorChoiceMusicCd,
      @NonNull ImageView ivEditorChoiceMusicNext, @NonNull Space spaceEditorChoiceMusic,
      @NonNull TextView tvEditorChoiceMusicName, @NonNull TextView tvEditorChoiceMusicTitle,
      @NonNull View viewEditorChoiceMusicCdBg, @NonNull View viewEditorChoiceMusicLine,
      @NonNull BarVisualizer voiceLineViewEditorChoiceMusic) {
    this.rootView = rootView;
    this.cbEditorChoiceMusic = cbEditorChoiceMusic;
    this.ivEditorChoiceMusicCd = ivEditorChoiceMusicCd;
    this.ivEditorChoiceMusicNext = ivEditorChoiceMusicNext;
    this.spaceEditorChoiceMusic = spaceEditorChoiceMusic;
    this.tvEditorChoiceMusicName = tvEditorChoiceMusicName;
    this.tvEditorChoiceMusicTitle = tvEditorChoiceMusicTitle;
    this.viewEditorChoiceMusicCdBg = viewEditorChoiceMusicCdBg;
    this.viewEditorChoiceMusicLine = viewEditorChoiceMusicLine;
    this.voiceLineViewEditorChoiceMusic = voiceLineViewEditorChoiceMusic;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root element's layout_* attributes, and the
   * returned root is left detached for the caller to place.
   */
  @NonNull
  public static LayoutEditorImageChoiceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageChoiceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for the parent's type while still returning this layout's own root. Attaching by addView
    // afterwards means bind always receives that root. When attachToParent is true, parent has to
    // be non-null.
    View root = inflater.inflate(R.layout.layout_editor_image_choice_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageChoiceMusicBinding bind(@NonNull View rootView) {
    // id records the resource id of the lookup in progress, so it still names the view that was
    // not found after control leaves the labelled block.
    int id;
    // Each lookup breaks out of this block on null; reaching the return inside it means all nine
    // views were found.
    missingId: {
      id = R.id.cb_editor_choice_music;
      // findViewById searches rootView and its descendants, so a view with this id at any depth
      // passes the check.
      CheckBox cbEditorChoiceMusic = rootView.findViewById(id);
      if (cbEditorChoiceMusic == null) {
        break missingId;
      }

      id = R.id.iv_editor_choice_music_cd;
      ImageView ivEditorChoiceMusicCd = rootView.findViewById(id);
      if (ivEditorChoiceMusicCd == null) {
        break missingId;
      }

      id = R.id.iv_editor_choice_music_next;
      ImageView ivEditorChoiceMusicNext = rootView.findViewById(id);
      if (ivEditorChoiceMusicNext == null) {
        break missingId;
      }

      id = R.id.space_editor_choice_music;
      Space spaceEditorChoiceMusic = rootView.findViewById(id);
      if (spaceEditorChoiceMusic == null) {
        break missingId;
      }

      id = R.id.tv_editor_choice_music_name;
      TextView tvEditorChoiceMusicName = rootView.findViewById(id);
      if (tvEditorChoiceMusicName == null) {
        break missingId;
      }

      id = R.id.tv_editor_choice_music_title;
      TextView tvEditorChoiceMusicTitle = rootView.findViewById(id);
      if (tvEditorChoiceMusicTitle == null) {
        break missingId;
      }

      id = R.id.view_editor_choice_music_cd_bg;
      View viewEditorChoiceMusicCdBg = rootView.findViewById(id);
      if (viewEditorChoiceMusicCdBg == null) {
        break missingId;
      }

      id = R.id.view_editor_choice_music_line;
      View viewEditorChoiceMusicLine = rootView.findViewById(id);
      if (viewEditorChoiceMusicLine == null) {
        break missingId;
      }

      id = R.id.voiceLineView_editor_choice_music;
      BarVisualizer voiceLineViewEditorChoiceMusic = rootView.findViewById(id);
      if (voiceLineViewEditorChoiceMusic == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a ConstraintLayout; any other root raises
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutEditorImageChoiceMusicBinding((ConstraintLayout) rootView,
          cbEditorChoiceMusic, ivEditorChoiceMusicCd, ivEditorChoiceMusicNext,
          spaceEditorChoiceMusic, tvEditorChoiceMusicName, tvEditorChoiceMusicTitle,
          viewEditorChoiceMusicCdBg, viewEditorChoiceMusicLine, voiceLineViewEditorChoiceMusic);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing check box gives a message ending in
    // cb_editor_choice_music.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at once as a NullPointerException carrying that name, instead of a null
    // field reaching later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
