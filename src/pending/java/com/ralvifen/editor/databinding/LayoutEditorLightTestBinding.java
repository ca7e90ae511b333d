/*
 * Binds a small test layout: a ConstraintLayout root holding one FrameLayout. With a single child,
 * bind skips the labeled block and checks that one lookup directly.
 */
package com.ralvifen.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.editor.R$id;
import com.ralvifen.editor.R$layout;

import unnamed.RootViewBinding;

public final class LayoutEditorLightTestBinding implements RootViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTest;

  public LayoutEditorLightTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTest) {
    this.rootView = rootView;
    this.flTest = flTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorLightTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditorLightTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R$layout.layout_editor_light_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditorLightTestBinding bind(@NonNull View rootView) {
    FrameLayout flTest = rootView.findViewById(R$id.fl_test);
    if (flTest == null) {
      // Uses the constant directly, since fl_test is the only view that can be missing here.
      String missingId =
          rootView.getResources().getResourceName(R$id.fl_test);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutEditorLightTestBinding((ConstraintLayout) rootView, flTest);
  }
}
