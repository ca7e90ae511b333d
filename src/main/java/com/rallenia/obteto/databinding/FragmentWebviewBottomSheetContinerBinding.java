/*
 * Binds the web-view bottom sheet layout, whose CoordinatorLayout root also serves as
 * contentContainer and holds two FrameLayouts, a plain View and a MaterialCardView. bind checks
 * the four child IDs in order and stops at the first missing one, reporting it by resource name.
 * The binding is created only when all four are found, and the rootView and contentContainer
 * fields then hold the same object.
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

public final class FragmentWebviewBottomSheetContinerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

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

  @NonNull
  public static FragmentWebviewBottomSheetContinerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBottomSheetContinerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the binding is built from the returned
    // root. addView then attaches it when requested, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_webview_bottom_sheet_continer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  private FragmentWebviewBottomSheetContinerBinding(@NonNull CoordinatorLayout rootView,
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

  @NonNull
  public static FragmentWebviewBottomSheetContinerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentContainer is the root view itself cast to CoordinatorLayout, so it needs no lookup
      // and can never be the missing view reported below.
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

      // viewBgTop is typed as plain View, so any widget with this ID satisfies the lookup.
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

      // The root is cast a second time for the rootView field, and both casts yield the same
      // reference.
      return new FragmentWebviewBottomSheetContinerBinding((CoordinatorLayout) rootView,
          contentContainer, fragmentBehaviorLayout, fragmentContainer, viewBgTop,
          viewGalleryImSelectShader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
