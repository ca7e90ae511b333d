/*
 * Gives typed access to the seven child views of the item_map_gift_detail layout, which sits under
 * a LinearLayout root and holds two images, three text views and two RelativeLayout containers.
 * inflate builds the tree from that layout and delegates to bind. bind resolves every ID in a
 * fixed order and only constructs the binding once all seven are found, so a constructed instance
 * never holds a null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemMapGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView collectStar;

  @NonNull
  public final AppCompatImageView ivGiftIcon;

  @NonNull
  public final TextView mapActivityTime;

  @NonNull
  public final RelativeLayout mapGiftBoxCollectBtn;

  @NonNull
  public final TextView mapGiftBoxDistance;

  @NonNull
  public final RelativeLayout mapGiftBoxNavigateBtn;

  @NonNull
  public final TextView tvCollectContext;

  private ItemMapGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView collectStar, @NonNull AppCompatImageView ivGiftIcon,
      @NonNull TextView mapActivityTime, @NonNull RelativeLayout mapGiftBoxCollectBtn,
      @NonNull TextView mapGiftBoxDistance, @NonNull RelativeLayout mapGiftBoxNavigateBtn,
      @NonNull TextView tvCollectContext) {
    this.rootView = rootView;
    this.collectStar = collectStar;
    this.ivGiftIcon = ivGiftIcon;
    this.mapActivityTime = mapActivityTime;
    this.mapGiftBoxCollectBtn = mapGiftBoxCollectBtn;
    this.mapGiftBoxDistance = mapGiftBoxDistance;
    this.mapGiftBoxNavigateBtn = mapGiftBoxNavigateBtn;
    this.tvCollectContext = tvCollectContext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so the root gets layout params matching that
    // parent; the optional addView afterwards is what attaches it.
    View root = inflater.inflate(R.layout.item_map_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block turns the seven lookups into one early exit: the first null breaks out with
    // id still set to that view's ID, skipping the rest. For example, with collect_star and
    // iv_gift_icon present but map_activity_time missing, three lookups run and the error names
    // map_activity_time.
    missingId: {
      id = R.id.collect_star;
      AppCompatImageView collectStar = ViewBindings.findChildViewById(rootView, id);
      if (collectStar == null) {
        break missingId;
      }

      id = R.id.iv_gift_icon;
      AppCompatImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.map_activity_time;
      TextView mapActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (mapActivityTime == null) {
        break missingId;
      }

      id = R.id.map_gift_box_collect_btn;
      // The result type comes from the assignment, so a view with this ID that is not a
      // RelativeLayout fails with a ClassCastException here rather than the missing-view error.
      RelativeLayout mapGiftBoxCollectBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapGiftBoxCollectBtn == null) {
        break missingId;
      }

      id = R.id.map_gift_box_distance;
      TextView mapGiftBoxDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapGiftBoxDistance == null) {
        break missingId;
      }

      id = R.id.map_gift_box_navigate_btn;
      RelativeLayout mapGiftBoxNavigateBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapGiftBoxNavigateBtn == null) {
        break missingId;
      }

      id = R.id.tv_collect_context;
      TextView tvCollectContext = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectContext == null) {
        break missingId;
      }

      return new ItemMapGiftDetailBinding((LinearLayout) rootView, collectStar, ivGiftIcon,
          mapActivityTime, mapGiftBoxCollectBtn, mapGiftBoxDistance, mapGiftBoxNavigateBtn,
          tvCollectContext);
    }
    // getResourceName turns the numeric ID back into its resource name so the NullPointerException
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
