/*
 * Binds the map screen layout, whose root is a CoordinatorLayout, to eleven public fields, one of
 * which is the root itself. inflate always delegates to bind, which resolves each child id in
 * turn. bind either returns a fully populated binding or throws naming the first id it could not
 * find. The root is held twice, as the private field returned by getRoot and as the public clMap
 * field, so both point at the same view. Callers read the public fields directly, and nothing is
 * cached beyond them.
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

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.MapBottomCardView;
import com.rallenia.obteto.local.googleMap.widget.MapMenuView;
import com.rallenia.obteto.local.googleMap.widget.ParticipateInfoView;

public final class FragmentGoogleMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * This is not a child lookup: bind assigns the root view itself, so this is the same object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout clMap;

  @NonNull
  public final AppCompatImageView ivBZone;

  @NonNull
  public final MapBottomCardView landmarkBottomCardView;

  @NonNull
  public final LinearLayout llBZoneTitle;

  @NonNull
  public final AppCompatImageView mapAnchorPositionBtn;

  @NonNull
  public final MapMenuView mapMenuView;

  @NonNull
  public final ParticipateInfoView pivPartInfo;

  /**
   * This is the child with the id top; unlike the other fields it is typed as a plain View, so
   * callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBZoneTitle;

  @NonNull
  public final TextView tvLocationTitle;

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and the view is added manually, so bind
    // runs on the detached root in both cases. When attachToParent is true, a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_google_map, parent, false);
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

  private FragmentGoogleMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull CoordinatorLayout clMap,
      @NonNull AppCompatImageView ivBZone, @NonNull MapBottomCardView landmarkBottomCardView,
      @NonNull LinearLayout llBZoneTitle, @NonNull AppCompatImageView mapAnchorPositionBtn,
      @NonNull MapMenuView mapMenuView, @NonNull ParticipateInfoView pivPartInfo,
      @NonNull View top, @NonNull TextView tvBZoneTitle, @NonNull TextView tvLocationTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clMap = clMap;
    this.ivBZone = ivBZone;
    this.landmarkBottomCardView = landmarkBottomCardView;
    this.llBZoneTitle = llBZoneTitle;
    this.mapAnchorPositionBtn = mapAnchorPositionBtn;
    this.mapMenuView = mapMenuView;
    this.pivPartInfo = pivPartInfo;
    this.top = top;
    this.tvBZoneTitle = tvBZoneTitle;
    this.tvLocationTitle = tvLocationTitle;
  }

  @NonNull
  public static FragmentGoogleMapBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_back;
      // btn_back is checked first, so if it is absent the error names btn_back even when later ids
      // are missing too.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // clMap needs no lookup and cannot be null; the cast throws ClassCastException if the layout
      // root is not a CoordinatorLayout, before the remaining ids are checked.
      CoordinatorLayout clMap = (CoordinatorLayout) rootView;

      id = R.id.iv_b_zone;
      // For example, if btn_back is found but iv_b_zone is missing, id is left at R.id.iv_b_zone,
      // so the break sends control to the message lookup with that id.
      AppCompatImageView ivBZone = ViewBindings.findChildViewById(rootView, id);
      if (ivBZone == null) {
        break missingId;
      }

      id = R.id.landmarkBottomCardView;
      MapBottomCardView landmarkBottomCardView = ViewBindings.findChildViewById(rootView, id);
      if (landmarkBottomCardView == null) {
        break missingId;
      }

      id = R.id.ll_b_zone_title;
      LinearLayout llBZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBZoneTitle == null) {
        break missingId;
      }

      id = R.id.map_anchor_position_btn;
      AppCompatImageView mapAnchorPositionBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapAnchorPositionBtn == null) {
        break missingId;
      }

      id = R.id.mapMenuView;
      MapMenuView mapMenuView = ViewBindings.findChildViewById(rootView, id);
      if (mapMenuView == null) {
        break missingId;
      }

      id = R.id.piv_part_info;
      ParticipateInfoView pivPartInfo = ViewBindings.findChildViewById(rootView, id);
      if (pivPartInfo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_b_zone_title;
      TextView tvBZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBZoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded; the same root is passed both as
      // rootView and as clMap.
      return new FragmentGoogleMapBinding((CoordinatorLayout) rootView, btnBack, clMap, ivBZone,
          landmarkBottomCardView, llBZoneTitle, mapAnchorPositionBtn, mapMenuView, pivPartInfo, top,
          tvBZoneTitle, tvLocationTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // shows the XML id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
