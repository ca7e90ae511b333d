/*
 * Binds the fragment_unity_assets_color_type layout under a NestedScrollView root. Two children,
 * btn_pickColor and viewStubEmpty, are not kept as raw views: each is found and then handed to its
 * own binding's bind, so the fields hold LayoutUnityPickColorBinding and
 * LayoutUnityAssetsEmptyBinding. The other children, a GradientColorPickBar, a LinearLayout and a
 * RecyclerView, are stored directly. inflate always goes through bind, so both entry points check
 * the same ids in the same order.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.unity.create.view.GradientColorPickBar;

public final class FragmentUnityAssetsColorTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the nested binding for the pick-color view, so its inner views are reached through this
   * object.
   */
  @NonNull
  public final LayoutUnityPickColorBinding btnPickColor;

  @NonNull
  public final GradientColorPickBar gradientColorPickBar;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutUnityAssetsEmptyBinding viewStubEmpty;

  @NonNull
  public static FragmentUnityAssetsColorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityAssetsColorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent supplies only layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_unity_assets_color_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private FragmentUnityAssetsColorTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutUnityPickColorBinding btnPickColor,
      @NonNull GradientColorPickBar gradientColorPickBar, @NonNull LinearLayout llList,
      @NonNull RecyclerView recyclerView, @NonNull LayoutUnityAssetsEmptyBinding viewStubEmpty) {
    this.rootView = rootView;
    this.btnPickColor = btnPickColor;
    this.gradientColorPickBar = gradientColorPickBar;
    this.llList = llList;
    this.recyclerView = recyclerView;
    this.viewStubEmpty = viewStubEmpty;
  }

  @NonNull
  public static FragmentUnityAssetsColorTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every lookup breaks to the shared throw on a miss, leaving id set to that view's id.
    missingId: {
      id = R.id.btn_pickColor;
      View btnPickColor = ViewBindings.findChildViewById(rootView, id);
      if (btnPickColor == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and before the later ones. If it throws, that
      // exception escapes directly, without the missing-view message, and the remaining ids are
      // not checked.
      LayoutUnityPickColorBinding binding_btnPickColor = LayoutUnityPickColorBinding.bind(btnPickColor);

      id = R.id.gradientColorPickBar;
      GradientColorPickBar gradientColorPickBar = ViewBindings.findChildViewById(rootView, id);
      if (gradientColorPickBar == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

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
      // As with btnPickColor, the found view is replaced by its binding, and only the binding is
      // kept in the field.
      LayoutUnityAssetsEmptyBinding binding_viewStubEmpty = LayoutUnityAssetsEmptyBinding.bind(viewStubEmpty);

      // The cast requires the root to be a NestedScrollView.
      return new FragmentUnityAssetsColorTypeBinding((NestedScrollView) rootView,
          binding_btnPickColor, gradientColorPickBar, llList, recyclerView, binding_viewStubEmpty);
    }
    // Reached only on a break. The message names the first id in lookup order whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
