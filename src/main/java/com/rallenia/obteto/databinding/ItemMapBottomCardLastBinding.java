/*
 * Binds the layout R.layout.item_map_bottom_card_last to one object of final view references. Its
 * RelativeLayout root holds an icon, a MaterialButton and three text views. Both inflate overloads
 * end in bind, which resolves the children by ID in declaration order. bind either returns the
 * filled holder or throws a NullPointerException naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMapBottomCardLastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final MaterialButton mbtnCanSeize;

  /**
   * The same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvTitle;

  public ItemMapBottomCardLastBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull MaterialButton mbtnCanSeize,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvDistance,
      @NonNull TextView tvIntegral, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mbtnCanSeize = mbtnCanSeize;
    this.rootLayout = rootLayout;
    this.tvDistance = tvDistance;
    this.tvIntegral = tvIntegral;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBottomCardLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBottomCardLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_bottom_card_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBottomCardLastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs here mix forms such as ivIcon and tv_integral. Each must match the android:id in
      // the layout exactly, or the lookup returns null and binding fails.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.mbtn_can_seize;
      MaterialButton mbtnCanSeize = (MaterialButton) rootView.findViewById(id);
      if (mbtnCanSeize == null) {
        break missingId;
      }

      // Taken from the root between two lookups. It needs no null check because rootView is
      // non-null by contract.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = (TextView) rootView.findViewById(id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMapBottomCardLastBinding((RelativeLayout) rootView, ivIcon, mbtnCanSeize,
          rootLayout, tvDistance, tvIntegral, tvTitle);
    }
    // id holds the last ID tried, which is the missing one, because every lookup assigns id just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
