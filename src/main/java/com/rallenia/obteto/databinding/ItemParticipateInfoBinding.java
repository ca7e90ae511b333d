/*
 * Binds the item_participate_info layout to typed fields, so callers reach its two buttons, icon,
 * countdown view and three text views without repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves every child id and calls the private
 * constructor only once all seven views are found. The ConstraintLayout root is exposed through
 * getRoot.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.local.googleMap.widget.CountDownTextView;

public final class ItemParticipateInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOperator;

  @NonNull
  public final MaterialButton btnStatus;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final TextView tvPostion;

  @NonNull
  public final CountDownTextView tvTime;

  @NonNull
  public final TextView tvTimeKey;

  @NonNull
  public final TextView tvTitle;

  private ItemParticipateInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOperator, @NonNull MaterialButton btnStatus,
      @NonNull ShapeableImageView ivIcon, @NonNull TextView tvPostion,
      @NonNull CountDownTextView tvTime, @NonNull TextView tvTimeKey, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.btnStatus = btnStatus;
    this.ivIcon = ivIcon;
    this.tvPostion = tvPostion;
    this.tvTime = tvTime;
    this.tvTimeKey = tvTimeKey;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParticipateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParticipateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. The addView
    // below does the attaching, so bind receives the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.item_participate_info, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParticipateInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first missing view.
      // Lookups run in this order: if btn_status and tv_title are both absent, the error names
      // btn_status.
      id = R.id.btn_operator;
      MaterialButton btnOperator = ViewBindings.findChildViewById(rootView, id);
      if (btnOperator == null) {
        break missingId;
      }

      id = R.id.btn_status;
      MaterialButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_postion;
      TextView tvPostion = ViewBindings.findChildViewById(rootView, id);
      if (tvPostion == null) {
        break missingId;
      }

      id = R.id.tv_time;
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

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemParticipateInfoBinding((ConstraintLayout) rootView, btnOperator, btnStatus,
          ivIcon, tvPostion, tvTime, tvTimeKey, tvTitle);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
