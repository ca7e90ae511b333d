/*
 * Binds the fragment_buzz_map layout, whose root is a CoordinatorLayout, to final fields: eight
 * views looked up by id, plus clMap. inflate builds the tree and passes its root to bind. bind
 * looks up each view in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming that id; otherwise the private constructor stores what was found.
 * Unlike the other fields, clMap is not searched for; it is the root itself.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.BuzzPopView;

public final class FragmentBuzzMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final BuzzPopView buzzPopView;

  /**
   * Holds the same object as rootView, so clMap and getRoot() return one instance. It is non-null
   * whenever bind succeeds.
   */
  @NonNull
  public final CoordinatorLayout clMap;

  @NonNull
  public final LinearLayout llArEntrance;

  @NonNull
  public final AppCompatImageView mapAnchorPositionBtn;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAr;

  @NonNull
  public final MaterialButton tvLocationTitle;

  @NonNull
  public final View vFullScreenBg;

  /**
   * Private and called only from bind, after every lookup has returned a view, so no argument
   * reaches it as null.
   */
  private FragmentBuzzMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull BuzzPopView buzzPopView,
      @NonNull CoordinatorLayout clMap, @NonNull LinearLayout llArEntrance,
      @NonNull AppCompatImageView mapAnchorPositionBtn, @NonNull View top, @NonNull TextView tvAr,
      @NonNull MaterialButton tvLocationTitle, @NonNull View vFullScreenBg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buzzPopView = buzzPopView;
    this.clMap = clMap;
    this.llArEntrance = llArEntrance;
    this.mapAnchorPositionBtn = mapAnchorPositionBtn;
    this.top = top;
    this.tvAr = tvAr;
    this.tvLocationTitle = tvLocationTitle;
    this.vFullScreenBg = vFullScreenBg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuzzMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuzzMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and is done by addView below, so bind gets the layout root rather
    // than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_buzz_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuzzMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.buzz_pop_view;
      BuzzPopView buzzPopView = ViewBindings.findChildViewById(rootView, id);
      if (buzzPopView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so this step has no null check and cannot take
      // the missing-view path. The cast does throw ClassCastException if the root is not a
      // CoordinatorLayout, and it runs before the later lookups, so that error wins over any
      // missing view after this point.
      CoordinatorLayout clMap = (CoordinatorLayout) rootView;

      id = R.id.ll_ar_entrance;
      LinearLayout llArEntrance = ViewBindings.findChildViewById(rootView, id);
      if (llArEntrance == null) {
        break missingId;
      }

      id = R.id.map_anchor_position_btn;
      AppCompatImageView mapAnchorPositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapAnchorPositionBtn == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_ar;
      TextView tvAr = ViewBindings.findChildViewById(rootView, id);
      if (tvAr == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      MaterialButton tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.v_full_screen_bg;
      View vFullScreenBg = ViewBindings.findChildViewById(rootView, id);
      if (vFullScreenBg == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, which is why rootView and clMap end up
      // as the same reference.
      return new FragmentBuzzMapBinding((CoordinatorLayout) rootView, btnBack, buzzPopView, clMap,
          llArEntrance, mapAnchorPositionBtn, top, tvAr, tvLocationTitle, vFullScreenBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup above ends here. For example, a tree missing only tv_ar reports tv_ar,
    // after btn_back, buzz_pop_view, ll_ar_entrance, map_anchor_position_btn and top all resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
