/*
 * Binds the views of the rc_text_with_reply_message_item layout to typed fields, so callers can
 * reach them without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up eighteen child views in a fixed order, stops at the first absent one and throws with
 * its resource name. Otherwise it hands them, together with the root, to the private constructor.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.widget.StrokeTextView;

public final class RcTextWithReplyMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to LinearLayout, so a root of another type fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopStoryLayout;

  @NonNull
  public final ShapeableImageView ivReplyImage;

  @NonNull
  public final ShapeableImageView ivStateImage;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivStoryImage;

  @NonNull
  public final LinearLayout layoutTextContent;

  @NonNull
  public final LinearLayout layoutTimeStatus;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout messageReplyLayout;

  @NonNull
  public final LinearLayout normalTextLayout;

  @NonNull
  public final StrokeTextView rcText;

  @NonNull
  public final TextView textReplyContent;

  @NonNull
  public final TextView textStateContent;

  @NonNull
  public final TextView textStateContentText;

  @NonNull
  public final TextView textStoryState;

  @NonNull
  public final TextView textStoryTitle;

  @NonNull
  public final LinearLayout topReplyLayout;

  @NonNull
  public final ConstraintLayout topStateLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtFriendName;

  /**
   * Private, so instances come only from bind after every view has been found; the constructor
   * just stores the references and checks nothing itself.
   */
  private RcTextWithReplyMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopStoryLayout, @NonNull ShapeableImageView ivReplyImage,
      @NonNull ShapeableImageView ivStateImage, @NonNull ImageView ivStatus,
      @NonNull AppCompatImageView ivStoryImage, @NonNull LinearLayout layoutTextContent,
      @NonNull LinearLayout layoutTimeStatus, @NonNull LinearLayout messageReplyLayout,
      @NonNull LinearLayout normalTextLayout, @NonNull StrokeTextView rcText,
      @NonNull TextView textReplyContent, @NonNull TextView textStateContent,
      @NonNull TextView textStateContentText, @NonNull TextView textStoryState,
      @NonNull TextView textStoryTitle, @NonNull LinearLayout topReplyLayout,
      @NonNull ConstraintLayout topStateLayout, @NonNull TextView tvTime,
      @NonNull TextView txtFriendName) {
    this.rootView = rootView;
    this.clTopStoryLayout = clTopStoryLayout;
    this.ivReplyImage = ivReplyImage;
    this.ivStateImage = ivStateImage;
    this.ivStatus = ivStatus;
    this.ivStoryImage = ivStoryImage;
    this.layoutTextContent = layoutTextContent;
    this.layoutTimeStatus = layoutTimeStatus;
    this.messageReplyLayout = messageReplyLayout;
    this.normalTextLayout = normalTextLayout;
    this.rcText = rcText;
    this.textReplyContent = textReplyContent;
    this.textStateContent = textStateContent;
    this.textStateContentText = textStateContentText;
    this.textStoryState = textStoryState;
    this.textStoryTitle = textStoryTitle;
    this.topReplyLayout = topReplyLayout;
    this.topStateLayout = topStateLayout;
    this.tvTime = tvTime;
    this.txtFriendName = txtFriendName;
  }

  /**
   * Returns the layout's root, the same LinearLayout that messageReplyLayout holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to and
   * the root is not attached anywhere; the caller must add it.
   */
  @NonNull
  public static RcTextWithReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only the inflater uses it.
   */
  @NonNull
  public static RcTextWithReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, while the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.rc_text_with_reply_message_item, parent, false);
    // Attaching after inflation keeps root pointing at the layout root, which is what bind needs
    // as its argument.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether inflated here or elsewhere;
   * findChildViewById searches rootView's descendants, not rootView itself.
   */
  @NonNull
  public static RcTextWithReplyMessageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw with id still set to the view that was not found.
    missingId: {
      id = R.id.cl_top_story_layout;
      ConstraintLayout clTopStoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopStoryLayout == null) {
        break missingId;
      }

      id = R.id.iv_reply_image;
      ShapeableImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.iv_state_image;
      ShapeableImageView ivStateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      AppCompatImageView ivStoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.layout_text_content;
      LinearLayout layoutTextContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextContent == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout layoutTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeStatus == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, and the cast sits between lookups,
      // so a root that is not a LinearLayout fails only after the first seven views were found.
      LinearLayout messageReplyLayout = (LinearLayout) rootView;

      id = R.id.normal_text_layout;
      LinearLayout normalTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalTextLayout == null) {
        break missingId;
      }

      id = R.id.rc_text;
      StrokeTextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      id = R.id.text_reply_content;
      TextView textReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (textReplyContent == null) {
        break missingId;
      }

      id = R.id.text_state_content;
      TextView textStateContent = ViewBindings.findChildViewById(rootView, id);
      if (textStateContent == null) {
        break missingId;
      }

      id = R.id.text_state_content_text;
      TextView textStateContentText = ViewBindings.findChildViewById(rootView, id);
      if (textStateContentText == null) {
        break missingId;
      }

      id = R.id.text_story_state;
      TextView textStoryState = ViewBindings.findChildViewById(rootView, id);
      if (textStoryState == null) {
        break missingId;
      }

      id = R.id.text_story_title;
      TextView textStoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoryTitle == null) {
        break missingId;
      }

      id = R.id.top_reply_layout;
      LinearLayout topReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (topReplyLayout == null) {
        break missingId;
      }

      id = R.id.top_state_layout;
      ConstraintLayout topStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (topStateLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_friend_name;
      TextView txtFriendName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendName == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // be marked NonNull.
      return new RcTextWithReplyMessageItemBinding((LinearLayout) rootView, clTopStoryLayout,
          ivReplyImage, ivStateImage, ivStatus, ivStoryImage, layoutTextContent, layoutTimeStatus,
          messageReplyLayout, normalTextLayout, rcText, textReplyContent, textStateContent,
          textStateContentText, textStoryState, textStoryTitle, topReplyLayout, topStateLayout,
          tvTime, txtFriendName);
    }
    // For example, if rc_text is absent, the break leaves id equal to R.id.rc_text, and
    // getResourceName turns that into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch that type also catch a layout
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
