/*
 * Wraps the layout_editor_publish_picture_parent_fragment view tree, exposing its ConstraintLayout
 * root and one FrameLayout found by id; the inflate methods inflate the layout and pass its root
 * to bind, which either builds the holder or throws, naming the absent id.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R;

import unnamed.RootBinding;

public final class LayoutEditorPublishPictureParentFragmentBinding implements RootBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout flPublishParentContainer;

  public LayoutEditorPublishPictureParentFragmentBinding(ConstraintLayout rootView,
      FrameLayout flPublishParentContainer) {
    this.rootView = rootView;
    this.flPublishParentContainer = flPublishParentContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutEditorPublishPictureParentFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutEditorPublishPictureParentFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the manual addView keeps bind working on the
    // layout root instead of on the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.layout_editor_publish_picture_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutEditorPublishPictureParentFragmentBinding bind(View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_publish_parent_container;
      FrameLayout flPublishParentContainer = rootView.findViewById(id);
      if (flPublishParentContainer == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after the container was found.
      return new LayoutEditorPublishPictureParentFragmentBinding((ConstraintLayout) rootView,
          flPublishParentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
