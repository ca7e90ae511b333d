/*
 * Binds the four text views of the layout_editor_swipe_image layout to final fields: the delete
 * and replace labels and their hint texts. The inflate overloads create the layout and hand it to
 * bind. bind resolves each child by id in a fixed order and throws on the first one that is
 * absent. The root must be a ConstraintLayout because bind casts it.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutEditorSwipeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deleteHintText;

  @NonNull
  public final TextView replaceText;

  @NonNull
  public final TextView replaceHintText;

  public LayoutEditorSwipeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteText, @NonNull TextView deleteHintText, @NonNull TextView replaceText,
      @NonNull TextView replaceHintText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.deleteHintText = deleteHintText;
    this.replaceText = replaceText;
    this.replaceHintText = replaceHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this layout's root. It is then added to
    // the parent only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_editor_swipe_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups run delete, delete hint, replace, replace hint; when several views are absent,
      // this order decides which id the exception names.
      id = R.id.tv_editor_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_editor_delete_h;
      TextView deleteHintText = rootView.findViewById(id);
      if (deleteHintText == null) {
        break missingId;
      }

      id = R.id.tv_editor_replace;
      TextView replaceText = rootView.findViewById(id);
      if (replaceText == null) {
        break missingId;
      }

      id = R.id.tv_editor_replace_h;
      TextView replaceHintText = rootView.findViewById(id);
      if (replaceHintText == null) {
        break missingId;
      }

      return new LayoutEditorSwipeImageBinding((ConstraintLayout) rootView, deleteText,
          deleteHintText, replaceText, replaceHintText);
    }
    // Reached only through a break, so id is the one whose lookup returned null, e.g.
    // tv_editor_replace when the first two views exist but the replace text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
