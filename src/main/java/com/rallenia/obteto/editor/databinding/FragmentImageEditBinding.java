/*
 * Wraps the image-edit layout, a FrameLayout root holding a display FrameLayout and an
 * ImageEditLayout, and exposes both as final fields. The inflate overloads create the tree from
 * the layout resource, add it to parent only on request, and then call bind. bind looks up the two
 * children in a fixed order and refuses to build the object if either is absent.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;
import com.rallenia.obteto.editor.image.view.ImageEditLayout;

public final class FragmentImageEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout displayView;

  @NonNull
  public final ImageEditLayout itemImageEditLayout;

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets that parent's layout params, and the root is
    // added on the next line when asked. When attachToParent is true, a null parent makes addView
    // fail.
    View root = inflater.inflate(R.layout.fragment_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private FragmentImageEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout displayView, @NonNull ImageEditLayout itemImageEditLayout) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.itemImageEditLayout = itemImageEditLayout;
  }

  @NonNull
  public static FragmentImageEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run display_view first and item_image_edit_layout second. If both views are
    // absent, only display_view is named, because the first break ends the search.
    missingId: {
      id = R.id.display_view;
      FrameLayout displayView = ViewBindings.findChildViewById(rootView, id);
      if (displayView == null) {
        break missingId;
      }

      id = R.id.item_image_edit_layout;
      ImageEditLayout itemImageEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemImageEditLayout == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before any ClassCastException from a
      // root that is not a FrameLayout.
      return new FragmentImageEditBinding((FrameLayout) rootView, displayView, itemImageEditLayout);
    }
    // id holds whichever lookup returned null, and the view is named by its full resource name
    // rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
