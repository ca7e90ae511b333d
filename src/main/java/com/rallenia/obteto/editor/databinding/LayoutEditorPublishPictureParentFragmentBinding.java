/*
 * Binds the parent publishing layout, whose one required child is a FrameLayout container. inflate
 * builds layout_editor_publish_picture_parent_fragment and passes its root to bind, which finds
 * the container by ID and wraps it together with the root. If the container is absent, bind throws
 * a NullPointerException naming its ID.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class LayoutEditorPublishPictureParentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPublishParentContainer;

  private LayoutEditorPublishPictureParentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPublishParentContainer) {
    this.rootView = rootView;
    this.flPublishParentContainer = flPublishParentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorPublishPictureParentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorPublishPictureParentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; a given
    // parent only supplies layout params until the explicit add below.
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorPublishPictureParentFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_publish_parent_container;
      FrameLayout flPublishParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPublishParentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the container lookup succeeds, so a
      // missing container is reported before a wrong root type.
      return new LayoutEditorPublishPictureParentFragmentBinding((ConstraintLayout) rootView,
          flPublishParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
