/*
 * Binds the views of the purse_activity_open_vip layout to typed final fields, so callers can
 * reach each widget without doing their own lookups. Either inflate overload builds the view tree
 * from that layout and hands its root to bind. bind looks up thirteen ids in a fixed order. It
 * then either passes every found view to the constructor or throws an error that names the first
 * id it could not find. The layout's root must be a LinearLayout, because bind casts it to one and
 * getRoot returns it as that type.
 */
package com.ralvifen.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.purse.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;

public final class PurseActivityOpenVipBinding implements ViewBinding {
  /**
   * Holds the inflated root, which getRoot returns. The other fields are views found inside it,
   * and the constructor sets each of them once.
   */
  public final LinearLayout rootView;

  public final Banner banner;

  public final CircleIndicator indicator;

  public final AppCompatImageView checkedButton1;

  public final AppCompatImageView checkedButton2;

  public final FrameLayout idRlySubsM;

  public final FrameLayout idRlySubsY;

  public final TextView idTvDesc1;

  public final TextView idTvDesc2;

  public final TextView idTvOff1;

  public final TextView idTvOff2;

  public final TextView idTvOpenVip;

  public final TextView idTvPrice1;

  public final TextView idTvPrice2;

  /**
   * Stores each argument as given, without null checks. bind is the path that guarantees every
   * looked-up view is present before this runs.
   */
  public PurseActivityOpenVipBinding(LinearLayout rootView, Banner banner,
      CircleIndicator indicator, AppCompatImageView checkedButton1,
      AppCompatImageView checkedButton2, FrameLayout idRlySubsM,
      FrameLayout idRlySubsY, TextView idTvDesc1, TextView idTvDesc2,
      TextView idTvOff1, TextView idTvOff2, TextView idTvOpenVip,
      TextView idTvPrice1, TextView idTvPrice2) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.checkedButton1 = checkedButton1;
    this.checkedButton2 = checkedButton2;
    this.idRlySubsM = idRlySubsM;
    this.idRlySubsY = idRlySubsY;
    this.idTvDesc1 = idTvDesc1;
    this.idTvDesc2 = idTvDesc2;
    this.idTvOff1 = idTvOff1;
    this.idTvOff2 = idTvOff2;
    this.idTvOpenVip = idTvOpenVip;
    this.idTvPrice1 = idTvPrice1;
    this.idTvPrice2 = idTvPrice2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PurseActivityOpenVipBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static PurseActivityOpenVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below lets the parent supply layout params
    // during inflation while keeping the attach step separate. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.purse_activity_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurseActivityOpenVipBinding bind(View rootView) {
    // Each lookup keeps its id so the error below can name the first missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. For example, if both checked_btn_2 and tv_price_2 are
    // absent, the lookups stop at checked_btn_2 and only that name is reported.
    missingId: {
      id = R.id.banner_banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.checked_btn_1;
      AppCompatImageView checkedButton1 = rootView.findViewById(id);
      if (checkedButton1 == null) {
        break missingId;
      }

      id = R.id.checked_btn_2;
      AppCompatImageView checkedButton2 = rootView.findViewById(id);
      if (checkedButton2 == null) {
        break missingId;
      }

      id = R.id.rly_subs_m;
      FrameLayout idRlySubsM = rootView.findViewById(id);
      if (idRlySubsM == null) {
        break missingId;
      }

      id = R.id.rly_subs_y;
      FrameLayout idRlySubsY = rootView.findViewById(id);
      if (idRlySubsY == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView idTvDesc1 = rootView.findViewById(id);
      if (idTvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView idTvDesc2 = rootView.findViewById(id);
      if (idTvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_off_1;
      TextView idTvOff1 = rootView.findViewById(id);
      if (idTvOff1 == null) {
        break missingId;
      }

      id = R.id.tv_off_2;
      TextView idTvOff2 = rootView.findViewById(id);
      if (idTvOff2 == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView idTvOpenVip = rootView.findViewById(id);
      if (idTvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView idTvPrice1 = rootView.findViewById(id);
      if (idTvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView idTvPrice2 = rootView.findViewById(id);
      if (idTvPrice2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PurseActivityOpenVipBinding((LinearLayout) rootView, banner, indicator,
          checkedButton1, checkedButton2, idRlySubsM, idRlySubsY, idTvDesc1, idTvDesc2, idTvOff1,
          idTvOff2, idTvOpenVip, idTvPrice1, idTvPrice2);
    }
    // Turns the numeric id into its full resource name, so the error points at the layout entry
    // rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
