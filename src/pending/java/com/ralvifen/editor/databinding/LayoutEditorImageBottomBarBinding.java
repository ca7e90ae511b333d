/*
 * Binds the image editor bottom bar: a ConstraintLayout holding close and done AppCompatImageViews
 * and a title AppCompatTextView. It can be inflated on its own, and
 * LayoutEditorImageAdjustBinding.bind also applies this bind to an included bar view, so the three
 * IDs checked here must exist in any layout that embeds the bar. Lookups run close, done, then
 * title, and the first null one is named in a NullPointerException.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorImageBottomBarBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivEditorImageClose;

  public final AppCompatImageView ivEditorImageDone;

  public final AppCompatTextView tvEditorImageTitle;

  public LayoutEditorImageBottomBarBinding(ConstraintLayout rootView,
      AppCompatImageView ivEditorImageClose,
      AppCompatImageView ivEditorImageDone,
      AppCompatTextView tvEditorImageTitle) {
    this.rootView = rootView;
    this.ivEditorImageClose = ivEditorImageClose;
    this.ivEditorImageDone = ivEditorImageDone;
    this.tvEditorImageTitle = tvEditorImageTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorImageBottomBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorImageBottomBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_editor_image_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children with rootView.findViewById, which searches the given view and its
   * descendants, so a bar embedded in a larger layout only finds IDs inside its own subtree. The
   * root must be a ConstraintLayout for the final cast.
   */
  public static LayoutEditorImageBottomBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_editor_image_close;
      AppCompatImageView ivEditorImageClose = rootView.findViewById(id);
      if (ivEditorImageClose == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_done;
      AppCompatImageView ivEditorImageDone = rootView.findViewById(id);
      if (ivEditorImageDone == null) {
        break missingId;
      }

      id = R.id.tv_editor_image_title;
      AppCompatTextView tvEditorImageTitle = rootView.findViewById(id);
      if (tvEditorImageTitle == null) {
        break missingId;
      }

      return new LayoutEditorImageBottomBarBinding((ConstraintLayout) rootView, ivEditorImageClose,
          ivEditorImageDone, tvEditorImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
