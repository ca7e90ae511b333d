/*
 * Holds typed references to the views of the fragment_unity_assets_type layout, whose root is a
 * NestedScrollView. Either inflate overload loads the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order, wraps three of them in their own nested
 * bindings, and throws on the first one it does not find. The result is immutable, and callers
 * reach the hierarchy through getRoot and the public fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentUnityAssetsTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding built from the view with id btn_pickColor; that view's own children are reached
   * through this object rather than by id.
   */
  @NonNull
  public final LayoutUnityPickColorBinding btnPickColor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutUnityAssetsEmptyBinding viewStubEmpty;

  /**
   * Kept as an uninflated ViewStub, so its content does not exist yet. Inflating it later removes
   * the stub from its parent, and this reference then no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub viewStubLikeMask;

  @NonNull
  public final LayoutSaveCollocationEmptyBinding viewStubMyCollocationEmpty;

  private FragmentUnityAssetsTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutUnityPickColorBinding btnPickColor, @NonNull RecyclerView recyclerView,
      @NonNull LayoutUnityAssetsEmptyBinding viewStubEmpty, @NonNull ViewStub viewStubLikeMask,
      @NonNull LayoutSaveCollocationEmptyBinding viewStubMyCollocationEmpty) {
    this.rootView = rootView;
    this.btnPickColor = btnPickColor;
    this.recyclerView = recyclerView;
    this.viewStubEmpty = viewStubEmpty;
    this.viewStubLikeMask = viewStubLikeMask;
    this.viewStubMyCollocationEmpty = viewStubMyCollocationEmpty;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnityAssetsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityAssetsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so inflate returns the layout's own root rather
    // than parent, and parent only supplies layout parameters. addView below does the attaching
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unity_assets_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnityAssetsTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_pickColor;
      View btnPickColor = ViewBindings.findChildViewById(rootView, id);
      if (btnPickColor == null) {
        break missingId;
      }
      LayoutUnityPickColorBinding binding_btnPickColor = LayoutUnityPickColorBinding.bind(btnPickColor);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewStubEmpty;
      View viewStubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEmpty == null) {
        break missingId;
      }
      LayoutUnityAssetsEmptyBinding binding_viewStubEmpty = LayoutUnityAssetsEmptyBinding.bind(viewStubEmpty);

      id = R.id.viewStubLikeMask;
      ViewStub viewStubLikeMask = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLikeMask == null) {
        break missingId;
      }

      id = R.id.viewStubMyCollocationEmpty;
      View viewStubMyCollocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewStubMyCollocationEmpty == null) {
        break missingId;
      }
      LayoutSaveCollocationEmptyBinding binding_viewStubMyCollocationEmpty = LayoutSaveCollocationEmptyBinding.bind(viewStubMyCollocationEmpty);

      // The cast assumes the layout root is a NestedScrollView; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentUnityAssetsTypeBinding((NestedScrollView) rootView, binding_btnPickColor,
          recyclerView, binding_viewStubEmpty, viewStubLikeMask, binding_viewStubMyCollocationEmpty);
    }
    // id keeps the last value set before the break. If recyclerView is absent, for example, the
    // message names the resource in the form package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
