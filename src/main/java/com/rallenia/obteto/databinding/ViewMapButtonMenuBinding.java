/*
 * Wraps R.layout.view_map_button_menu in a typed holder with a RelativeLayout root and eleven
 * required children: four image views, three nested RelativeLayouts, a RecyclerView, two TextViews
 * and one plain View. inflate builds the tree unattached, optionally adds it to a parent, and
 * hands the root to bind. bind resolves the children one at a time in field order and aborts at
 * the first one that is absent, so a returned holder always has every field set. The constructor
 * only copies the resolved views into final fields, and the holder keeps no other state.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ViewMapButtonMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the four image fields is looked up separately, so the layout must supply four distinct
   * ids even if the views look alike.
   */
  @NonNull
  public final AppCompatImageView ivMapMenuBonFold;

  @NonNull
  public final AppCompatImageView ivMapMenuModelSelected;

  @NonNull
  public final AppCompatImageView ivMapMenuModelUnselected;

  @NonNull
  public final AppCompatImageView ivMapMenuModelView;

  /**
   * These three RelativeLayouts are children found by id, distinct from the RelativeLayout root
   * returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rlMapMenuLeft;

  @NonNull
  public final RelativeLayout rlMenuInner;

  @NonNull
  public final RelativeLayout rlMenuInnerBg;

  @NonNull
  public final RecyclerView rvMapMenuItems;

  @NonNull
  public final TextView tvMapMenuLeft1;

  @NonNull
  public final TextView tvMapMenuLeft2;

  /**
   * Typed as plain View, so any view class with the id view_menu_top satisfies the lookup and no
   * ClassCastException can come from it.
   */
  @NonNull
  public final View viewMenuTop;

  /**
   * The parameter order mirrors the field order. All twelve arguments come from bind, which has
   * already checked each for null.
   */
  private ViewMapButtonMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMapMenuBonFold,
      @NonNull AppCompatImageView ivMapMenuModelSelected,
      @NonNull AppCompatImageView ivMapMenuModelUnselected,
      @NonNull AppCompatImageView ivMapMenuModelView, @NonNull RelativeLayout rlMapMenuLeft,
      @NonNull RelativeLayout rlMenuInner, @NonNull RelativeLayout rlMenuInnerBg,
      @NonNull RecyclerView rvMapMenuItems, @NonNull TextView tvMapMenuLeft1,
      @NonNull TextView tvMapMenuLeft2, @NonNull View viewMenuTop) {
    this.rootView = rootView;
    this.ivMapMenuBonFold = ivMapMenuBonFold;
    this.ivMapMenuModelSelected = ivMapMenuModelSelected;
    this.ivMapMenuModelUnselected = ivMapMenuModelUnselected;
    this.ivMapMenuModelView = ivMapMenuModelView;
    this.rlMapMenuLeft = rlMapMenuLeft;
    this.rlMenuInner = rlMenuInner;
    this.rlMenuInnerBg = rlMenuInnerBg;
    this.rvMapMenuItems = rvMapMenuItems;
    this.tvMapMenuLeft1 = tvMapMenuLeft1;
    this.tvMapMenuLeft2 = tvMapMenuLeft2;
    this.viewMenuTop = viewMenuTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent-derived layout params and is not attached; the
    // caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so root is this layout's RelativeLayout and not parent.
    // That is what bind expects when it casts the root.
    View root = inflater.inflate(R.layout.view_map_button_menu, parent, false);
    // Only reached when attachToParent is true, and in that case parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapButtonMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Eleven lookups run in field order, with id updated before each one. For example, if
    // everything up to rl_map_menu_left is found but rl_menu_inner is absent, the block exits
    // there, the last four lookups never run, and the message names rl_menu_inner.
    missingId: {
      id = R.id.iv_map_menu_bon_fold;
      AppCompatImageView ivMapMenuBonFold = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMenuBonFold == null) {
        break missingId;
      }

      id = R.id.iv_map_menu_model_selected;
      AppCompatImageView ivMapMenuModelSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMenuModelSelected == null) {
        break missingId;
      }

      id = R.id.iv_map_menu_model_unselected;
      AppCompatImageView ivMapMenuModelUnselected = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMenuModelUnselected == null) {
        break missingId;
      }

      id = R.id.iv_map_menu_model_view;
      AppCompatImageView ivMapMenuModelView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapMenuModelView == null) {
        break missingId;
      }

      id = R.id.rl_map_menu_left;
      RelativeLayout rlMapMenuLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlMapMenuLeft == null) {
        break missingId;
      }

      id = R.id.rl_menu_inner;
      RelativeLayout rlMenuInner = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuInner == null) {
        break missingId;
      }

      id = R.id.rl_menu_inner_bg;
      RelativeLayout rlMenuInnerBg = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuInnerBg == null) {
        break missingId;
      }

      id = R.id.rv_map_menu_items;
      // Each typed lookup casts to the variable's type, so an id that points at a different view
      // class throws ClassCastException instead of taking the missing-id path.
      RecyclerView rvMapMenuItems = ViewBindings.findChildViewById(rootView, id);
      if (rvMapMenuItems == null) {
        break missingId;
      }

      id = R.id.tv_map_menu_left1;
      TextView tvMapMenuLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMapMenuLeft1 == null) {
        break missingId;
      }

      id = R.id.tv_map_menu_left2;
      TextView tvMapMenuLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMapMenuLeft2 == null) {
        break missingId;
      }

      id = R.id.view_menu_top;
      View viewMenuTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuTop == null) {
        break missingId;
      }

      // The root cast happens after all eleven lookups succeed, so missing children are always
      // reported before a root of the wrong type.
      return new ViewMapButtonMenuBinding((RelativeLayout) rootView, ivMapMenuBonFold,
          ivMapMenuModelSelected, ivMapMenuModelUnselected, ivMapMenuModelView, rlMapMenuLeft,
          rlMenuInner, rlMenuInnerBg, rvMapMenuItems, tvMapMenuLeft1, tvMapMenuLeft2, viewMenuTop);
    }
    // getResourceName resolves the stored id to its full resource name, so the thrown message
    // points at the exact layout entry that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
