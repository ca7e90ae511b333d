/*
 * Wraps an inflated virtual toy card layout whose root is a ConstraintLayout and gives callers
 * direct fields for its twelve required child views, so they need not search the view tree. Both
 * inflate overloads pass the inflated root to bind. bind looks up each view by id and stops at the
 * first one that is absent, throwing an error that names it. When every view is found, bind passes
 * all of them to the constructor. The fields are final and set once, so a binding stays tied to
 * the single view tree it was built from.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.widget.SingleLineTextView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutVirtualToyCardItem6Binding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of any other type throws ClassCastException before a binding exists.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by the cl_virtual_toy_card_root id; findViewById also checks the root itself, so if
   * the layout gives its root that id this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout clVirtualToyCardRoot;

  @NonNull
  public final ImageView ivVirtualToyCard;

  @NonNull
  public final ImageView ivVirtualToyCardPhoto;

  @NonNull
  public final ImageView ivVirtualToyCardQr;

  @NonNull
  public final ImageView ivVirtualToyCardQrBg;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDay;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDiv1;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeDiv2;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeMonth;

  @NonNull
  public final TextView tvVirtualToyCardJoinTimeYear;

  /**
   * Declared as the app's SingleLineTextView, so the view with this id must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SingleLineTextView tvVirtualToyCardName;

  @NonNull
  public final FrameLayout virtualIdProgress;

  /**
   * Stores the views exactly as given, with no checks; only bind guarantees each argument was
   * actually found, so a direct caller must supply real views itself.
   */
  public LayoutVirtualToyCardItem6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVirtualToyCardRoot, @NonNull ImageView ivVirtualToyCard,
      @NonNull ImageView ivVirtualToyCardPhoto, @NonNull ImageView ivVirtualToyCardQr,
      @NonNull ImageView ivVirtualToyCardQrBg, @NonNull TextView tvVirtualToyCardJoinTimeDay,
      @NonNull TextView tvVirtualToyCardJoinTimeDiv1, @NonNull TextView tvVirtualToyCardJoinTimeDiv2,
      @NonNull TextView tvVirtualToyCardJoinTimeMonth, @NonNull TextView tvVirtualToyCardJoinTimeYear,
      @NonNull SingleLineTextView tvVirtualToyCardName, @NonNull FrameLayout virtualIdProgress) {
    this.rootView = rootView;
    this.clVirtualToyCardRoot = clVirtualToyCardRoot;
    this.ivVirtualToyCard = ivVirtualToyCard;
    this.ivVirtualToyCardPhoto = ivVirtualToyCardPhoto;
    this.ivVirtualToyCardQr = ivVirtualToyCardQr;
    this.ivVirtualToyCardQrBg = ivVirtualToyCardQrBg;
    this.tvVirtualToyCardJoinTimeDay = tvVirtualToyCardJoinTimeDay;
    this.tvVirtualToyCardJoinTimeDiv1 = tvVirtualToyCardJoinTimeDiv1;
    this.tvVirtualToyCardJoinTimeDiv2 = tvVirtualToyCardJoinTimeDiv2;
    this.tvVirtualToyCardJoinTimeMonth = tvVirtualToyCardJoinTimeMonth;
    this.tvVirtualToyCardJoinTimeYear = tvVirtualToyCardJoinTimeYear;
    this.tvVirtualToyCardName = tvVirtualToyCardName;
    this.virtualIdProgress = virtualIdProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout params are not built for any container; the
   * caller adds getRoot() wherever it is needed.
   */
  @NonNull
  public static LayoutVirtualToyCardItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirtualToyCardItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because with true LayoutInflater would return the parent rather
    // than the card root that bind needs. The parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.layout_virtual_toy_card_item6, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirtualToyCardItem6Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // in this sequence, starting with cl_virtual_toy_card_root.
      id = R.id.cl_virtual_toy_card_root;
      ConstraintLayout clVirtualToyCardRoot = rootView.findViewById(id);
      if (clVirtualToyCardRoot == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card;
      ImageView ivVirtualToyCard = rootView.findViewById(id);
      if (ivVirtualToyCard == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_photo;
      ImageView ivVirtualToyCardPhoto = rootView.findViewById(id);
      if (ivVirtualToyCardPhoto == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_qr;
      ImageView ivVirtualToyCardQr = rootView.findViewById(id);
      if (ivVirtualToyCardQr == null) {
        break missingId;
      }

      id = R.id.iv_virtual_toy_card_qr_bg;
      ImageView ivVirtualToyCardQrBg = rootView.findViewById(id);
      if (ivVirtualToyCardQrBg == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_day;
      TextView tvVirtualToyCardJoinTimeDay = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_div1;
      TextView tvVirtualToyCardJoinTimeDiv1 = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDiv1 == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_div2;
      TextView tvVirtualToyCardJoinTimeDiv2 = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeDiv2 == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_month;
      TextView tvVirtualToyCardJoinTimeMonth = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeMonth == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_join_time_year;
      TextView tvVirtualToyCardJoinTimeYear = rootView.findViewById(id);
      if (tvVirtualToyCardJoinTimeYear == null) {
        break missingId;
      }

      id = R.id.tv_virtual_toy_card_name;
      SingleLineTextView tvVirtualToyCardName = rootView.findViewById(id);
      if (tvVirtualToyCardName == null) {
        break missingId;
      }

      id = R.id.virtual_id_progress;
      FrameLayout virtualIdProgress = rootView.findViewById(id);
      if (virtualIdProgress == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast still requires the inflated root
      // itself to be a ConstraintLayout.
      return new LayoutVirtualToyCardItem6Binding((ConstraintLayout) rootView,
          clVirtualToyCardRoot, ivVirtualToyCard, ivVirtualToyCardPhoto, ivVirtualToyCardQr,
          ivVirtualToyCardQrBg, tvVirtualToyCardJoinTimeDay, tvVirtualToyCardJoinTimeDiv1,
          tvVirtualToyCardJoinTimeDiv2, tvVirtualToyCardJoinTimeMonth,
          tvVirtualToyCardJoinTimeYear, tvVirtualToyCardName, virtualIdProgress);
    }
    // Runs only after a break, with id still holding the failed lookup's id; getResourceName gives
    // package:type/entry text, so a missing name view reports an entry ending in
    // id/tv_virtual_toy_card_name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning a partial binding, so it never hands out a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
