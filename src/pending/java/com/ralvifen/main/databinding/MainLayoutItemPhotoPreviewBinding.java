/*
 * Binds the photo-preview item layout, holding typed references to its root ConstraintLayout and
 * ten child views so callers avoid repeated lookups. The inflate overloads create the view tree
 * and pass it to bind, which finds each child by id in a fixed order. bind builds the instance
 * only when every child is present. A missing child ends the lookups with a NullPointerException
 * naming the first absent id, so a binding returned by bind never holds a null field.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.common.view.PhotographicPaperView;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

/**
 * View Binding for
 * com.ralvifen.main.R.layout.main_layout_item_photo_preview
 */
public final class MainLayoutItemPhotoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout pickPhotoButton;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so changing
   * this one field affects all of its members together.
   */
  @NonNull
  public final Group pickPhotoNoneGroup;

  /**
   * The four guidelines are invisible positioning anchors; they draw nothing, but bind still
   * requires each of them to exist.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView pickPhotoIcon;

  @NonNull
  public final PhotographicPaperView photographicPaperView;

  @NonNull
  public final TextView pickPhotoNoneText;

  @NonNull
  public final View pickPhotoView;

  /**
   * Stores the references without checking them; bind is the path that guarantees each argument
   * was found, so a direct caller must supply non-null views itself.
   */
  public MainLayoutItemPhotoPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout pickPhotoButton, @NonNull Group pickPhotoNoneGroup,
      @NonNull Guideline guideline10, @NonNull Guideline guideline12, @NonNull Guideline guideline6,
      @NonNull Guideline guideline9, @NonNull ImageView pickPhotoIcon,
      @NonNull PhotographicPaperView photographicPaperView, @NonNull TextView pickPhotoNoneText,
      @NonNull View pickPhotoView) {
    this.root = root;
    this.pickPhotoButton = pickPhotoButton;
    this.pickPhotoNoneGroup = pickPhotoNoneGroup;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline6 = guideline6;
    this.guideline9 = guideline9;
    this.pickPhotoIcon = pickPhotoIcon;
    this.photographicPaperView = photographicPaperView;
    this.pickPhotoNoneText = pickPhotoNoneText;
    this.pickPhotoView = pickPhotoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainLayoutItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutItemPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the result is the layout root and
    // not the parent, while passing parent still lets its LayoutParams be built from the XML.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_layout_item_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutItemPhotoPreviewBinding bind(@NonNull View rootView) {
    // Always holds the resource id of the most recent lookup, so a break leaves it pointing at the
    // view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and the return
    // is reached only when all ten views resolve. Example: if guideline12 is absent, id equals
    // R.id.guideline12 at the break, the remaining lookups never run and the message names that
    // id.
    missingId: {
      id = R.id.btn_main_pick_photo;
      FrameLayout pickPhotoButton = rootView.findViewById(id);
      if (pickPhotoButton == null) {
        break missingId;
      }

      id = R.id.group_main_pick_photo_none;
      Group pickPhotoNoneGroup = rootView.findViewById(id);
      if (pickPhotoNoneGroup == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.iv_main_pick_photo_icon;
      ImageView pickPhotoIcon = rootView.findViewById(id);
      if (pickPhotoIcon == null) {
        break missingId;
      }

      id = R.id.photographicPaperView;
      PhotographicPaperView photographicPaperView = rootView.findViewById(id);
      if (photographicPaperView == null) {
        break missingId;
      }

      id = R.id.tv_main_pick_photo_none;
      TextView pickPhotoNoneText = rootView.findViewById(id);
      if (pickPhotoNoneText == null) {
        break missingId;
      }

      id = R.id.view_main_pick_photo;
      View pickPhotoView = rootView.findViewById(id);
      if (pickPhotoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all children were found.
      return new MainLayoutItemPhotoPreviewBinding((ConstraintLayout) rootView, pickPhotoButton,
          pickPhotoNoneGroup, guideline10, guideline12, guideline6, guideline9, pickPhotoIcon,
          photographicPaperView, pickPhotoNoneText, pickPhotoView);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
