/*
 * Binds the image-editor layout, a LinearLayout root holding a FrameLayout, flFragmentContainer,
 * and a LinearLayout, flImageContainer. The inflate overloads create the tree from the layout
 * resource, optionally attach it to parent, and then call bind. bind finds both children under the
 * root and builds the immutable holder, throwing as soon as one is missing.
 */
package com.rallenia.obteto.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.editor.R;

public final class FragmentImageEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayout flImageContainer;

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // adding it. The next lines add it only when asked, and attachToParent true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.fragment_image_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private FragmentImageEditorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayout flImageContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.flImageContainer = flImageContainer;
  }

  @NonNull
  public static FragmentImageEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The order of lookups decides which id the error reports. fl_fragment_container is checked
      // before fl_image_container, so if both are missing only the first is named.
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.fl_image_container;
      LinearLayout flImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (flImageContainer == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups have succeeded, so a root of another
      // type throws ClassCastException only when both children were found.
      return new FragmentImageEditorBinding((LinearLayout) rootView, flFragmentContainer,
          flImageContainer);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
