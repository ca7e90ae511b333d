/*
 * Wraps the activity_picture_preview layout, whose FrameLayout root holds one FrameLayout,
 * picFragmentContainer, reached through this binding. inflate inflates the layout unattached,
 * passes the root to bind and attaches it to parent afterwards only when asked. bind returns an
 * instance if the container id is found and otherwise throws a NullPointerException naming it.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so that bind gets this layout's root, not parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pic_fragment_container;
      FrameLayout picFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (picFragmentContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityPicturePreviewBinding((FrameLayout) rootView, picFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
