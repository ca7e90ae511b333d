/*
 * Binds the R.layout.ranking_list_bottom_sheet_dialog hierarchy, whose FrameLayout root also
 * serves as the container field. bind resolves a CoordinatorLayout, a CornerRadiusFrameLayout and
 * a plain View beneath that root, checking them in that order. inflate creates the root,
 * optionally attaches it, and then binds it.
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

import com.rallenia.obteto.R;
import com.ralvifen.local.landmark.view.CornerRadiusFrameLayout;

public final class RankingListBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView: bind assigns it from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CornerRadiusFrameLayout superBottomSheet;

  /**
   * Declared as a plain View, so any widget carrying touch_outside satisfies the lookup.
   */
  @NonNull
  public final View touchOutside;

  private RankingListBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinator,
      @NonNull CornerRadiusFrameLayout superBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.coordinator = coordinator;
    this.superBottomSheet = superBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and is only added to parent below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.ranking_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingListBottomSheetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The root is not looked up by id, so this step can only fail with ClassCastException when
      // the root is not a FrameLayout. It runs before id is first assigned, and no break can
      // happen while id is still unset.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.super_bottom_sheet;
      CornerRadiusFrameLayout superBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (superBottomSheet == null) {
        break missingId;
      }

      // touch_outside is checked last, so it is reported only when the coordinator and the sheet
      // were both found.
      id = R.id.touch_outside;
      View touchOutside = ViewBindings.findChildViewById(rootView, id);
      if (touchOutside == null) {
        break missingId;
      }

      // rootView is cast again here, so getRoot() and container return the same FrameLayout.
      return new RankingListBottomSheetDialogBinding((FrameLayout) rootView, container,
          coordinator, superBottomSheet, touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
