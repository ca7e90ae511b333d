/*
 * Binds the bottom sheet dialog layout: a FrameLayout root holding a coordinator, a
 * CornerRadiusFrameLayout container, a touch-outside view and a money text view. inflate builds
 * the layout from its resource and hands the root to bind. bind checks each required child by id
 * and throws before construction if one is absent, so every field of a returned instance is
 * non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralvifen.local.landmark.view.CornerRadiusFrameLayout;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class SuperbonBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CornerRadiusFrameLayout superBottomSheet;

  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView tvSuperbonMoney;

  public SuperbonBottomSheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull CoordinatorLayout coordinator,
      @NonNull CornerRadiusFrameLayout superBottomSheet, @NonNull View touchOutside,
      @NonNull TextView tvSuperbonMoney) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.coordinator = coordinator;
    this.superBottomSheet = superBottomSheet;
    this.touchOutside = touchOutside;
    this.tvSuperbonMoney = tvSuperbonMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperbonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperbonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.superbon_bottom_sheet_dialog, parent, false);
    // attachToParent true requires a non-null parent. The inflater itself never attaches, since
    // false is passed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperbonBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // rootFrame is not looked up by id. It is the root itself cast to FrameLayout, so a root of
      // any other type fails here with ClassCastException before any lookup.
      FrameLayout rootFrame = (FrameLayout) rootView;
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // The container is typed CornerRadiusFrameLayout, so the view at this id must be of that
      // class or the assignment throws ClassCastException.
      id = R.id.super_bottom_sheet;
      CornerRadiusFrameLayout superBottomSheet = rootView.findViewById(id);
      if (superBottomSheet == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.tv_superbon_money;
      TextView tvSuperbonMoney = rootView.findViewById(id);
      if (tvSuperbonMoney == null) {
        break missingId;
      }

      // rootView and rootFrame refer to the same FrameLayout object, so getRoot() and the
      // rootFrame field are interchangeable.
      return new SuperbonBottomSheetDialogBinding((FrameLayout) rootView, rootFrame, coordinator,
          superBottomSheet, touchOutside, tvSuperbonMoney);
    }
    // Only the first missing child in lookup order is named. For instance, with coordinator
    // present but super_bottom_sheet absent, id holds R.id.super_bottom_sheet and the later views
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
