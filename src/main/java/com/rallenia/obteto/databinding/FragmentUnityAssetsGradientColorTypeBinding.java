/*
 * Binds the fragment_unity_assets_gradient_color_type layout, a NestedScrollView holding twelve
 * named children. The children are three GradientColorPickBar views, two LinearLayout groups,
 * three RecyclerView lists, two AppCompatTextView labels, and the btn_pickColor and viewStubEmpty
 * views. The last two are wrapped in LayoutUnityPickColorBinding and LayoutUnityAssetsEmptyBinding
 * before being stored. inflate builds the tree and always finishes in bind, which resolves every
 * child in a fixed order and then calls the private constructor. The instance holds only final
 * references set once, so it stays tied to one inflated tree.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.unity.create.view.GradientColorPickBar;

public final class FragmentUnityAssetsGradientColorTypeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a raw view; its own fields give access to the pick-color view's
   * children.
   */
  @NonNull
  public final LayoutUnityPickColorBinding btnPickColor;

  /**
   * The three pick bars share one type and differ only by id, so mixing up their ids in the layout
   * would give no error here; each would simply bind to the other's view.
   */
  @NonNull
  public final GradientColorPickBar colorPickBarMainColor;

  @NonNull
  public final GradientColorPickBar colorPickBarSolidColor;

  @NonNull
  public final GradientColorPickBar colorPickBarTailColor;

  @NonNull
  public final LinearLayout groupGradientColor;

  @NonNull
  public final LinearLayout llAssetsColor;

  /**
   * rcvMainColor, rcvTailColor and recyclerView are all RecyclerView, so a swapped id would also
   * go unnoticed here.
   */
  @NonNull
  public final RecyclerView rcvMainColor;

  @NonNull
  public final RecyclerView rcvTailColor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvMainColor;

  @NonNull
  public final AppCompatTextView tvTailColor;

  /**
   * A nested binding built from the view found under viewStubEmpty.
   */
  @NonNull
  public final LayoutUnityAssetsEmptyBinding viewStubEmpty;

  @NonNull
  public static FragmentUnityAssetsGradientColorTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnityAssetsGradientColorTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching happens below, so
    // attachToParent true requires a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_unity_assets_gradient_color_type, parent, false);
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

  /**
   * Private, so bind is the only way to build an instance, and it passes arguments only after
   * every lookup has succeeded. The arguments must keep this order, since several share a type and
   * a swap would still compile.
   */
  private FragmentUnityAssetsGradientColorTypeBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutUnityPickColorBinding btnPickColor,
      @NonNull GradientColorPickBar colorPickBarMainColor,
      @NonNull GradientColorPickBar colorPickBarSolidColor,
      @NonNull GradientColorPickBar colorPickBarTailColor,
      @NonNull LinearLayout groupGradientColor, @NonNull LinearLayout llAssetsColor,
      @NonNull RecyclerView rcvMainColor, @NonNull RecyclerView rcvTailColor,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvMainColor,
      @NonNull AppCompatTextView tvTailColor, @NonNull LayoutUnityAssetsEmptyBinding viewStubEmpty) {
    this.rootView = rootView;
    this.btnPickColor = btnPickColor;
    this.colorPickBarMainColor = colorPickBarMainColor;
    this.colorPickBarSolidColor = colorPickBarSolidColor;
    this.colorPickBarTailColor = colorPickBarTailColor;
    this.groupGradientColor = groupGradientColor;
    this.llAssetsColor = llAssetsColor;
    this.rcvMainColor = rcvMainColor;
    this.rcvTailColor = rcvTailColor;
    this.recyclerView = recyclerView;
    this.tvMainColor = tvMainColor;
    this.tvTailColor = tvTailColor;
    this.viewStubEmpty = viewStubEmpty;
  }

  @NonNull
  public static FragmentUnityAssetsGradientColorTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Twelve lookups share this exit. The first miss breaks here with id holding its value. For
    // example, if group_gradient_color is absent, the error names it and ll_assets_color and the
    // later ids are never checked.
    missingId: {
      id = R.id.btn_pickColor;
      View btnPickColor = ViewBindings.findChildViewById(rootView, id);
      if (btnPickColor == null) {
        break missingId;
      }
      // The nested bind runs here, before the color bars are looked up. If it throws, its
      // exception propagates unchanged and no later id is checked.
      LayoutUnityPickColorBinding binding_btnPickColor = LayoutUnityPickColorBinding.bind(btnPickColor);

      // btn_pickColor, recyclerView and viewStubEmpty are also looked up in the single-color
      // layout's binding, so those ids exist in both layouts.
      id = R.id.colorPickBar_main_color;
      GradientColorPickBar colorPickBarMainColor = ViewBindings.findChildViewById(rootView, id);
      if (colorPickBarMainColor == null) {
        break missingId;
      }

      id = R.id.colorPickBar_solid_color;
      GradientColorPickBar colorPickBarSolidColor = ViewBindings.findChildViewById(rootView, id);
      if (colorPickBarSolidColor == null) {
        break missingId;
      }

      id = R.id.colorPickBar_tail_color;
      GradientColorPickBar colorPickBarTailColor = ViewBindings.findChildViewById(rootView, id);
      if (colorPickBarTailColor == null) {
        break missingId;
      }

      id = R.id.group_gradient_color;
      LinearLayout groupGradientColor = ViewBindings.findChildViewById(rootView, id);
      if (groupGradientColor == null) {
        break missingId;
      }

      id = R.id.ll_assets_color;
      LinearLayout llAssetsColor = ViewBindings.findChildViewById(rootView, id);
      if (llAssetsColor == null) {
        break missingId;
      }

      id = R.id.rcv_main_color;
      RecyclerView rcvMainColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainColor == null) {
        break missingId;
      }

      id = R.id.rcv_tail_color;
      RecyclerView rcvTailColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvTailColor == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_main_color;
      // The declared AppCompatTextView type is the contract. A view with this id of another class
      // throws a ClassCastException instead of the missing-view error.
      AppCompatTextView tvMainColor = ViewBindings.findChildViewById(rootView, id);
      if (tvMainColor == null) {
        break missingId;
      }

      id = R.id.tv_tail_color;
      AppCompatTextView tvTailColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTailColor == null) {
        break missingId;
      }

      id = R.id.viewStubEmpty;
      View viewStubEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewStubEmpty == null) {
        break missingId;
      }
      // Wrapped like btnPickColor; this is the last lookup, so reaching the next statement means
      // all twelve children were found.
      LayoutUnityAssetsEmptyBinding binding_viewStubEmpty = LayoutUnityAssetsEmptyBinding.bind(viewStubEmpty);

      // The root must be a NestedScrollView or this cast throws a ClassCastException.
      return new FragmentUnityAssetsGradientColorTypeBinding((NestedScrollView) rootView,
          binding_btnPickColor, colorPickBarMainColor, colorPickBarSolidColor,
          colorPickBarTailColor, groupGradientColor, llAssetsColor, rcvMainColor, rcvTailColor,
          recyclerView, tvMainColor, tvTailColor, binding_viewStubEmpty);
    }
    // getResourceName turns the failing id into its package:id/entry name, so the message reads
    // like ...:id/tv_tail_color.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
