/*
 * Wraps an inflated rc_text_system_helper_item view tree in an object whose final fields point
 * straight at its child views, so callers avoid repeated lookups. Callers either use inflate,
 * which inflates the layout detached, optionally adds it to a parent and then passes the root to
 * bind, or call bind on a view they already hold. bind looks up fifteen children by id in a fixed
 * order and stops at the first one that is absent, throwing NullPointerException with that id's
 * resource name. Only when every lookup succeeds does it build the binding. The object holds only
 * these view references and changes none of them after construction.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.widget.StrokeTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for rc_text_system_helper_item, which has 17 views. Apart from the root and
 * rootLinearLayout, every view is found by id.
 */
public final class RcTextSystemHelperItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as rootLinearLayout, because bind passes the
   * root to both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topStoryLayout;

  /**
   * Found by id iv_bubble_tail.
   */
  @NonNull
  public final ImageView bubbleTailImage;

  /**
   * An instance of the app's own StrokeTextView, found by id rc_text.
   */
  @NonNull
  public final StrokeTextView contentText;

  @NonNull
  public final AppCompatImageView replyImage;

  @NonNull
  public final TextView replyContentText;

  @NonNull
  public final ProgressBar replyProgress;

  @NonNull
  public final ImageView replyWarning;

  /**
   * Not found by id: bind fills it by casting the root, so it is identical to rootView.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final AppCompatImageView stateImage;

  /**
   * Found by id text_state_content_text, while stateContentText uses text_state_content. The two
   * names are easy to swap.
   */
  @NonNull
  public final TextView stateContentDetailText;

  @NonNull
  public final TextView stateContentText;

  @NonNull
  public final AppCompatImageView storyImage;

  @NonNull
  public final TextView storyStateText;

  @NonNull
  public final TextView storyTitleText;

  @NonNull
  public final LinearLayout topReplyLayout;

  @NonNull
  public final ConstraintLayout topStateLayout;

  /**
   * The parameter order differs from the field order. Callers must pass arguments by this
   * signature, because several neighbouring parameters share a type and a swap would not be caught
   * at compile time.
   */
  public RcTextSystemHelperItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topStoryLayout, @NonNull ImageView bubbleTailImage,
      @NonNull AppCompatImageView replyImage, @NonNull AppCompatImageView stateImage,
      @NonNull AppCompatImageView storyImage, @NonNull LinearLayout rootLinearLayout,
      @NonNull ProgressBar replyProgress, @NonNull ImageView replyWarning,
      @NonNull StrokeTextView contentText, @NonNull TextView replyContentText,
      @NonNull TextView stateContentText, @NonNull TextView stateContentDetailText,
      @NonNull TextView storyStateText, @NonNull TextView storyTitleText,
      @NonNull LinearLayout topReplyLayout, @NonNull ConstraintLayout topStateLayout) {
    // Each field takes the parameter of the same name, so the gap between field order and
    // parameter order does no harm here. Only the positional call in bind has to match the
    // signature.
    this.rootView = rootView;
    this.topStoryLayout = topStoryLayout;
    this.bubbleTailImage = bubbleTailImage;
    this.contentText = contentText;
    this.replyImage = replyImage;
    this.replyContentText = replyContentText;
    this.replyProgress = replyProgress;
    this.replyWarning = replyWarning;
    this.rootLinearLayout = rootLinearLayout;
    this.stateImage = stateImage;
    this.stateContentDetailText = stateContentDetailText;
    this.stateContentText = stateContentText;
    this.storyImage = storyImage;
    this.storyStateText = storyStateText;
    this.storyTitleText = storyTitleText;
    this.topReplyLayout = topReplyLayout;
    this.topStateLayout = topStateLayout;
  }

  /**
   * Meets the ViewBinding contract by returning the LinearLayout passed to the constructor as
   * rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For a view with no parent. The root comes back unattached and is inflated without a parent, so
   * no parent layout params are built for it.
   */
  @NonNull
  public static RcTextSystemHelperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcTextSystemHelperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when asked. A null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.rc_text_system_helper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, such as a recycled item view. Each
   * findViewById searches the whole subtree under rootView.
   */
  @NonNull
  public static RcTextSystemHelperItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so when the block is left early it holds the id that was not found.
    int id;
    // Each break skips the return and jumps to the error code below, so the first missing id ends
    // the search and later ids are never checked. For example, if iv_state_image is absent, the
    // block exits right after replyImage is found, and the message names iv_state_image even if
    // text_story_title is missing too.
    missingId: {
      id = R.id.cl_top_story_layout;
      ConstraintLayout topStoryLayout = rootView.findViewById(id);
      if (topStoryLayout == null) {
        break missingId;
      }

      id = R.id.iv_bubble_tail;
      ImageView bubbleTailImage = rootView.findViewById(id);
      if (bubbleTailImage == null) {
        break missingId;
      }

      id = R.id.iv_reply_image;
      AppCompatImageView replyImage = rootView.findViewById(id);
      if (replyImage == null) {
        break missingId;
      }

      id = R.id.iv_state_image;
      AppCompatImageView stateImage = rootView.findViewById(id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.iv_story_image;
      AppCompatImageView storyImage = rootView.findViewById(id);
      if (storyImage == null) {
        break missingId;
      }

      // Aliases the root. The layout's root element must be a LinearLayout or this cast throws.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      // The root cast above has already run by now. So if the root is not a LinearLayout and
      // rc_reply_progress is also missing, the ClassCastException is thrown first and the
      // missing-view error never appears.
      id = R.id.rc_reply_progress;
      ProgressBar replyProgress = rootView.findViewById(id);
      if (replyProgress == null) {
        break missingId;
      }

      id = R.id.rc_reply_warning;
      ImageView replyWarning = rootView.findViewById(id);
      if (replyWarning == null) {
        break missingId;
      }

      id = R.id.rc_text;
      // rc_text must be a StrokeTextView in the layout; findViewById's generic return would fail
      // with ClassCastException on assignment if it is a different type.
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

      // The argument order follows the constructor signature, not the lookup order; for example,
      // stateImage comes before storyImage and rootLinearLayout.
      return new RcTextSystemHelperItemBinding((LinearLayout) rootView, topStoryLayout,
          bubbleTailImage, replyImage, stateImage, storyImage, rootLinearLayout, replyProgress,
          replyWarning, contentText, replyContentText, stateContentText, stateContentDetailText,
          storyStateText, storyTitleText, topReplyLayout, topStateLayout);
    }
    // id still holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, not a resource or inflation error, so callers that
    // catch by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
