/*
 * Gives typed access to the main_activity_week_print_feed layout: three AppCompatImageView
 * buttons, a divider view, a cover image, a RecyclerView, a DisallowParentSwipeLayout and four
 * AppCompatTextView labels. inflate hands the root to bind, which looks up the eleven children in
 * id order and builds the binding only when all of them resolve. Otherwise it throws
 * NullPointerException naming the first missing id. Callers keep the binding and reach each child
 * through its public final fields, and getRoot returns the ConstraintLayout root.
 */
package com.ralvifen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.common.recycleview.DisallowParentSwipeLayout;
import com.ralvifen.main.R;

import androidx.viewbinding.ViewBinding;

public final class MainActivityWeekPrintFeedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView menuButton;

  public final AppCompatImageView questionButton;

  /**
   * Held as a plain View, so any view class works for divider_line.
   */
  public final View dividerLine;

  public final AppCompatImageView photoPacketCover;

  public final RecyclerView recyclerView;

  /**
   * Typed as DisallowParentSwipeLayout, so the view at swipe_refresh_layout must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  public final DisallowParentSwipeLayout swipeRefreshLayout;

  public final AppCompatTextView dateTimeText;

  public final AppCompatTextView expressNoText;

  public final AppCompatTextView orderStatusText;

  public final AppCompatTextView titleText;

  public MainActivityWeekPrintFeedBinding(ConstraintLayout rootView,
      AppCompatImageView closeButton, AppCompatImageView menuButton,
      AppCompatImageView questionButton, View dividerLine,
      AppCompatImageView photoPacketCover, RecyclerView recyclerView,
      DisallowParentSwipeLayout swipeRefreshLayout,
      AppCompatTextView dateTimeText, AppCompatTextView expressNoText,
      AppCompatTextView orderStatusText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.menuButton = menuButton;
    this.questionButton = questionButton;
    this.dividerLine = dividerLine;
    this.photoPacketCover = photoPacketCover;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.dateTimeText = dateTimeText;
    this.expressNoText = expressNoText;
    this.orderStatusText = orderStatusText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainActivityWeekPrintFeedBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params and left
    // unattached, so the caller must add it.
    return inflate(inflater, null, false);
  }

  public static MainActivityWeekPrintFeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding later lets the parent generate layout params
    // for the root, while attachment stays under attachToParent. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.main_activity_week_print_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainActivityWeekPrintFeedBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AppCompatImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.btn_question;
      AppCompatImageView questionButton = rootView.findViewById(id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.divider_line;
      // Any view class satisfies this lookup, so only the absence of divider_line can break out
      // here.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_photo_packet_cover;
      AppCompatImageView photoPacketCover = rootView.findViewById(id);
      if (photoPacketCover == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      DisallowParentSwipeLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      AppCompatTextView dateTimeText = rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      AppCompatTextView expressNoText = rootView.findViewById(id);
      if (expressNoText == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      AppCompatTextView orderStatusText = rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout root itself to
      // be a ConstraintLayout.
      return new MainActivityWeekPrintFeedBinding((ConstraintLayout) rootView, closeButton,
          menuButton, questionButton, dividerLine, photoPacketCover, recyclerView,
          swipeRefreshLayout, dateTimeText, expressNoText, orderStatusText, titleText);
    }
    // id holds whichever lookup failed first. For example, if both btn_menu and tv_title are
    // absent, only btn_menu is reported, because the block exits at that check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
