/*
 * Binds the views of the purse_activity_vip_present layout to typed fields, so callers can reach
 * them without separate id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds twelve required child views by id, in a fixed order, and passes them
 * with the root to the private constructor. A missing child ends the search at once with a
 * NullPointerException naming that id, so a returned binding has a non-null reference in every
 * field.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;

public final class PurseActivityVipPresentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPresentText;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llyCardBag;

  @NonNull
  public final LinearLayout llyPresentText;

  @NonNull
  public final RecyclerView rvMeal;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPresent;

  @NonNull
  public final TextView tvPresentTime;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewRule;

  /**
   * Private, so bind is the only way to build an instance, and only after all its lookups have
   * succeeded.
   */
  private PurseActivityVipPresentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPresentText, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llyCardBag, @NonNull LinearLayout llyPresentText,
      @NonNull RecyclerView rvMeal, @NonNull TextView tvCoin, @NonNull TextView tvPresent,
      @NonNull TextView tvPresentTime, @NonNull TextView tvProtocol, @NonNull TextView tvReceiver,
      @NonNull TextView tvTitle, @NonNull TextView tvViewRule) {
    this.rootView = rootView;
    this.etPresentText = etPresentText;
    this.ivBack = ivBack;
    this.llyCardBag = llyCardBag;
    this.llyPresentText = llyPresentText;
    this.rvMeal = rvMeal;
    this.tvCoin = tvCoin;
    this.tvPresent = tvPresent;
    this.tvPresentTime = tvPresentTime;
    this.tvProtocol = tvProtocol;
    this.tvReceiver = tvReceiver;
    this.tvTitle = tvTitle;
    this.tvViewRule = tvViewRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurseActivityVipPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityVipPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. parent is passed only so its layout
    // params apply to the root, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.purse_activity_vip_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseActivityVipPresentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path can name the missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, which skips the return.
    // Lookups run in the order listed, so when several views are missing only the first one in
    // this order is reported.
    missingId: {
      id = R.id.et_presentText;
      EditText etPresentText = ViewBindings.findChildViewById(rootView, id);
      if (etPresentText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_cardBag;
      LinearLayout llyCardBag = ViewBindings.findChildViewById(rootView, id);
      if (llyCardBag == null) {
        break missingId;
      }

      id = R.id.lly_presentText;
      LinearLayout llyPresentText = ViewBindings.findChildViewById(rootView, id);
      if (llyPresentText == null) {
        break missingId;
      }

      id = R.id.rv_meal;
      RecyclerView rvMeal = ViewBindings.findChildViewById(rootView, id);
      if (rvMeal == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = ViewBindings.findChildViewById(rootView, id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_presentTime;
      TextView tvPresentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewRule;
      TextView tvViewRule = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRule == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires rootView to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new PurseActivityVipPresentBinding((LinearLayout) rootView, etPresentText, ivBack,
          llyCardBag, llyPresentText, rvMeal, tvCoin, tvPresent, tvPresentTime, tvProtocol,
          tvReceiver, tvTitle, tvViewRule);
    }
    // Turns the last id tried into its full resource name. For example, if tv_title is absent, id
    // still holds R.id.tv_title and the message ends with the package name followed by
    // :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
