/*
 * Binds the purse_activity_deduction_success layout: a LinearLayout root with a
 * RecycleLottieAnimatorView and three text views. Both inflate overloads pass through bind. bind
 * resolves the four children in order and returns a binding only when all are present; otherwise
 * it throws and names the first missing id.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.purse.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class PurseActivityDeductionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.rlav; its type, RecycleLottieAnimatorView, comes from another package, and
   * the binding only stores the reference.
   */
  @NonNull
  public final RecycleLottieAnimatorView rlav;

  @NonNull
  public final TextView tvItemNum;

  @NonNull
  public final TextView tvKnow;

  /**
   * Found by R.id.tv_rechargeNum; the binding sets no text on it.
   */
  @NonNull
  public final TextView tvRechargeNum;

  @NonNull
  public static PurseActivityDeductionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityDeductionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own top view and bind can
    // inspect it directly.
    View root = inflater.inflate(R.layout.purse_activity_deduction_success, parent, false);
    if (attachToParent) {
      // Executes only for attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PurseActivityDeductionSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleLottieAnimatorView rlav, @NonNull TextView tvItemNum,
      @NonNull TextView tvKnow, @NonNull TextView tvRechargeNum) {
    this.rootView = rootView;
    this.rlav = rlav;
    this.tvItemNum = tvItemNum;
    this.tvKnow = tvKnow;
    this.tvRechargeNum = tvRechargeNum;
  }

  @NonNull
  public static PurseActivityDeductionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block to the throw, and the return is reached only after
    // all four checks pass.
    missingId: {
      id = R.id.rlav;
      // The lookup's result is cast to RecycleLottieAnimatorView on assignment, so a different
      // view class under rlav throws ClassCastException.
      RecycleLottieAnimatorView rlav = ViewBindings.findChildViewById(rootView, id);
      if (rlav == null) {
        break missingId;
      }

      id = R.id.tv_itemNum;
      TextView tvItemNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNum == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_rechargeNum;
      TextView tvRechargeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNum == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new PurseActivityDeductionSuccessBinding((LinearLayout) rootView, rlav, tvItemNum,
          tvKnow, tvRechargeNum);
    }
    // If only tv_know is missing, id is R.id.tv_know here, and tv_rechargeNum is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
