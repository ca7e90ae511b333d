/*
 * Gives typed access to a bottom-sheet dialog layout: a frame root holding a coordinator, a
 * corner-rounded sheet container and a touch-outside view. Either inflate overload builds the tree
 * from super_bottom_sheet_dialog and passes it to bind. bind casts the root first and then
 * resolves three children by id, throwing with the first missing one. The root frame is stored
 * twice, as rootView and sheetWrapper, so both fields always refer to one view.
 */
package com.ralvifen.yac.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvifen.common.utils.sheet.CornerRadiusFrameLayout;
import com.ralvifen.yac.common.R;

import androidx.viewbinding.ViewBinding;

public final class SuperBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout sheetWrapper;

  @NonNull
  public final CornerRadiusFrameLayout superBottomSheet;

  @NonNull
  public final View touchOutside;

  /**
   * The parameter order differs from the field order: the wrapper comes second and the coordinator
   * third, so callers must follow this list rather than the field declarations.
   */
  public SuperBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout sheetWrapper, @NonNull CoordinatorLayout coordinator,
      @NonNull CornerRadiusFrameLayout superBottomSheet, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.sheetWrapper = sheetWrapper;
    this.superBottomSheet = superBottomSheet;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.super_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing id can be reported.
      FrameLayout sheetWrapper = (FrameLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.super_bottom_sheet;
      CornerRadiusFrameLayout superBottomSheet = rootView.findViewById(id);
      if (superBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      // Typed as plain View, so any view class under touch_outside is accepted; only its absence
      // fails.
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      // The same root frame is passed as both rootView and sheetWrapper.
      return new SuperBottomSheetDialogBinding(sheetWrapper, sheetWrapper, coordinator,
          superBottomSheet, touchOutside);
    }
    // Only ids of child lookups can reach here, because the wrapper comes from the root cast and
    // not from an id lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
