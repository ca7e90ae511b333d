/*
 * Binds the fragment_unity_image_type layout, a ConstraintLayout holding one AppCompatImageView.
 * Both inflate overloads end in bind, which resolves the image view by id. bind then either
 * returns a new immutable binding or throws NullPointerException with the resource name of the
 * missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentUnityImageTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivUnityTypeImage;

  private FragmentUnityImageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivUnityTypeImage) {
    this.rootView = rootView;
    this.ivUnityTypeImage = ivUnityTypeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not turned into
    // LayoutParams, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unity_image_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityImageTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_unity_type_image;
      AppCompatImageView ivUnityTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUnityTypeImage == null) {
        break missingId;
      }

      // bind accepts any view, but this cast requires a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentUnityImageTypeBinding((ConstraintLayout) rootView, ivUnityTypeImage);
    }
    // Here id can only be R.id.iv_unity_type_image, the single required child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
