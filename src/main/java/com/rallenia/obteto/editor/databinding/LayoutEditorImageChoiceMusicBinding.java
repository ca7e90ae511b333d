/*
 * Binds the music choice row: a checkbox, two ImageViews, two TextViews, a Space, two plain Views
 * and a BarVisualizer. inflate builds the layout and hands its root to bind. bind resolves the
 * nine children in a fixed order and returns a binding only if all are present; otherwise it
 * throws, naming the first absent id. There is no nested binding here, so every check is a flat
 * null test followed by a break.
 */
package com.rallenia.obteto.editor.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.view.visualizer.BarVisualizer;

public final class LayoutEditorImageChoiceMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEditorChoiceMusic;

  @NonNull
  public final ImageView ivEditorChoiceMusicCd;

  @NonNull
  public final ImageView ivEditorChoiceMusicNext;

  /**
   * A Space is still looked up and required, so removing it from the layout makes bind throw even
   * though it draws nothing.
   */
  @NonNull
  public final Space spaceEditorChoiceMusic;

  @NonNull
  public final TextView tvEditorChoiceMusicName;

  @NonNull
  public final TextView tvEditorChoiceMusicTitle;

  /**
   * Typed only as View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View viewEditorChoiceMusicCdBg;

  @NonNull
  public final View viewEditorChoiceMusicLine;

  @NonNull
  public final BarVisualizer voiceLineViewEditorChoiceMusic;

  private LayoutEditorImageChoiceMusicBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageChoiceMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageChoiceMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_editor_image_choice_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageChoiceMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block reports it as missing.
    int id;
    missingId: {
      // The order of the lookups decides the reported id: if the checkbox and the title were both
      // absent, the exception would name cb_editor_choice_music because it is checked first.
      id = R.id.cb_editor_choice_music;
      CheckBox cbEditorChoiceMusic = ViewBindings.findChildViewById(rootView, id);
      if (cbEditorChoiceMusic == null) {
        break missingId;
      }

      id = R.id.iv_editor_choice_music_cd;
      ImageView ivEditorChoiceMusicCd = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorChoiceMusicCd == null) {
        break missingId;
      }

      id = R.id.iv_editor_choice_music_next;
      ImageView ivEditorChoiceMusicNext = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorChoiceMusicNext == null) {
        break missingId;
      }

      id = R.id.space_editor_choice_music;
      Space spaceEditorChoiceMusic = ViewBindings.findChildViewById(rootView, id);
      if (spaceEditorChoiceMusic == null) {
        break missingId;
      }

      id = R.id.tv_editor_choice_music_name;
      TextView tvEditorChoiceMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorChoiceMusicName == null) {
        break missingId;
      }

      id = R.id.tv_editor_choice_music_title;
      TextView tvEditorChoiceMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorChoiceMusicTitle == null) {
        break missingId;
      }

      id = R.id.view_editor_choice_music_cd_bg;
      // Assigned to plain View, so any view class under this id is accepted, whereas a typed
      // assignment above fails with ClassCastException when the found view is of another class.
      View viewEditorChoiceMusicCdBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorChoiceMusicCdBg == null) {
        break missingId;
      }

      id = R.id.view_editor_choice_music_line;
      View viewEditorChoiceMusicLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEditorChoiceMusicLine == null) {
        break missingId;
      }

      id = R.id.voiceLineView_editor_choice_music;
      BarVisualizer voiceLineViewEditorChoiceMusic = ViewBindings.findChildViewById(rootView, id);
      if (voiceLineViewEditorChoiceMusic == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutEditorImageChoiceMusicBinding((ConstraintLayout) rootView,
          cbEditorChoiceMusic, ivEditorChoiceMusicCd, ivEditorChoiceMusicNext,
          spaceEditorChoiceMusic, tvEditorChoiceMusicName, tvEditorChoiceMusicTitle,
          viewEditorChoiceMusicCdBg, viewEditorChoiceMusicLine, voiceLineViewEditorChoiceMusic);
    }
    // id is the lookup that broke out of the block, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
