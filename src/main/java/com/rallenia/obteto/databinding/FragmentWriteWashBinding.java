/*
 * Binds the fragment_write_wash layout, whose RelativeLayout root holds eight required views.
 * These are an AppCompatImageView (close_palette), a LinearLayout (select_ll), a RelativeLayout
 * (select_write_wash_ll), a ColorPickerView (view_color_picker), three AutoSelectWriteWashView
 * instances (whitewash_background_view, whitewash_ground_view, whitewash_metope_view) and a
 * RecyclerView (write_wash_list). inflate builds the tree and passes its root to bind. bind looks
 * the eight views up in that order and constructs the binding only if every one is found. The
 * fields are final and public, so callers read the views directly.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.spaceprop.widget.AutoSelectWriteWashView;
import com.rallenia.obteto.local.widget.colorpicker.ColorPickerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentWriteWashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closePalette;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final RelativeLayout selectWriteWashLl;

  @NonNull
  public final ColorPickerView viewColorPicker;

  /**
   * The three AutoSelectWriteWashView fields share one type, so only their ids tell them apart.
   * Swapping those ids in the layout would still bind without error.
   */
  @NonNull
  public final AutoSelectWriteWashView whitewashBackgroundView;

  @NonNull
  public final AutoSelectWriteWashView whitewashGroundView;

  @NonNull
  public final AutoSelectWriteWashView whitewashMetopeView;

  @NonNull
  public final RecyclerView writeWashList;

  public FragmentWriteWashBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closePalette, @NonNull LinearLayout selectLl,
      @NonNull RelativeLayout selectWriteWashLl, @NonNull ColorPickerView viewColorPicker,
      @NonNull AutoSelectWriteWashView whitewashBackgroundView,
      @NonNull AutoSelectWriteWashView whitewashGroundView,
      @NonNull AutoSelectWriteWashView whitewashMetopeView, @NonNull RecyclerView writeWashList) {
    this.rootView = rootView;
    this.closePalette = closePalette;
    this.selectLl = selectLl;
    this.selectWriteWashLl = selectWriteWashLl;
    this.viewColorPicker = viewColorPicker;
    this.whitewashBackgroundView = whitewashBackgroundView;
    this.whitewashGroundView = whitewashGroundView;
    this.whitewashMetopeView = whitewashMetopeView;
    this.writeWashList = writeWashList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteWashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteWashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the RelativeLayout root, but attaching happens only in
    // the branch below.
    View root = inflater.inflate(R.layout.fragment_write_wash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteWashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first failure. For example, if the first four
    // are found but whitewash_background_view is not, id holds whitewash_background_view when the
    // block is left. The message then names it, and the last three ids are never searched.
    missingId: {
      id = R.id.close_palette;
      AppCompatImageView closePalette = rootView.findViewById(id);
      if (closePalette == null) {
        break missingId;
      }

      id = R.id.select_ll;
      LinearLayout selectLl = rootView.findViewById(id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.select_write_wash_ll;
      RelativeLayout selectWriteWashLl = rootView.findViewById(id);
      if (selectWriteWashLl == null) {
        break missingId;
      }

      id = R.id.view_color_picker;
      ColorPickerView viewColorPicker = rootView.findViewById(id);
      if (viewColorPicker == null) {
        break missingId;
      }

      id = R.id.whitewash_background_view;
      AutoSelectWriteWashView whitewashBackgroundView = rootView.findViewById(id);
      if (whitewashBackgroundView == null) {
        break missingId;
      }

      id = R.id.whitewash_ground_view;
      AutoSelectWriteWashView whitewashGroundView = rootView.findViewById(id);
      if (whitewashGroundView == null) {
        break missingId;
      }

      id = R.id.whitewash_metope_view;
      AutoSelectWriteWashView whitewashMetopeView = rootView.findViewById(id);
      if (whitewashMetopeView == null) {
        break missingId;
      }

      id = R.id.write_wash_list;
      RecyclerView writeWashList = rootView.findViewById(id);
      if (writeWashList == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast fails with
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentWriteWashBinding((RelativeLayout) rootView, closePalette, selectLl,
          selectWriteWashLl, viewColorPicker, whitewashBackgroundView, whitewashGroundView,
          whitewashMetopeView, writeWashList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
