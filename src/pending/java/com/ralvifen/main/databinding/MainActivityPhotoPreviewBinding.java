/*
 * Gives typed access to the main_activity_photo_preview layout: its two FrameLayout buttons and
 * guideline13. Both inflate overloads inflate the layout and pass its root to bind, which finds
 * each child once and throws if one is absent. bind also works on a root that was inflated
 * elsewhere.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityPhotoPreviewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout pickButton;

  public final FrameLayout saveButton;

  public final Guideline guideline13;

  public MainActivityPhotoPreviewBinding(ConstraintLayout rootView,
      FrameLayout pickButton, FrameLayout saveButton,
      Guideline guideline13) {
    this.rootView = rootView;
    this.pickButton = pickButton;
    this.saveButton = saveButton;
    this.guideline13 = guideline13;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityPhotoPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainActivityPhotoPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout params. The
    // view is added only afterwards, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.main_activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityPhotoPreviewBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_main_photo_preview_pick;
      FrameLayout pickButton = rootView.findViewById(id);
      if (pickButton == null) {
        break missingId;
      }

      id = R.id.btn_main_photo_preview_save;
      FrameLayout saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout, or this cast throws ClassCastException
      // even after every child was found.
      return new MainActivityPhotoPreviewBinding((ConstraintLayout) rootView, pickButton,
          saveButton, guideline13);
    }
    // id still holds the first lookup that failed, so the message carries that view's resource
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
