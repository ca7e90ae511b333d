/*
 * Binds the 1v1 sample crop screen: a ConstraintLayout root holding a CropView and two TextViews,
 * cancel and confirm. The inflate overloads turn the layout resource into a view tree, attach it
 * to parent when asked, and hand it to bind. bind resolves the three children in order and builds
 * the holder only when all of them exist.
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
import com.rallenia.obteto.editor.view.CropView;

public final class FragmentSampleImageEdit1v1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropView cvContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public static FragmentSampleImageEdit1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSampleImageEdit1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached. Attaching is
    // done by hand just below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_sample_image_edit_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentSampleImageEdit1v1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CropView cvContainer, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static FragmentSampleImageEdit1v1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All three lookups share one exit: any null result breaks to the throw after the block, with
    // id left at the failing lookup.
    missingId: {
      // Checks run cv_container, then tv_cancel, then tv_confirm. For example, if tv_cancel and
      // tv_confirm are both absent, only tv_cancel is reported, because the search stops at the
      // first miss.
      id = R.id.cv_container;
      CropView cvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found, so a
      // root of another type throws ClassCastException at this point.
      return new FragmentSampleImageEdit1v1Binding((ConstraintLayout) rootView, cvContainer,
          tvCancel, tvConfirm);
    }
    // The message uses the full resource name of id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
