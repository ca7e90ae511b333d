/*
 * Gives typed access to the item_map_landmark_popup layout: three MaterialButtons, a LinearLayout
 * row, a CountDownTextView and two TextViews under a RelativeLayout root. The inflate overloads
 * create the tree and pass it to bind. bind resolves the seven IDs in declaration order and either
 * builds the binding with all of them or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.CountDownTextView;

public final class ItemMapLandmarkPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOperator;

  @NonNull
  public final MaterialButton btnPosition;

  @NonNull
  public final MaterialButton btnStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final CountDownTextView tvTime;

  @NonNull
  public final TextView tvTimeKey;

  @NonNull
  public final TextView tvTitle;

  private ItemMapLandmarkPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnOperator, @NonNull MaterialButton btnPosition,
      @NonNull MaterialButton btnStatus, @NonNull LinearLayout llTime,
      @NonNull CountDownTextView tvTime, @NonNull TextView tvTimeKey, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.btnPosition = btnPosition;
    this.btnStatus = btnStatus;
    this.llTime = llTime;
    this.tvTime = tvTime;
    this.tvTimeKey = tvTimeKey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapLandmarkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapLandmarkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so calling with true
    // and a null parent throws when addView runs.
    View root = inflater.inflate(R.layout.item_map_landmark_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapLandmarkPopupBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: a null result breaks out with id left on that view, so if
    // btn_status is missing only btn_operator and btn_position have been searched and the message
    // names btn_status.
    missingId: {
      id = R.id.btn_operator;
      MaterialButton btnOperator = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator == null) {
        break missingId;
      }

      id = R.id.btn_position;
      MaterialButton btnPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnPosition == null) {
        break missingId;
      }

      id = R.id.btn_status;
      MaterialButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // tv_time is bound as the custom CountDownTextView here; the assignment casts whatever view
      // carries this ID, so a plain TextView under it would raise ClassCastException.
      CountDownTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_key;
      TextView tvTimeKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to RelativeLayout, so bind
      // must be given the root of this layout or another view of that class.
      return new ItemMapLandmarkPopupBinding((RelativeLayout) rootView, btnOperator, btnPosition,
          btnStatus, llTime, tvTime, tvTimeKey, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
