/*
 * Binds the activity_picture_preview layout: a FrameLayout root and one nested FrameLayout,
 * pic_fragment_container. inflate produces the tree and passes it to bind, which finds the nested
 * frame by id and wraps both references in a final holder.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout picFragmentContainer;

  private ActivityPicturePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout picFragmentContainer) {
    this.rootView = rootView;
    this.picFragmentContainer = picFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not build layout parameters for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic_fragment_container;
      FrameLayout picFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (picFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. getRoot returns that same object,
      // typed as FrameLayout.
      return new ActivityPicturePreviewBinding((FrameLayout) rootView, picFragmentContainer);
    }
    // This is reached only through the break above. getResourceName turns the stored id into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
