/*
 * Binds the player view layout, whose root is itself a VideoEditPlayerView; there are no child
 * lookups, so bind only checks for null and casts the root.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.VideoEditPlayerView;

public final class LayoutEditorPlayviewBinding implements ViewBinding {
  @NonNull
  private final VideoEditPlayerView rootView;

  private LayoutEditorPlayviewBinding(@NonNull VideoEditPlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VideoEditPlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPlayviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPlayviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is the player root; addView runs only when
    // attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_editor_playview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPlayviewBinding bind(@NonNull View rootView) {
    // Reports the null root under the name rootView, since no child id exists to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any view other than a VideoEditPlayerView.
    return new LayoutEditorPlayviewBinding((VideoEditPlayerView) rootView);
  }
}
