/*
 * Binds the music dialog layout: inflate builds the tree from layout_editor_music_dialog and
 * passes its root to bind. bind finds three AppCompatImageView controls and one RecyclerView by id
 * and keeps them in public final fields. A binding exists only when every one of those children is
 * found; otherwise bind throws, so callers never see a half-filled object.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorMusicDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnEditorMusicClose;

  @NonNull
  public final AppCompatImageView btnEditorMusicOff;

  @NonNull
  public final AppCompatImageView btnEditorMusicOn;

  @NonNull
  public final RecyclerView vpEditorMusic;

  private LayoutEditorMusicDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnEditorMusicClose, @NonNull AppCompatImageView btnEditorMusicOff,
      @NonNull AppCompatImageView btnEditorMusicOn, @NonNull RecyclerView vpEditorMusic) {
    this.rootView = rootView;
    this.btnEditorMusicClose = btnEditorMusicClose;
    this.btnEditorMusicOff = btnEditorMusicOff;
    this.btnEditorMusicOn = btnEditorMusicOn;
    this.vpEditorMusic = vpEditorMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorMusicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorMusicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is what bind needs; the parent still supplies layout params. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_editor_music_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorMusicDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just
    // searched, so the code after the block reports the first missing view in lookup order.
    missingId: {
      id = R.id.btn_editor_music_close;
      AppCompatImageView btnEditorMusicClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorMusicClose == null) {
        break missingId;
      }

      id = R.id.btn_editor_music_off;
      AppCompatImageView btnEditorMusicOff = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorMusicOff == null) {
        break missingId;
      }

      id = R.id.btn_editor_music_on;
      AppCompatImageView btnEditorMusicOn = ViewBindings.findChildViewById(rootView, id);
      if (btnEditorMusicOn == null) {
        break missingId;
      }

      id = R.id.vp_editor_music;
      RecyclerView vpEditorMusic = ViewBindings.findChildViewById(rootView, id);
      if (vpEditorMusic == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; bind on any other view type fails
      // here with ClassCastException.
      return new LayoutEditorMusicDialogBinding((ConstraintLayout) rootView, btnEditorMusicClose,
          btnEditorMusicOff, btnEditorMusicOn, vpEditorMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
