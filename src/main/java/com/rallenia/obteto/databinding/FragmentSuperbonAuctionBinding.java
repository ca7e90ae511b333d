/*
 * Holds typed references to the 26 child views of the fragment_superbon_auction layout, among them
 * an EditText, several ImageViews, a RecyclerView, a NestedScrollView and a constraint Group.
 * inflate builds the tree and forwards its root to bind. bind looks the children up by id, in
 * alphabetical order of the id names, and calls the constructor only once all of them are found,
 * passing the root cast to ConstraintLayout. The first missing id stops the search and is reported
 * in a NullPointerException, so a caller gets either a complete binding or none.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.local.landmark.view.MultiScrollNumber;
import com.rallenia.obteto.local.landmark.view.SuperBonAvatarLayout;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSuperbonAuctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopRoot;

  @NonNull
  public final EditText etSuperbonPrice;

  @NonNull
  public final FrameLayout flMaskingLayer;

  /**
   * A constraint Group is a layout helper, not a drawn widget, but it is still a View with an id,
   * so bind finds it the same way as the others.
   */
  @NonNull
  public final Group gAddview;

  @NonNull
  public final SuperBonAvatarLayout imSuperbonAvatarSbal;

  @NonNull
  public final ImageView ivSuperbonAdd;

  @NonNull
  public final ImageView ivSuperbonEnergyIcon;

  @NonNull
  public final ImageView ivSuperbonMinus;

  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAddNumber;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View tvAddNumberArr;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final TextView tvNumberBidsRemaining;

  @NonNull
  public final TextView tvNumberBidsRemainingLeft;

  @NonNull
  public final TextView tvSuperbonAuctionPopCountdownHour;

  @NonNull
  public final TextView tvSuperbonAuctionPopCountdownMillisecond;

  @NonNull
  public final TextView tvSuperbonAuctionPopCountdownMinute;

  @NonNull
  public final TextView tvSuperbonAuctionPopCountdownSecond;

  @NonNull
  public final TextView tvSuperbonAuctionPopTitle;

  @NonNull
  public final TextView tvSuperbonBid;

  /**
   * Bound as an ImageView, so only ImageView methods are available through this field.
   */
  @NonNull
  public final ImageView tvSuperbonClose;

  @NonNull
  public final MultiScrollNumber tvSuperbonEnergy;

  @NonNull
  public final TextView tvSuperbonMoney;

  @NonNull
  public final TextView tvSuperbonName;

  @NonNull
  public final TextView tvSuperbonTime;

  public FragmentSuperbonAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopRoot, @NonNull EditText etSuperbonPrice,
      @NonNull FrameLayout flMaskingLayer, @NonNull Group gAddview,
      @NonNull SuperBonAvatarLayout imSuperbonAvatarSbal, @NonNull ImageView ivSuperbonAdd,
      @NonNull ImageView ivSuperbonEnergyIcon, @NonNull ImageView ivSuperbonMinus,
      @NonNull NestedScrollView nsvRoot, @NonNull RecyclerView rvContent,
      @NonNull TextView tvAddNumber, @NonNull View tvAddNumberArr,
      @NonNull TextView tvHighestPrice, @NonNull TextView tvNumberBidsRemaining,
      @NonNull TextView tvNumberBidsRemainingLeft,
      @NonNull TextView tvSuperbonAuctionPopCountdownHour,
      @NonNull TextView tvSuperbonAuctionPopCountdownMillisecond,
      @NonNull TextView tvSuperbonAuctionPopCountdownMinute,
      @NonNull TextView tvSuperbonAuctionPopCountdownSecond,
      @NonNull TextView tvSuperbonAuctionPopTitle, @NonNull TextView tvSuperbonBid,
      @NonNull ImageView tvSuperbonClose, @NonNull MultiScrollNumber tvSuperbonEnergy,
      @NonNull TextView tvSuperbonMoney, @NonNull TextView tvSuperbonName,
      @NonNull TextView tvSuperbonTime) {
    this.rootView = rootView;
    this.clPopRoot = clPopRoot;
    this.etSuperbonPrice = etSuperbonPrice;
    this.flMaskingLayer = flMaskingLayer;
    this.gAddview = gAddview;
    this.imSuperbonAvatarSbal = imSuperbonAvatarSbal;
    this.ivSuperbonAdd = ivSuperbonAdd;
    this.ivSuperbonEnergyIcon = ivSuperbonEnergyIcon;
    this.ivSuperbonMinus = ivSuperbonMinus;
    this.nsvRoot = nsvRoot;
    this.rvContent = rvContent;
    this.tvAddNumber = tvAddNumber;
    this.tvAddNumberArr = tvAddNumberArr;
    this.tvHighestPrice = tvHighestPrice;
    this.tvNumberBidsRemaining = tvNumberBidsRemaining;
    this.tvNumberBidsRemainingLeft = tvNumberBidsRemainingLeft;
    this.tvSuperbonAuctionPopCountdownHour = tvSuperbonAuctionPopCountdownHour;
    this.tvSuperbonAuctionPopCountdownMillisecond = tvSuperbonAuctionPopCountdownMillisecond;
    this.tvSuperbonAuctionPopCountdownMinute = tvSuperbonAuctionPopCountdownMinute;
    this.tvSuperbonAuctionPopCountdownSecond = tvSuperbonAuctionPopCountdownSecond;
    this.tvSuperbonAuctionPopTitle = tvSuperbonAuctionPopTitle;
    this.tvSuperbonBid = tvSuperbonBid;
    this.tvSuperbonClose = tvSuperbonClose;
    this.tvSuperbonEnergy = tvSuperbonEnergy;
    this.tvSuperbonMoney = tvSuperbonMoney;
    this.tvSuperbonName = tvSuperbonName;
    this.tvSuperbonTime = tvSuperbonTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSuperbonAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperbonAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_superbon_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperbonAuctionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception; the block itself can only end by returning.
    missingId: {
      id = R.id.cl_pop_root;
      ConstraintLayout clPopRoot = rootView.findViewById(id);
      if (clPopRoot == null) {
        break missingId;
      }

      id = R.id.et_superbon_price;
      EditText etSuperbonPrice = rootView.findViewById(id);
      if (etSuperbonPrice == null) {
        break missingId;
      }

      id = R.id.fl_masking_layer;
      FrameLayout flMaskingLayer = rootView.findViewById(id);
      if (flMaskingLayer == null) {
        break missingId;
      }

      id = R.id.g_addview;
      // findViewById returns the Group itself; bind does not check the views the Group refers to.
      Group gAddview = rootView.findViewById(id);
      if (gAddview == null) {
        break missingId;
      }

      id = R.id.im_superbon_avatar_sbal;
      SuperBonAvatarLayout imSuperbonAvatarSbal = rootView.findViewById(id);
      if (imSuperbonAvatarSbal == null) {
        break missingId;
      }

      id = R.id.iv_superbon_add;
      ImageView ivSuperbonAdd = rootView.findViewById(id);
      if (ivSuperbonAdd == null) {
        break missingId;
      }

      id = R.id.iv_superbon_energy_icon;
      ImageView ivSuperbonEnergyIcon = rootView.findViewById(id);
      if (ivSuperbonEnergyIcon == null) {
        break missingId;
      }

      id = R.id.iv_superbon_minus;
      ImageView ivSuperbonMinus = rootView.findViewById(id);
      if (ivSuperbonMinus == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = rootView.findViewById(id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_add_number;
      TextView tvAddNumber = rootView.findViewById(id);
      if (tvAddNumber == null) {
        break missingId;
      }

      id = R.id.tv_add_number_arr;
      // findViewById infers View for this variable, so this lookup can fail only because the view
      // is absent, never because of its type.
      View tvAddNumberArr = rootView.findViewById(id);
      if (tvAddNumberArr == null) {
        break missingId;
      }

      id = R.id.tv_highest_price;
      TextView tvHighestPrice = rootView.findViewById(id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tv_number_bids_remaining;
      TextView tvNumberBidsRemaining = rootView.findViewById(id);
      if (tvNumberBidsRemaining == null) {
        break missingId;
      }

      id = R.id.tv_number_bids_remaining_left;
      TextView tvNumberBidsRemainingLeft = rootView.findViewById(id);
      if (tvNumberBidsRemainingLeft == null) {
        break missingId;
      }

      id = R.id.tv_superbon_auction_pop_countdown_hour;
      TextView tvSuperbonAuctionPopCountdownHour = rootView.findViewById(id);
      if (tvSuperbonAuctionPopCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_superbon_auction_pop_countdown_millisecond;
      TextView tvSuperbonAuctionPopCountdownMillisecond = rootView.findViewById(id);
      if (tvSuperbonAuctionPopCountdownMillisecond == null) {
        break missingId;
      }

      id = R.id.tv_superbon_auction_pop_countdown_minute;
      TextView tvSuperbonAuctionPopCountdownMinute = rootView.findViewById(id);
      if (tvSuperbonAuctionPopCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_superbon_auction_pop_countdown_second;
      TextView tvSuperbonAuctionPopCountdownSecond = rootView.findViewById(id);
      if (tvSuperbonAuctionPopCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_superbon_auction_pop_title;
      TextView tvSuperbonAuctionPopTitle = rootView.findViewById(id);
      if (tvSuperbonAuctionPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_superbon_bid;
      TextView tvSuperbonBid = rootView.findViewById(id);
      if (tvSuperbonBid == null) {
        break missingId;
      }

      id = R.id.tv_superbon_close;
      // If the view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of reaching the missing-id path.
      ImageView tvSuperbonClose = rootView.findViewById(id);
      if (tvSuperbonClose == null) {
        break missingId;
      }

      id = R.id.tv_superbon_energy;
      MultiScrollNumber tvSuperbonEnergy = rootView.findViewById(id);
      if (tvSuperbonEnergy == null) {
        break missingId;
      }

      id = R.id.tv_superbon_money;
      TextView tvSuperbonMoney = rootView.findViewById(id);
      if (tvSuperbonMoney == null) {
        break missingId;
      }

      id = R.id.tv_superbon_name;
      TextView tvSuperbonName = rootView.findViewById(id);
      if (tvSuperbonName == null) {
        break missingId;
      }

      id = R.id.tv_superbon_time;
      TextView tvSuperbonTime = rootView.findViewById(id);
      if (tvSuperbonTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many are TextView, so swapping
      // two of them would still compile and silently mix up the fields.
      return new FragmentSuperbonAuctionBinding((ConstraintLayout) rootView, clPopRoot, etSuperbonPrice,
          flMaskingLayer, gAddview, imSuperbonAvatarSbal, ivSuperbonAdd, ivSuperbonEnergyIcon,
          ivSuperbonMinus, nsvRoot, rvContent, tvAddNumber, tvAddNumberArr, tvHighestPrice,
          tvNumberBidsRemaining, tvNumberBidsRemainingLeft, tvSuperbonAuctionPopCountdownHour,
          tvSuperbonAuctionPopCountdownMillisecond, tvSuperbonAuctionPopCountdownMinute,
          tvSuperbonAuctionPopCountdownSecond, tvSuperbonAuctionPopTitle, tvSuperbonBid,
          tvSuperbonClose, tvSuperbonEnergy, tvSuperbonMoney, tvSuperbonName, tvSuperbonTime);
    }
    // Example: if tv_highest_price is absent, every lookup up to tv_add_number_arr succeeds, id
    // holds R.id.tv_highest_price, the later lookups are skipped, and the message gives that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
