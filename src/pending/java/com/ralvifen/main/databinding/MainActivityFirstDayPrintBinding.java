/*
 * Binds the main_activity_first_day_print layout: a root ConstraintLayout with thirteen children,
 * including buttons, a packet image, a carousel list, a guideline, a divider view and several text
 * fields. inflate creates the tree and passes it to bind. bind looks up every child by id in the
 * order listed and fails fast with the name of the first id it cannot find. The fields are final
 * and assigned once in the constructor, so a binding always describes exactly one inflated tree; a
 * new tree needs a new binding.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralvifen.main.R;
import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;

import androidx.viewbinding.ViewBinding;

public final class MainActivityFirstDayPrintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a FrameLayout, so the add-address control in the layout must be a FrameLayout or
   * one of its subclasses; otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout btnMainFirstDayAddAddress;

  @NonNull
  public final AppCompatImageView btnMainFirstDayBack;

  /**
   * A ConstraintLayout Guideline is a positioning aid with no drawing of its own. It is bound like
   * any other child, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final AppCompatImageView ivMainFirstDayPacket;

  /**
   * Typed as the carousel library's CarouselRecyclerview, not a plain RecyclerView. The layout
   * element must be that class or a subclass of it.
   */
  @NonNull
  public final CarouselRecyclerview rcvPaperMainFirstDay;

  @NonNull
  public final TextView tvMainFirstDayActivityAddress;

  @NonNull
  public final TextView tvMainFirstDayActivityTime;

  @NonNull
  public final TextView tvMainFirstDayExpressNo;

  @NonNull
  public final TextView tvMainFirstDayExpressTime;

  @NonNull
  public final TextView tvMainFirstDayPaperName;

  @NonNull
  public final TextView tvMainFirstDayPaperPrice;

  @NonNull
  public final TextView tvMainFirstDayTitle;

  /**
   * Held as a plain View because only its position and size matter to callers. Any view type under
   * this id satisfies the lookup.
   */
  @NonNull
  public final View viewMainFirstDayLine;

  public MainActivityFirstDayPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnMainFirstDayAddAddress,
      @NonNull AppCompatImageView btnMainFirstDayBack, @NonNull Guideline guideline11,
      @NonNull AppCompatImageView ivMainFirstDayPacket,
      @NonNull CarouselRecyclerview rcvPaperMainFirstDay,
      @NonNull TextView tvMainFirstDayActivityAddress,
      @NonNull TextView tvMainFirstDayActivityTime, @NonNull TextView tvMainFirstDayExpressNo,
      @NonNull TextView tvMainFirstDayExpressTime, @NonNull TextView tvMainFirstDayPaperName,
      @NonNull TextView tvMainFirstDayPaperPrice, @NonNull TextView tvMainFirstDayTitle,
      @NonNull View viewMainFirstDayLine) {
    this.rootView = rootView;
    this.btnMainFirstDayAddAddress = btnMainFirstDayAddAddress;
    this.btnMainFirstDayBack = btnMainFirstDayBack;
    this.guideline11 = guideline11;
    this.ivMainFirstDayPacket = ivMainFirstDayPacket;
    this.rcvPaperMainFirstDay = rcvPaperMainFirstDay;
    this.tvMainFirstDayActivityAddress = tvMainFirstDayActivityAddress;
    this.tvMainFirstDayActivityTime = tvMainFirstDayActivityTime;
    this.tvMainFirstDayExpressNo = tvMainFirstDayExpressNo;
    this.tvMainFirstDayExpressTime = tvMainFirstDayExpressTime;
    this.tvMainFirstDayPaperName = tvMainFirstDayPaperName;
    this.tvMainFirstDayPaperPrice = tvMainFirstDayPaperPrice;
    this.tvMainFirstDayTitle = tvMainFirstDayTitle;
    this.viewMainFirstDayLine = viewMainFirstDayLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityFirstDayPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityFirstDayPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is always the layout's root, which is what bind
    // expects to search and cast.
    View root = inflater.inflate(R.layout.main_activity_first_day_print, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView. A null parent is
    // only valid when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityFirstDayPrintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step stores the id first and then looks it up. A null result breaks out of the block,
    // so id names exactly the view that was not found.
    missingId: {
      id = R.id.btn_main_first_day_add_address;
      FrameLayout btnMainFirstDayAddAddress = rootView.findViewById(id);
      if (btnMainFirstDayAddAddress == null) {
        break missingId;
      }

      id = R.id.btn_main_first_day_back;
      AppCompatImageView btnMainFirstDayBack = rootView.findViewById(id);
      if (btnMainFirstDayBack == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so the guideline may sit at any
      // depth in the layout as long as it keeps this id.
      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.iv_main_first_day_packet;
      AppCompatImageView ivMainFirstDayPacket = rootView.findViewById(id);
      if (ivMainFirstDayPacket == null) {
        break missingId;
      }

      // If the carousel class cannot be found while inflating, inflation fails before this point.
      // Here a null result means only that the id is absent.
      id = R.id.rcv_paper_main_first_day;
      CarouselRecyclerview rcvPaperMainFirstDay = rootView.findViewById(id);
      if (rcvPaperMainFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_activity_address;
      TextView tvMainFirstDayActivityAddress = rootView.findViewById(id);
      if (tvMainFirstDayActivityAddress == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_activity_time;
      TextView tvMainFirstDayActivityTime = rootView.findViewById(id);
      if (tvMainFirstDayActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_express_no;
      TextView tvMainFirstDayExpressNo = rootView.findViewById(id);
      if (tvMainFirstDayExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_express_time;
      TextView tvMainFirstDayExpressTime = rootView.findViewById(id);
      if (tvMainFirstDayExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_paper_name;
      TextView tvMainFirstDayPaperName = rootView.findViewById(id);
      if (tvMainFirstDayPaperName == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_paper_price;
      TextView tvMainFirstDayPaperPrice = rootView.findViewById(id);
      if (tvMainFirstDayPaperPrice == null) {
        break missingId;
      }

      id = R.id.tv_main_first_day_title;
      TextView tvMainFirstDayTitle = rootView.findViewById(id);
      if (tvMainFirstDayTitle == null) {
        break missingId;
      }

      // This is the last required view. If it is missing, the error names view_main_first_day_line
      // even though every earlier view was found.
      id = R.id.view_main_first_day_line;
      View viewMainFirstDayLine = rootView.findViewById(id);
      if (viewMainFirstDayLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type raises ClassCastException after
      // all thirteen lookups have passed.
      return new MainActivityFirstDayPrintBinding((ConstraintLayout) rootView,
          btnMainFirstDayAddAddress, btnMainFirstDayBack, guideline11, ivMainFirstDayPacket,
          rcvPaperMainFirstDay, tvMainFirstDayActivityAddress, tvMainFirstDayActivityTime,
          tvMainFirstDayExpressNo, tvMainFirstDayExpressTime, tvMainFirstDayPaperName,
          tvMainFirstDayPaperPrice, tvMainFirstDayTitle, viewMainFirstDayLine);
    }
    // The int id is turned into a readable package:id/name string, so the NullPointerException
    // names the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
