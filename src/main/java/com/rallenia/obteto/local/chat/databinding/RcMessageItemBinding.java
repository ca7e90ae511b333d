/*
 * Binds a message row with a RelativeLayout root and twenty-six named descendants, giving typed
 * access to each one. inflate builds the row and hands it to bind. bind looks up the descendants
 * once each, in a fixed order, and stops at the first one absent, throwing a NullPointerException
 * with that id's resource name. When all are found, the references go together to the private
 * constructor, so each looked-up field of a returned instance is non-null.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.message.provider.RcMessageExtendedView;

/**
 * A view binding class for {@link com.rallenia.obteto.local.chat.R.layout#rc_message_item}.
 */
@SuppressWarnings("unused")
public final class RcMessageItemBinding implements ViewBinding {
  /**
   * Same object as rcClContent, which bind takes from the root by cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout layoutTimeStatus;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRcConantParent;

  @NonNull
  public final RelativeLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcContentBg;

  @NonNull
  public final FrameLayout rcContentExt;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeableImageView rcLeftPortrait;

  @NonNull
  public final ConstraintLayout rcMessageRoot;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final AppCompatImageView rcReadReceipt;

  @NonNull
  public final TextView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final ShapeableImageView rcRightPortrait;

  @NonNull
  public final AppCompatImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  /**
   * The view with this id must be an RcMessageExtendedView or a subclass; otherwise the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RcMessageExtendedView rcTvExtendedContentView;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id; viewEmpty works the
   * same way.
   */
  @NonNull
  public final View rcVEdit;

  @NonNull
  public final ShapeableImageView rcVoiceUnread;

  @NonNull
  public final AppCompatImageView rcWarning;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final AppCompatImageView tvReDownloadMediaMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewEmpty;

  /**
   * Private; bind is the only caller and passes arguments in field order.
   */
  private RcMessageItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView friendName,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout layoutTimeStatus,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llRcConantParent,
      @NonNull RelativeLayout rcClContent, @NonNull FrameLayout rcContent,
      @NonNull LinearLayout rcContentBg, @NonNull FrameLayout rcContentExt,
      @NonNull LinearLayout rcLayout, @NonNull ShapeableImageView rcLeftPortrait,
      @NonNull ConstraintLayout rcMessageRoot, @NonNull ProgressBar rcProgress,
      @NonNull AppCompatImageView rcReadReceipt, @NonNull TextView rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull ShapeableImageView rcRightPortrait,
      @NonNull AppCompatImageView rcSelected, @NonNull TextView rcTime,
      @NonNull RcMessageExtendedView rcTvExtendedContentView, @NonNull View rcVEdit,
      @NonNull ShapeableImageView rcVoiceUnread, @NonNull AppCompatImageView rcWarning,
      @NonNull TextView senderName, @NonNull AppCompatImageView tvReDownloadMediaMessage,
      @NonNull TextView tvTime, @NonNull View viewEmpty) {
    // Assignments only; the constructor does no checks of its own and relies on bind.
    this.rootView = rootView;
    this.friendName = friendName;
    this.ivStatus = ivStatus;
    this.layoutTimeStatus = layoutTimeStatus;
    this.llContent = llContent;
    this.llRcConantParent = llRcConantParent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcContentBg = rcContentBg;
    this.rcContentExt = rcContentExt;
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
    this.rcTvExtendedContentView = rcTvExtendedContentView;
    this.rcVEdit = rcVEdit;
    this.rcVoiceUnread = rcVoiceUnread;
    this.rcWarning = rcWarning;
    this.senderName = senderName;
    this.tvReDownloadMediaMessage = tvReDownloadMediaMessage;
    this.tvTime = tvTime;
    this.viewEmpty = viewEmpty;
  }

  /**
   * The covariant return type lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes that need a container are not turned into layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout params on the root and returns
    // the row itself, so attaching afterwards is optional. If attachToParent is true and parent is
    // null, addView throws.
    View root = inflater.inflate(R.layout.rc_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcMessageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The reported id depends on the lookup order: if both rc_time and sender_name are absent,
    // rc_time is looked up first and is the one named.
    missingId: {
      id = R.id.friend_name;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of the wrong class throws ClassCastException instead of yielding null.
      TextView friendName = ViewBindings.findChildViewById(rootView, id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout layoutTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llRcConantParent;
      LinearLayout llRcConantParent = ViewBindings.findChildViewById(rootView, id);
      if (llRcConantParent == null) {
        break missingId;
      }

      // The root itself fills this field, so it is cast rather than searched for, and id is not
      // updated; a failure in a later lookup still reports that later id.
      RelativeLayout rcClContent = (RelativeLayout) rootView;

      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_content_bg;
      LinearLayout rcContentBg = ViewBindings.findChildViewById(rootView, id);
      if (rcContentBg == null) {
        break missingId;
      }

      id = R.id.rc_content_ext;
      FrameLayout rcContentExt = ViewBindings.findChildViewById(rootView, id);
      if (rcContentExt == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      ShapeableImageView rcLeftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      // Found by search, so this ConstraintLayout is a different object from the RelativeLayout
      // held in rootView.
      id = R.id.rc_message_root;
      ConstraintLayout rcMessageRoot = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageRoot == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      AppCompatImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      TextView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_right_portrait;
      ShapeableImageView rcRightPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcRightPortrait == null) {
        break missingId;
      }

      id = R.id.rc_selected;
      AppCompatImageView rcSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcSelected == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_tv_extended_content_view;
      RcMessageExtendedView rcTvExtendedContentView = ViewBindings.findChildViewById(rootView, id);
      if (rcTvExtendedContentView == null) {
        break missingId;
      }

      id = R.id.rc_v_edit;
      View rcVEdit = ViewBindings.findChildViewById(rootView, id);
      if (rcVEdit == null) {
        break missingId;
      }

      id = R.id.rc_voice_unread;
      ShapeableImageView rcVoiceUnread = ViewBindings.findChildViewById(rootView, id);
      if (rcVoiceUnread == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      AppCompatImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.tv_re_download_media_message;
      AppCompatImageView tvReDownloadMediaMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReDownloadMediaMessage == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twenty-six searches found a view.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and rcClContent are the same
      // object.
      return new RcMessageItemBinding((RelativeLayout) rootView, friendName, ivStatus,
          layoutTimeStatus, llContent, llRcConantParent, rcClContent, rcContent, rcContentBg,
          rcContentExt, rcLayout, rcLeftPortrait, rcMessageRoot, rcProgress, rcReadReceipt,
          rcReadReceiptRequest, rcReadReceiptStatus, rcRightPortrait, rcSelected, rcTime,
          rcTvExtendedContentView, rcVEdit, rcVoiceUnread, rcWarning, senderName,
          tvReDownloadMediaMessage, tvTime, viewEmpty);
    }
    // Runs only after a break, because the success path returns inside the block. id holds the
    // failed lookup's id, and getResourceName turns it into the full package:type/entry name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
