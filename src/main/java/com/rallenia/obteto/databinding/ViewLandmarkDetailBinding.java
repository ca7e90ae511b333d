/*
 * Binds R.layout.view_landmark_detail, a LinearLayout root with twelve required children,
 * including a RecyclerView and a CountDownTextView from the app's map widget package. Control runs
 * from either inflate overload into bind, which finds each child by id in declaration order and
 * stops at the first one missing. Otherwise bind hands all twelve to the private constructor. The
 * binding only keeps these references; it does not set adapters, start countdowns or set text.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.CountDownTextView;

public final class ViewLandmarkDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSuperBon;

  @NonNull
  public final AppCompatImageView ivMapPlotIcon;

  @NonNull
  public final AppCompatImageView ivTopArrow;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final LinearLayout llNavigation;

  @NonNull
  public final LinearLayout llParticipateTime;

  @NonNull
  public final LinearLayout llRank;

  /**
   * The binding only finds this list; any adapter or layout manager must come from the layout or
   * the caller.
   */
  @NonNull
  public final RecyclerView rvMapCard;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMapPlotName;

  /**
   * Declared with the app's own CountDownTextView type, so the id must resolve to that class or
   * bind throws a ClassCastException at its lookup.
   */
  @NonNull
  public final CountDownTextView tvTime;

  private ViewLandmarkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSuperBon, @NonNull AppCompatImageView ivMapPlotIcon,
      @NonNull AppCompatImageView ivTopArrow, @NonNull LinearLayout llEnergy,
      @NonNull LinearLayout llNavigation, @NonNull LinearLayout llParticipateTime,
      @NonNull LinearLayout llRank, @NonNull RecyclerView rvMapCard, @NonNull TextView tvDistance,
      @NonNull TextView tvIntegral, @NonNull TextView tvMapPlotName,
      @NonNull CountDownTextView tvTime) {
    this.rootView = rootView;
    this.btnSuperBon = btnSuperBon;
    this.ivMapPlotIcon = ivMapPlotIcon;
    this.ivTopArrow = ivTopArrow;
    this.llEnergy = llEnergy;
    this.llNavigation = llNavigation;
    this.llParticipateTime = llParticipateTime;
    this.llRank = llRank;
    this.rvMapCard = rvMapCard;
    this.tvDistance = tvDistance;
    this.tvIntegral = tvIntegral;
    this.tvMapPlotName = tvMapPlotName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false: the root is returned
   * unattached.
   */
  @NonNull
  public static ViewLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLandmarkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so inflate returns the layout's own root rather
    // than parent. When asked, the root is attached afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.view_landmark_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twelve lookups must succeed. The first null stops the rest, so only one missing id is
   * reported per call even when several are absent.
   */
  @NonNull
  public static ViewLandmarkDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_super_bon;
      MaterialButton btnSuperBon = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperBon == null) {
        break missingId;
      }

      id = R.id.iv_map_plot_icon;
      AppCompatImageView ivMapPlotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMapPlotIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_arrow;
      AppCompatImageView ivTopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopArrow == null) {
        break missingId;
      }

      id = R.id.ll_energy;
      LinearLayout llEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llEnergy == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      LinearLayout llNavigation = ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.ll_participate_time;
      LinearLayout llParticipateTime = ViewBindings.findChildViewById(rootView, id);
      if (llParticipateTime == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.rv_map_card;
      RecyclerView rvMapCard = ViewBindings.findChildViewById(rootView, id);
      if (rvMapCard == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_map_plot_name;
      TextView tvMapPlotName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapPlotName == null) {
        break missingId;
      }

      // tv_time is checked last, so it is reported only when all eleven earlier children were
      // found.
      id = R.id.tv_time;
      CountDownTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ViewLandmarkDetailBinding((LinearLayout) rootView, btnSuperBon, ivMapPlotIcon,
          ivTopArrow, llEnergy, llNavigation, llParticipateTime, llRank, rvMapCard, tvDistance,
          tvIntegral, tvMapPlotName, tvTime);
    }
    // Turns the numeric id left in id into its resource name before throwing; for example, the
    // name ends in id/tv_distance when that lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
