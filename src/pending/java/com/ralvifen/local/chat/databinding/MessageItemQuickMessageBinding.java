/*
 * Binds the quick message row layout: a RelativeLayout root and thirty child views, many in left
 * and right pairs such as portraits, state rows and status labels. The inflate overloads build
 * R.layout.message_item_quick_message, and bind fetches each child by id in the order the fields
 * are declared, so later code can touch views without searching. If any of the thirty is not
 * found, bind throws instead of returning a partly filled binding. The constructor receives every
 * reference at once, so bind never returns a binding with a field it failed to find.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.RootViewProvider;

public final class MessageItemQuickMessageBinding implements RootViewProvider {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final ImageView ivContentLeftTag;

  @NonNull
  public final ImageView ivContentRightTag;

  @NonNull
  public final ImageView ivStatusPicLeft;

  @NonNull
  public final ImageView ivStatusPicRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llStateLeft;

  @NonNull
  public final LinearLayout llStateRight;

  /**
   * Typed FrameLayout, so the id must resolve to a FrameLayout or subclass or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeableImageView rcLeftPortrait;

  /**
   * A ConstraintLayout found among the descendants by id; it is a separate object from rootView,
   * which is the RelativeLayout root.
   */
  @NonNull
  public final ConstraintLayout rcMessageRoot;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final ShapeableImageView rcRightPortrait;

  @NonNull
  public final ImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  /**
   * Typed as plain View, so whatever view carries rc_v_edit is accepted, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ShapeableImageView rcVoiceUnread;

  @NonNull
  public final ImageView rcWarning;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView tvStateLeft;

  @NonNull
  public final TextView tvStateRight;

  @NonNull
  public final TextView tvStatusNameLeft;

  @NonNull
  public final TextView tvStatusNameRight;

  @NonNull
  public final TextView tvStatusVirtualLeft;

  @NonNull
  public final TextView tvStatusVirtualRight;

  /**
   * Also plain View; bind checks only that some view with id viewEmpty exists.
   */
  @NonNull
  public final View viewEmpty;

  public MessageItemQuickMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView friendName, @NonNull ImageView ivContentLeftTag,
      @NonNull ImageView ivContentRightTag, @NonNull ImageView ivStatusPicLeft,
      @NonNull ImageView ivStatusPicRight, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llStateLeft, @NonNull LinearLayout llStateRight,
      @NonNull FrameLayout rcContent, @NonNull LinearLayout rcLayout,
      @NonNull ShapeableImageView rcLeftPortrait,
      @NonNull ConstraintLayout rcMessageRoot, @NonNull ProgressBar rcProgress,
      @NonNull ImageView rcReadReceipt, @NonNull TextView rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull ShapeableImageView rcRightPortrait,
      @NonNull ImageView rcSelected, @NonNull TextView rcTime, @NonNull View rcVEdit,
      @NonNull ShapeableImageView rcVoiceUnread, @NonNull ImageView rcWarning,
      @NonNull TextView senderName, @NonNull TextView tvStateLeft, @NonNull TextView tvStateRight,
      @NonNull TextView tvStatusNameLeft, @NonNull TextView tvStatusNameRight,
      @NonNull TextView tvStatusVirtualLeft, @NonNull TextView tvStatusVirtualRight,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.friendName = friendName;
    this.ivContentLeftTag = ivContentLeftTag;
    this.ivContentRightTag = ivContentRightTag;
    this.ivStatusPicLeft = ivStatusPicLeft;
    this.ivStatusPicRight = ivStatusPicRight;
    this.llContent = llContent;
    this.llStateLeft = llStateLeft;
    this.llStateRight = llStateRight;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcMessageRoot = rcMessageRoot;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcTime = rcTime;
    this.rcVEdit = rcVEdit;
    this.rcVoiceUnread = rcVoiceUnread;
    this.rcWarning = rcWarning;
    this.senderName = senderName;
    this.tvStateLeft = tvStateLeft;
    this.tvStateRight = tvStateRight;
    this.tvStatusNameLeft = tvStatusNameLeft;
    this.tvStatusNameRight = tvStatusNameRight;
    this.tvStatusVirtualLeft = tvStatusVirtualLeft;
    this.tvStatusVirtualRight = tvStatusVirtualRight;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, the same object held in rootView.
    return rootView;
  }

  @NonNull
  public static MessageItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row root gets no parent layout params and stays
    // detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row's own RelativeLayout rather than
    // parent, which bind needs for its cast. When attachToParent is true, the root is then
    // appended to parent's children.
    View root = inflater.inflate(R.layout.message_item_quick_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemQuickMessageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // Each null lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set to the failed lookup. For example, if the first eighteen views exist
    // but rc_time does not, id equals R.id.rc_time and the message ends with its name in
    // package:id/rc_time form. Because checks run in this fixed order, only the first absent id is
    // reported even when several are absent.
    missingId: {
      id = R.id.friend_name;
      // findViewById searches rootView and its descendants and returns the match cast to the
      // variable type. A view of another type with this id throws ClassCastException here rather
      // than reaching the null check.
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.iv_content_left_tag;
      ImageView ivContentLeftTag = rootView.findViewById(id);
      if (ivContentLeftTag == null) {
        break missingId;
      }

      id = R.id.iv_content_right_tag;
      ImageView ivContentRightTag = rootView.findViewById(id);
      if (ivContentRightTag == null) {
        break missingId;
      }

      id = R.id.iv_status_pic_left;
      ImageView ivStatusPicLeft = rootView.findViewById(id);
      if (ivStatusPicLeft == null) {
        break missingId;
      }

      id = R.id.iv_status_pic_right;
      ImageView ivStatusPicRight = rootView.findViewById(id);
      if (ivStatusPicRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_state_left;
      LinearLayout llStateLeft = rootView.findViewById(id);
      if (llStateLeft == null) {
        break missingId;
      }

      id = R.id.ll_state_right;
      LinearLayout llStateRight = rootView.findViewById(id);
      if (llStateRight == null) {
        break missingId;
      }

      id = R.id.rc_content;
      FrameLayout rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = rootView.findViewById(id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      // The portraits must be ShapeableImageView from the Material library; a plain ImageView
      // under this id would fail the assignment cast.
      ShapeableImageView rcLeftPortrait = rootView.findViewById(id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_message_root;
      // Because it is found by id, this view can sit anywhere below the root; the lookup does not
      // rely on it being a direct child.
      ConstraintLayout rcMessageRoot = rootView.findViewById(id);
      if (rcMessageRoot == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = rootView.findViewById(id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = rootView.findViewById(id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = rootView.findViewById(id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = rootView.findViewById(id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right_portrait;
      ShapeableImageView rcRightPortrait = rootView.findViewById(id);
      if (rcRightPortrait == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      ImageView rcSelected = rootView.findViewById(id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = rootView.findViewById(id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_v_edit;
      // Any view class satisfies this lookup, so only a null result stops the binding.
      View rcVEdit = rootView.findViewById(id);
      if (rcVEdit == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ShapeableImageView rcVoiceUnread = rootView.findViewById(id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = rootView.findViewById(id);
      if (rcWarning == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      // Left and right variants are separate ids, and bind requires both sides of each pair to
      // exist.
      id = R.id.tv_state_left;
      TextView tvStateLeft = rootView.findViewById(id);
      if (tvStateLeft == null) {
        break missingId;
      }

      id = R.id.tv_state_right;
      TextView tvStateRight = rootView.findViewById(id);
      if (tvStateRight == null) {
        break missingId;
      }

      id = R.id.tv_status_name_left;
      TextView tvStatusNameLeft = rootView.findViewById(id);
      if (tvStatusNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_status_name_right;
      TextView tvStatusNameRight = rootView.findViewById(id);
      if (tvStatusNameRight == null) {
        break missingId;
      }

      id = R.id.tv_status_virtual_left;
      TextView tvStatusVirtualLeft = rootView.findViewById(id);
      if (tvStatusVirtualLeft == null) {
        break missingId;
      }

      id = R.id.tv_status_virtual_right;
      TextView tvStatusVirtualRight = rootView.findViewById(id);
      if (tvStatusVirtualRight == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Last lookup; reaching the return below means all thirty child views were found.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after every child lookup has already passed.
      return new MessageItemQuickMessageBinding((RelativeLayout) rootView, friendName,
          ivContentLeftTag, ivContentRightTag, ivStatusPicLeft, ivStatusPicRight, llContent,
          llStateLeft, llStateRight, rcContent, rcLayout, rcLeftPortrait, rcMessageRoot,
          rcProgress, rcReadReceipt, rcReadReceiptRequest, rcReadReceiptStatus, rcRightPortrait,
          rcSelected, rcTime, rcVEdit, rcVoiceUnread, rcWarning, senderName, tvStateLeft,
          tvStateRight, tvStatusNameLeft, tvStatusNameRight, tvStatusVirtualLeft,
          tvStatusVirtualRight, viewEmpty);
    }
    // getResourceName turns the numeric id back into its name, so the exception text identifies
    // the view rather than just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
