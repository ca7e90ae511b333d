/*
 * Binds the photo preview layout, rooted in a ConstraintLayout, to two FrameLayout buttons and a
 * Guideline. Both inflate overloads end in bind, which inflates nothing itself but looks up the
 * three ids in order beneath the root. It stops at the first one absent and throws its resource
 * name; only when all are found does it cast the root and construct the binding. The fields are
 * final and set once in the private constructor, so a binding always holds the views of one
 * inflated root.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;

public final class MainActivityPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two buttons are FrameLayouts, so callers attach click handling to the frame rather than to
   * a button widget.
   */
  @NonNull
  public final FrameLayout btnMainPhotoPreviewPick;

  @NonNull
  public final FrameLayout btnMainPhotoPreviewSave;

  /**
   * A Guideline is bound like any other view and must exist in the layout, or bind throws.
   */
  @NonNull
  public final Guideline guideline13;

  private MainActivityPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnMainPhotoPreviewPick,
      @NonNull FrameLayout btnMainPhotoPreviewSave,
      @NonNull Guideline guideline13) {
    this.rootView = rootView;
    this.btnMainPhotoPreviewPick = btnMainPhotoPreviewPick;
    this.btnMainPhotoPreviewSave = btnMainPhotoPreviewSave;
    this.guideline13 = guideline13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root. Adding it afterwards needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_activity_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPhotoPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that could not be found.
    int id;
    missingId: {
      id = R.id.btn_main_photo_preview_pick;
      // If the view under this id has a different type, the typed assignment throws
      // ClassCastException rather than reaching the break.
      FrameLayout btnMainPhotoPreviewPick = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPhotoPreviewPick == null) {
        break missingId;
      }

      id = R.id.btn_main_photo_preview_save;
      FrameLayout btnMainPhotoPreviewSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMainPhotoPreviewSave == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      // The cast runs only after every lookup passes and requires the root to be a
      // ConstraintLayout.
      return new MainActivityPhotoPreviewBinding((ConstraintLayout) rootView,
          btnMainPhotoPreviewPick, btnMainPhotoPreviewSave, guideline13);
    }
    // The missing id is reported by name, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
