/*
 * Wraps the activity_bottom_sheet layout as typed fields. inflate builds the view tree and hands
 * its root to bind, which casts the root to a CoordinatorLayout, looks up four child views by ID
 * and keeps them all in one immutable object. bind can also be called alone on a tree inflated
 * elsewhere. If any required child is absent, no binding is created and a NullPointerException
 * naming that ID is thrown.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rallenia.obteto.R;

public final class ActivityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * contentContainer is the same object as the root view, since bind fills both from the one cast.
   */
  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final FrameLayout fragmentBehaviorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View viewBgTop;

  @NonNull
  public final MaterialCardView viewGalleryImSelectShader;

  private ActivityBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentContainer,
      @NonNull FrameLayout fragmentBehaviorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull View viewBgTop, @NonNull MaterialCardView viewGalleryImSelectShader) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.fragmentBehaviorLayout = fragmentBehaviorLayout;
    this.fragmentContainer = fragmentContainer;
    this.viewBgTop = viewBgTop;
    this.viewGalleryImSelectShader = viewGalleryImSelectShader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by addView below, so attachToParent true needs a non-null parent, else addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is the content container, so it is cast rather than searched for; a root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

      id = R.id.fragmentBehaviorLayout;
      FrameLayout fragmentBehaviorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBehaviorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.viewBgTop;
      View viewBgTop = ViewBindings.findChildViewById(rootView, id);
      if (viewBgTop == null) {
        break missingId;
      }

      id = R.id.view_gallery_im_select_shader;
      MaterialCardView viewGalleryImSelectShader = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryImSelectShader == null) {
        break missingId;
      }

      return new ActivityBottomSheetBinding((CoordinatorLayout) rootView, contentContainer,
          fragmentBehaviorLayout, fragmentContainer, viewBgTop, viewGalleryImSelectShader);
    }
    // Reached only through a break, so id still holds the first ID, in lookup order, that had no
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
