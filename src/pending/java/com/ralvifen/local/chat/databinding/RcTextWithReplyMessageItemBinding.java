/*
 * Wraps an inflated rc_text_with_reply_message_item view tree in an object with one final field
 * per child view. Its root is exposed as rootTextWithReplyLayout and also as rootlayout. Callers
 * reach it through inflate, which inflates detached, optionally attaches to a parent and then
 * calls bind, or through bind directly on an existing view. bind looks up eighteen children by id
 * in a fixed order and casts the root partway through. It throws NullPointerException naming the
 * first id it cannot find, and builds the binding only if every lookup succeeds. Nothing is
 * recomputed after construction: each accessor is a plain final field.
 */
package com.ralvifen.local.chat.databinding;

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

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.StrokeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for rc_text_with_reply_message_item. Its root is stored as rootTextWithReplyLayout, and
 * rootlayout refers to the same view.
 */
public final class RcTextWithReplyMessageItemBinding implements ViewBinding {
  /**
   * Found by id cl_top_story_layout.
   */
  @NonNull
  public final ConstraintLayout topStoryLayout;

  /**
   * Found by id rc_text and typed as the app's StrokeTextView.
   */
  @NonNull
  public final StrokeTextView contentText;

  /**
   * The reply image and the state image are both ShapeableImageView and sit next to each other in
   * the constructor. Swapping them would compile without error.
   */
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

  @NonNull
  public final LinearLayout normalTextLayout;

  @NonNull
  public final TextView replyContentText;

  /**
   * Not looked up by id: bind sets it by casting the root, so it is the same object as
   * rootTextWithReplyLayout.
   */
  @NonNull
  public final LinearLayout rootlayout;

  /**
   * Found by id text_state_content_text. Its neighbour stateContentText uses text_state_content.
   */
  @NonNull
  public final TextView stateContentDetailText;

  @NonNull
  public final TextView stateContentText;

  @NonNull
  public final TextView storyStateText;

  @NonNull
  public final TextView storyTitleText;

  /**
   * The view getRoot returns. It is declared late among the fields but passed first to the
   * constructor.
   */
  @NonNull
  public final LinearLayout rootTextWithReplyLayout;

  @NonNull
  public final LinearLayout topReplyLayout;

  @NonNull
  public final ConstraintLayout topStateLayout;

  /**
   * txtFriendName is declared before tvTime, but the constructor takes them in the reverse order.
   * Both are TextView, so the compiler would not catch a swap.
   */
  @NonNull
  public final TextView txtFriendName;

  @NonNull
  public final TextView tvTime;

  /**
   * The first parameter is the root. Parameters that share a type sit next to each other, such as
   * the two ShapeableImageViews and runs of TextViews, so argument order must match exactly.
   */
  public RcTextWithReplyMessageItemBinding(@NonNull LinearLayout rootTextWithReplyLayout,
      @NonNull ConstraintLayout topStoryLayout, @NonNull ShapeableImageView ivReplyImage,
      @NonNull ShapeableImageView ivStateImage, @NonNull ImageView ivStatus,
      @NonNull AppCompatImageView ivStoryImage, @NonNull LinearLayout layoutTextContent,
      @NonNull LinearLayout layoutTimeStatus, @NonNull LinearLayout rootlayout,
      @NonNull LinearLayout normalTextLayout, @NonNull StrokeTextView contentText,
      @NonNull TextView replyContentText, @NonNull TextView stateContentText,
      @NonNull TextView stateContentDetailText, @NonNull TextView storyStateText,
      @NonNull TextView storyTitleText, @NonNull LinearLayout topReplyLayout,
      @NonNull ConstraintLayout topStateLayout, @NonNull TextView tvTime,
      @NonNull TextView txtFriendName) {
    // Every assignment matches the parameter of the same name, so the field order here is free.
    // Only the argument order in bind must follow the signature.
    this.topStoryLayout = topStoryLayout;
    this.contentText = contentText;
    this.ivReplyImage = ivReplyImage;
    this.ivStateImage = ivStateImage;
    this.ivStatus = ivStatus;
    this.ivStoryImage = ivStoryImage;
    this.layoutTextContent = layoutTextContent;
    this.layoutTimeStatus = layoutTimeStatus;
    this.normalTextLayout = normalTextLayout;
    this.replyContentText = replyContentText;
    this.rootlayout = rootlayout;
    this.stateContentDetailText = stateContentDetailText;
    this.stateContentText = stateContentText;
    this.storyStateText = storyStateText;
    this.storyTitleText = storyTitleText;
    this.rootTextWithReplyLayout = rootTextWithReplyLayout;
    this.topReplyLayout = topReplyLayout;
    this.topStateLayout = topStateLayout;
    this.txtFriendName = txtFriendName;
    this.tvTime = tvTime;
  }

  /**
   * Meets the ViewBinding contract. It returns the same view that rootlayout refers to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootTextWithReplyLayout;
  }

  /**
   * For a view with no parent. The root comes back unattached and is inflated without a parent, so
   * no parent layout params are built for it.
   */
  @NonNull
  public static RcTextWithReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextWithReplyMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate, then an optional addView. The parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.rc_text_with_reply_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind any view whose subtree holds these ids, for example an item view being reused. Each
   * lookup searches the whole subtree under rootView.
   */
  @NonNull
  public static RcTextWithReplyMessageItemBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after an early exit it holds the id that failed.
    int id;
    // A break from any check skips the return and goes to the error code below, so only the first
    // missing id is reported. For example, if layout_time_status is missing, the block exits
    // before the root cast runs. A root of the wrong type then still reports the missing view, not
    // a ClassCastException.
    missingId: {
      id = R.id.cl_top_story_layout;
      ConstraintLayout topStoryLayout = rootView.findViewById(id);
      if (topStoryLayout == null) {
        break missingId;
      }

      id = R.id.iv_reply_image;
      // The reply and state images must be ShapeableImageView in the layout, or the assignment
      // throws ClassCastException.
      ShapeableImageView ivReplyImage = rootView.findViewById(id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = R.id.iv_state_image;
      ShapeableImageView ivStateImage = rootView.findViewById(id);
      if (ivStateImage == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      AppCompatImageView ivStoryImage = rootView.findViewById(id);
      if (ivStoryImage == null) {
        break missingId;
      }

      id = R.id.layout_text_content;
      LinearLayout layoutTextContent = rootView.findViewById(id);
      if (layoutTextContent == null) {
        break missingId;
      }

      id = R.id.layout_time_status;
      LinearLayout layoutTimeStatus = rootView.findViewById(id);
      if (layoutTimeStatus == null) {
        break missingId;
      }

      // Both rootlayout and the root field point to this one view. The layout root must be a
      // LinearLayout.
      LinearLayout rootlayout = (LinearLayout) rootView;

      id = R.id.normal_text_layout;
      LinearLayout normalTextLayout = rootView.findViewById(id);
      if (normalTextLayout == null) {
        break missingId;
      }

      id = R.id.rc_text;
      StrokeTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.text_reply_content;
      TextView replyContentText = rootView.findViewById(id);
      if (replyContentText == null) {
        break missingId;
      }

      id = R.id.text_state_content;
      TextView stateContentText = rootView.findViewById(id);
      if (stateContentText == null) {
        break missingId;
      }

      id = R.id.text_state_content_text;
      TextView stateContentDetailText = rootView.findViewById(id);
      if (stateContentDetailText == null) {
        break missingId;
      }

      id = R.id.text_story_state;
      TextView storyStateText = rootView.findViewById(id);
      if (storyStateText == null) {
        break missingId;
      }

      id = R.id.text_story_title;
      TextView storyTitleText = rootView.findViewById(id);
      if (storyTitleText == null) {
        break missingId;
      }

      id = R.id.top_reply_layout;
      LinearLayout topReplyLayout = rootView.findViewById(id);
      if (topReplyLayout == null) {
        break missingId;
      }

      id = R.id.top_state_layout;
      ConstraintLayout topStateLayout = rootView.findViewById(id);
      if (topStateLayout == null) {
        break missingId;
      }

      // tv_time and txt_friend_name are the last two lookups. A layout lacking both reports
      // tv_time, and any earlier missing id or a root of the wrong type is reported before either
      // of them is checked.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_friend_name;
      TextView txtFriendName = rootView.findViewById(id);
      if (txtFriendName == null) {
        break missingId;
      }

      // Arguments are positional: rootlayout comes ninth and tvTime comes before txtFriendName,
      // which follows the constructor, not the field declarations.
      return new RcTextWithReplyMessageItemBinding((LinearLayout) rootView, topStoryLayout,
          ivReplyImage, ivStateImage, ivStatus, ivStoryImage, layoutTextContent, layoutTimeStatus,
          rootlayout, normalTextLayout, contentText, replyContentText, stateContentText,
          stateContentDetailText, storyStateText, storyTitleText, topReplyLayout, topStateLayout,
          tvTime, txtFriendName);
    }
    // Reports by resource name the first view in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not an inflation or resource error, so callers that
    // catch by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
