/*
 * Binds the activity_test_image_gallery layout: a ConstraintLayout root holding four
 * AppCompatButtons and one AppCompatImageView, each looked up by id and exposed as a final field.
 * The inflate overloads build the view tree and hand it to bind. bind resolves each child in a
 * fixed order and either returns a fully populated binding or throws, naming the first id it could
 * not find. Every field is set once in the constructor and never changes.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityTestImageGalleryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpen11;

  @NonNull
  public final AppCompatButton btnOpen34;

  @NonNull
  public final AppCompatButton btnOpen43;

  @NonNull
  public final AppCompatButton btnOpen57;

  @NonNull
  public final AppCompatImageView ivImage;

  public ActivityTestImageGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpen11, @NonNull AppCompatButton btnOpen34,
      @NonNull AppCompatButton btnOpen43, @NonNull AppCompatButton btnOpen57,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.btnOpen11 = btnOpen11;
    this.btnOpen34 = btnOpen34;
    this.btnOpen43 = btnOpen43;
    this.btnOpen57 = btnOpen57;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a null parent means the root gets no
    // parent layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_test_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestImageGalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each successful lookup falls through to the next, so the order fixes which id is reported:
    // if btn_open_3_4 and iv_image are both absent, the message names btn_open_3_4.
    missingId: {
      id = R.id.btn_open_1_1;
      AppCompatButton btnOpen11 = rootView.findViewById(id);
      if (btnOpen11 == null) {
        break missingId;
      }

      id = R.id.btn_open_3_4;
      AppCompatButton btnOpen34 = rootView.findViewById(id);
      if (btnOpen34 == null) {
        break missingId;
      }

      id = R.id.btn_open_4_3;
      AppCompatButton btnOpen43 = rootView.findViewById(id);
      if (btnOpen43 == null) {
        break missingId;
      }

      id = R.id.btn_open_5_7;
      AppCompatButton btnOpen57 = rootView.findViewById(id);
      if (btnOpen57 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new ActivityTestImageGalleryBinding((ConstraintLayout) rootView, btnOpen11, btnOpen34,
          btnOpen43, btnOpen57, ivImage);
    }
    // Reached only by a break; getResourceName turns the saved id into its full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
