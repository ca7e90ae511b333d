/*
 * Binds the view_top_popup_state_new layout: a ConstraintLayout root with an EditText, an
 * AppCompatImageView, the app's ShapeImageView and a TextView. inflate builds the tree and calls
 * bind. bind casts the root first, then checks the four children in order and throws a
 * NullPointerException naming the first absent one. contentLayout is filled with the root itself,
 * so it and rootView are the same object when bind builds the binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.unity.state.view.ShapeImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewTopPopupStateNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final AppCompatImageView ivGallerySelect;

  /**
   * Typed as the app's ShapeImageView, so shape_image_view in the layout must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeImageView shapeImageView;

  @NonNull
  public final TextView tvContent;

  public ViewTopPopupStateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText etContent,
      @NonNull AppCompatImageView ivGallerySelect, @NonNull ShapeImageView shapeImageView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.etContent = etContent;
    this.ivGallerySelect = ivGallerySelect;
    this.shapeImageView = shapeImageView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopPopupStateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopPopupStateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true requires a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_top_popup_state_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopPopupStateNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // From here id is set before each lookup, so after a break it names the absent view, e.g.
      // R.id.et_content if the text field is missing.
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_gallery_select;
      AppCompatImageView ivGallerySelect = rootView.findViewById(id);
      if (ivGallerySelect == null) {
        break missingId;
      }

      id = R.id.shape_image_view;
      ShapeImageView shapeImageView = rootView.findViewById(id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // root is passed as contentLayout, so the first two arguments are the same view.
      return new ViewTopPopupStateNewBinding((ConstraintLayout) rootView, root, etContent,
          ivGallerySelect, shapeImageView, tvContent);
    }
    // Reached only through a break out of the labeled block, with id still holding the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
