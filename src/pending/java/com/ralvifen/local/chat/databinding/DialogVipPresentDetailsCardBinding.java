/*
 * Binds the dialog_vip_present_details_card layout to typed references, one final field per
 * required view id plus the LinearLayout root. Either inflate overload creates the view tree and
 * hands its root to bind. bind looks up each id under that root, stops at the first one not found
 * and throws, and otherwise builds the binding through the constructor. Instances hold only view
 * references and no other state, so a binding is usable only while the views it points to are.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class DialogVipPresentDetailsCardBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts its argument to LinearLayout only after all lookups
   * succeed, so a root of another type fails with ClassCastException at that point.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout clyVipCardBg;

  public final LinearLayout llyPresentText;

  public final LinearLayout llyStatus;

  public final LinearLayout llyViewInterest;

  public final RelativeLayout rlyCard;

  public final TextView tvCardType;

  public final TextView tvHint;

  public final TextView tvPresentText;

  public final TextView tvPresentTime;

  public final TextView tvReceive;

  public final TextView tvReceivedName;

  public final TextView tvRefuse;

  public final TextView tvStatus;

  /**
   * Stores the references without checking them; bind only calls this once every argument has been
   * found non-null.
   */
  public DialogVipPresentDetailsCardBinding(LinearLayout rootView,
      ConstraintLayout clyVipCardBg, LinearLayout llyPresentText,
      LinearLayout llyStatus, LinearLayout llyViewInterest,
      RelativeLayout rlyCard, TextView tvCardType, TextView tvHint,
      TextView tvPresentText, TextView tvPresentTime, TextView tvReceive,
      TextView tvReceivedName, TextView tvRefuse, TextView tvStatus) {
    this.rootView = rootView;
    this.clyVipCardBg = clyVipCardBg;
    this.llyPresentText = llyPresentText;
    this.llyStatus = llyStatus;
    this.llyViewInterest = llyViewInterest;
    this.rlyCard = rlyCard;
    this.tvCardType = tvCardType;
    this.tvHint = tvHint;
    this.tvPresentText = tvPresentText;
    this.tvPresentTime = tvPresentTime;
    this.tvReceive = tvReceive;
    this.tvReceivedName = tvReceivedName;
    this.tvRefuse = tvRefuse;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root attributes are not turned into
   * LayoutParams, and the caller must add the returned root to a container itself.
   */
  public static DialogVipPresentDetailsCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVipPresentDetailsCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is the view bind expects; the parent still supplies LayoutParams for the root.
    // Attaching is done separately on the next lines, and passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_vip_present_details_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVipPresentDetailsCardBinding bind(View rootView) {
    // Holds the id of the view being looked up. Because it is assigned before each findViewById, a
    // break out of the labeled block leaves it naming the first missing view.
    int id;
    // Each lookup breaks out of this block on null. The return inside it runs only when all
    // thirteen views are found, so reaching the code after the block always means a view is
    // missing.
    missingId: {
      id = R.id.cly_vipCardBg;
      // findViewById searches the root and its descendants, so the views may sit at any depth. The
      // checks run in this order, so if both cly_vipCardBg and tv_status are absent, the error
      // reports cly_vipCardBg.
      ConstraintLayout clyVipCardBg = rootView.findViewById(id);
      if (clyVipCardBg == null) {
        break missingId;
      }

      id = R.id.lly_presentText;
      LinearLayout llyPresentText = rootView.findViewById(id);
      if (llyPresentText == null) {
        break missingId;
      }

      id = R.id.lly_status;
      LinearLayout llyStatus = rootView.findViewById(id);
      if (llyStatus == null) {
        break missingId;
      }

      id = R.id.lly_viewInterest;
      LinearLayout llyViewInterest = rootView.findViewById(id);
      if (llyViewInterest == null) {
        break missingId;
      }

      id = R.id.rly_card;
      RelativeLayout rlyCard = rootView.findViewById(id);
      if (rlyCard == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_presentText;
      TextView tvPresentText = rootView.findViewById(id);
      if (tvPresentText == null) {
        break missingId;
      }

      id = R.id.tv_presentTime;
      TextView tvPresentTime = rootView.findViewById(id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = rootView.findViewById(id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_receivedName;
      TextView tvReceivedName = rootView.findViewById(id);
      if (tvReceivedName == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = rootView.findViewById(id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new DialogVipPresentDetailsCardBinding((LinearLayout) rootView, clyVipCardBg,
          llyPresentText, llyStatus, llyViewInterest, rlyCard, tvCardType, tvHint, tvPresentText,
          tvPresentTime, tvReceive, tvReceivedName, tvRefuse, tvStatus);
    }
    // getResourceName turns the integer id into its full "package:id/name" form for the message,
    // so a missing tv_status is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
