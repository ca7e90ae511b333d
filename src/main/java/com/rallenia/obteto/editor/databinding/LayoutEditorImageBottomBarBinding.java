/*
 * Binds the bottom bar that the adjust and cutting panels bind through this class, exposing its
 * close and done image views and its title text. It is reached either through inflate or through
 * bind on a bar already inflated inside a larger layout. bind throws rather than return a partial
 * binding when any of the three ids is absent.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorImageBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorImageClose;

  @NonNull
  public final AppCompatImageView ivEditorImageDone;

  @NonNull
  public final AppCompatTextView tvEditorImageTitle;

  private LayoutEditorImageBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditorImageClose, @NonNull AppCompatImageView ivEditorImageDone,
      @NonNull AppCompatTextView tvEditorImageTitle) {
    this.rootView = rootView;
    this.ivEditorImageClose = ivEditorImageClose;
    this.ivEditorImageDone = ivEditorImageDone;
    this.tvEditorImageTitle = tvEditorImageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorImageBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorImageBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens only on request below, where a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_editor_image_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorImageBottomBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; leaving the block reports it as missing.
    int id;
    missingId: {
      // When the outer bindings call this on the bar found by their own lookup, these ids are
      // searched under that bar, so a failure here names an inner id such as
      // iv_editor_image_close.
      id = R.id.iv_editor_image_close;
      AppCompatImageView ivEditorImageClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageClose == null) {
        break missingId;
      }

      id = R.id.iv_editor_image_done;
      AppCompatImageView ivEditorImageDone = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorImageDone == null) {
        break missingId;
      }

      id = R.id.tv_editor_image_title;
      AppCompatTextView tvEditorImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorImageTitle == null) {
        break missingId;
      }

      // The cast requires the bar's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutEditorImageBottomBarBinding((ConstraintLayout) rootView, ivEditorImageClose,
          ivEditorImageDone, tvEditorImageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
