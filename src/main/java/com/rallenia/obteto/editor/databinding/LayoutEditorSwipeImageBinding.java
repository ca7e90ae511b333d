/*
 * Resolves the four TextViews of the layout_editor_swipe_image layout, whose root is a
 * ConstraintLayout. Inflating always goes through bind, which looks the TextViews up by ID in the
 * order delete, delete_h, replace, replace_h. It either returns a holder with all four set or
 * throws, naming the first ID it could not resolve.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorSwipeImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditorDelete;

  @NonNull
  public final TextView tvEditorDeleteH;

  @NonNull
  public final TextView tvEditorReplace;

  @NonNull
  public final TextView tvEditorReplaceH;

  /**
   * Takes the root and the four TextViews in the same order as bind finds them; only bind calls
   * it.
   */
  private LayoutEditorSwipeImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvEditorDelete, @NonNull TextView tvEditorDeleteH,
      @NonNull TextView tvEditorReplace, @NonNull TextView tvEditorReplaceH) {
    this.rootView = rootView;
    this.tvEditorDelete = tvEditorDelete;
    this.tvEditorDeleteH = tvEditorDeleteH;
    this.tvEditorReplace = tvEditorReplace;
    this.tvEditorReplaceH = tvEditorReplaceH;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent shape the layout
    // parameters, while attaching is left to attachToParent. Passing attachToParent as true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_swipe_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorSwipeImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_editor_delete;
      TextView tvEditorDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorDelete == null) {
        break missingId;
      }

      id = R.id.tv_editor_delete_h;
      TextView tvEditorDeleteH = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorDeleteH == null) {
        break missingId;
      }

      id = R.id.tv_editor_replace;
      TextView tvEditorReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorReplace == null) {
        break missingId;
      }

      id = R.id.tv_editor_replace_h;
      TextView tvEditorReplaceH = ViewBindings.findChildViewById(rootView, id);
      if (tvEditorReplaceH == null) {
        break missingId;
      }

      return new LayoutEditorSwipeImageBinding((ConstraintLayout) rootView, tvEditorDelete,
          tvEditorDeleteH, tvEditorReplace, tvEditorReplaceH);
    }
    // For example, if tv_editor_replace is absent, the break leaves id at R.id.tv_editor_replace
    // even though both delete views were found. getResourceName then turns that ID into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
