/*
 * Holds typed references to the views of the purse_activity_vip_present layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up eleven children by id in a fixed order. It builds the binding only when every
 * lookup returns a view; otherwise it throws with the resource name of the first id that was not
 * found. The root must be a LinearLayout, because bind casts it, and getRoot returns that same
 * object.
 */
package com.ralvifen.local.purse.databinding;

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

import com.ralvifen.local.purse.R;

public final class PurseActivityVipPresentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  public PurseActivityVipPresentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPresentText, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llyCardBag, @NonNull LinearLayout llyPresentText,
      @NonNull RecyclerView rvMeal, @NonNull TextView tvPresent, @NonNull TextView tvPresentTime,
      @NonNull TextView tvProtocol, @NonNull TextView tvReceiver, @NonNull TextView tvTitle,
      @NonNull TextView tvViewRule) {
    this.rootView = rootView;
    this.etPresentText = etPresentText;
    this.ivBack = ivBack;
    this.llyCardBag = llyCardBag;
    this.llyPresentText = llyPresentText;
    this.rvMeal = rvMeal;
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
    // Delegates with no parent and no attach, so the returned root has no parent and no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityVipPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives this layout's own root rather than
    // the parent. The addView below does the attaching instead. With attachToParent true and a
    // null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.purse_activity_vip_present, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurseActivityVipPresentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Any failed lookup jumps out of this labeled block to the error path below. Because id is set
    // before each lookup, it names the view that was just missed: if iv_back is absent, id still
    // holds R.id.iv_back when the break fires.
    missingId: {
      id = R.id.et_presentText;
      EditText etPresentText = rootView.findViewById(id);
      if (etPresentText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lly_cardBag;
      LinearLayout llyCardBag = rootView.findViewById(id);
      if (llyCardBag == null) {
        break missingId;
      }

      id = R.id.lly_presentText;
      LinearLayout llyPresentText = rootView.findViewById(id);
      if (llyPresentText == null) {
        break missingId;
      }

      id = R.id.rv_meal;
      RecyclerView rvMeal = rootView.findViewById(id);
      if (rvMeal == null) {
        break missingId;
      }

      id = R.id.tv_present;
      TextView tvPresent = rootView.findViewById(id);
      if (tvPresent == null) {
        break missingId;
      }

      id = R.id.tv_presentTime;
      TextView tvPresentTime = rootView.findViewById(id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_viewRule;
      TextView tvViewRule = rootView.findViewById(id);
      if (tvViewRule == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PurseActivityVipPresentBinding((LinearLayout) rootView, etPresentText, ivBack,
          llyCardBag, llyPresentText, rvMeal, tvPresent, tvPresentTime, tvProtocol, tvReceiver,
          tvTitle, tvViewRule);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
