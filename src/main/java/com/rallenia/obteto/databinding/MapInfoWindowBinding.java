/*
 * Binds an info window layout with a LinearLayout root holding eleven required views: four
 * AppCompatImageViews, two nested LinearLayouts and five AppCompatTextViews. Inflation passes the
 * root to bind, which looks up all eleven in field order. bind stops at the first absent view and
 * throws with its id; otherwise it builds the binding. Every field is final and non-null once bind
 * returns.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAirQuality;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivWeatherType;

  /**
   * llBattery and llWeather are found by id under the root; findViewById searches all descendants,
   * so they need not be direct children of it.
   */
  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final AppCompatTextView tvAirQuality;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * The constructor checks nothing; bind is what guarantees all eleven arguments were found.
   */
  public MapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAirQuality, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivWeatherType,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llWeather,
      @NonNull AppCompatTextView tvAirQuality, @NonNull AppCompatTextView tvBattery,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTemperature,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivAirQuality = ivAirQuality;
    this.ivBattery = ivBattery;
    this.ivTime = ivTime;
    this.ivWeatherType = ivWeatherType;
    this.llBattery = llBattery;
    this.llWeather = llWeather;
    this.tvAirQuality = tvAirQuality;
    this.tvBattery = tvBattery;
    this.tvStatus = tvStatus;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate yields this window's own LinearLayout root for bind rather than
    // the parent; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Any missing id breaks out here or further down; if both iv_air_quality and tv_time are
      // absent, only iv_air_quality is reported, since it is checked first.
      id = R.id.iv_air_quality;
      AppCompatImageView ivAirQuality = rootView.findViewById(id);
      if (ivAirQuality == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      AppCompatImageView ivBattery = rootView.findViewById(id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_weather_type;
      AppCompatImageView ivWeatherType = rootView.findViewById(id);
      if (ivWeatherType == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      // Each lookup is assigned to its declared type, so a view with this id of an incompatible
      // class throws ClassCastException rather than reaching the missing-view path.
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      AppCompatTextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      AppCompatTextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast needs the inflated top view to be
      // a LinearLayout.
      return new MapInfoWindowBinding((LinearLayout) rootView, ivAirQuality, ivBattery, ivTime,
          ivWeatherType, llBattery, llWeather, tvAirQuality, tvBattery, tvStatus, tvTemperature,
          tvTime);
    }
    // id still holds the failed lookup's id here; getResourceName yields package:type/entry text,
    // so a missing tv_temperature reports an entry id/tv_temperature.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
