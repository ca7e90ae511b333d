/*
 * Binds the layout_camera_seekbar view tree, whose root is a VerticalSeekBarGroup holding one
 * VerticalSeekBar. inflate creates the tree and passes it to bind, which checks for the seek bar
 * and builds the binding. The group is exposed twice, as rootView and as layoutEpSb, both pointing
 * to the same view.
 */
package com.rallenia.obteto.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.widget.VerticalSeekBar;
import com.rallenia.obteto.camera.widget.VerticalSeekBarGroup;

public final class LayoutCameraSeekbarBinding implements ViewBinding {
  @NonNull
  private final VerticalSeekBarGroup rootView;

  @NonNull
  public final VerticalSeekBarGroup layoutEpSb;

  @NonNull
  public final VerticalSeekBar sbEb;

  private LayoutCameraSeekbarBinding(@NonNull VerticalSeekBarGroup rootView,
      @NonNull VerticalSeekBarGroup layoutEpSb, @NonNull VerticalSeekBar sbEb) {
    this.rootView = rootView;
    this.layoutEpSb = layoutEpSb;
    this.sbEb = sbEb;
  }

  @Override
  @NonNull
  public VerticalSeekBarGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_camera_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraSeekbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The group is the root itself, not a child, so it is cast directly instead of looked up; a
      // different root type throws ClassCastException.
      VerticalSeekBarGroup layoutEpSb = (VerticalSeekBarGroup) rootView;

      // sb_eb is the only required child, so it is the only id that can appear in the missing-view
      // error.
      id = R.id.sb_eb;
      VerticalSeekBar sbEb = (VerticalSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (sbEb == null) {
        break missingId;
      }

      // Both the first and second constructor arguments are the root view, so getRoot and
      // layoutEpSb return the same object.
      return new LayoutCameraSeekbarBinding((VerticalSeekBarGroup) rootView, layoutEpSb, sbEb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
