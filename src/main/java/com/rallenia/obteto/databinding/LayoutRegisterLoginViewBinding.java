/*
 * Binds the register/login layout to typed fields. Its ConstraintLayout root holds a title, a top
 * image, a container for login options, a button to switch the login way, and an agreement row
 * with a checkbox and text. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves seven children in a fixed order. The shared id local tracks the lookup in
 * progress, so a missing child is named in the thrown NullPointerException and the rest are
 * skipped. A binding is only returned once all seven lookups succeed.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class LayoutRegisterLoginViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeRegisterLoginWay;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView ivFriendRecommendTopUi;

  @NonNull
  public final RelativeLayout llBottomAgreement;

  @NonNull
  public final LinearLayout llLoginWayContainer;

  @NonNull
  public final TextView tvBottomAgreement;

  @NonNull
  public final TextView txTopTitle;

  private LayoutRegisterLoginViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeRegisterLoginWay, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView ivFriendRecommendTopUi, @NonNull RelativeLayout llBottomAgreement,
      @NonNull LinearLayout llLoginWayContainer, @NonNull TextView tvBottomAgreement,
      @NonNull TextView txTopTitle) {
    this.rootView = rootView;
    this.btnChangeRegisterLoginWay = btnChangeRegisterLoginWay;
    this.checkBox = checkBox;
    this.ivFriendRecommendTopUi = ivFriendRecommendTopUi;
    this.llBottomAgreement = llBottomAgreement;
    this.llLoginWayContainer = llLoginWayContainer;
    this.tvBottomAgreement = tvBottomAgreement;
    this.txTopTitle = txTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegisterLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root whose layout params come from no container;
    // the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegisterLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; the flag below decides
    // whether the root is added, and when it is true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_register_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegisterLoginViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, then breaks out on null. For example, if
    // the first five views are found but tv_bottom_agreement is not, id holds
    // R.id.tv_bottom_agreement on exit, and tx_top_title is never searched.
    missingId: {
      id = R.id.btn_change_register_login_way;
      TextView btnChangeRegisterLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeRegisterLoginWay == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_friend_recommend_top_ui;
      AppCompatImageView ivFriendRecommendTopUi = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendRecommendTopUi == null) {
        break missingId;
      }

      id = R.id.ll_bottom_agreement;
      RelativeLayout llBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llBottomAgreement == null) {
        break missingId;
      }

      id = R.id.ll_login_way_container;
      LinearLayout llLoginWayContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLoginWayContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_agreement;
      TextView tvBottomAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomAgreement == null) {
        break missingId;
      }

      id = R.id.tx_top_title;
      TextView txTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTopTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has another type fails here
      // with ClassCastException after all lookups have succeeded.
      return new LayoutRegisterLoginViewBinding((ConstraintLayout) rootView,
          btnChangeRegisterLoginWay, checkBox, ivFriendRecommendTopUi, llBottomAgreement,
          llLoginWayContainer, tvBottomAgreement, txTopTitle);
    }
    // getResourceName gives the full package:id/entry name of the failed ID, so a missing title
    // reports an entry of tx_top_title rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
