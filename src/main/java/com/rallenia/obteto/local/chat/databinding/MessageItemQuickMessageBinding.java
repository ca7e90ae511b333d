/*
 * Wraps a row view inflated from the message_item_quick_message layout, keeping typed references
 * to its RelativeLayout root and 25 descendant views so callers avoid repeated lookups. Both
 * inflate overloads lead into bind, which resolves each child by id in a fixed order and hands the
 * results to the private constructor. As a result, every public field is set and non-null once an
 * instance exists. A missing child stops binding with a NullPointerException naming the first id
 * not found, while a child of the wrong type fails its cast instead. Instances keep no other
 * state, and nothing is refreshed after binding.
 */
package com.rallenia.obteto.local.chat.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.local.chat.R;

/**
 * A view binding class for the layout file "message_item_quick_message.xml".
 */
public final class MessageItemQuickMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the root to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field, this is set once in the constructor from its lookup in bind and never
   * reassigned.
   */
  @NonNull
  public final TextView friendName;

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

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ShapeableImageView rcLeftPortrait;

  @NonNull
  public final ConstraintLayout rcMessageRoot;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ShapeableImageView rcRightPortrait;

  @NonNull
  public final ImageView rcSelected;

  @NonNull
  public final TextView rcTime;

  /**
   * Held as a plain View, so bind stores its lookup result without a cast and any view type
   * carrying this id is accepted; the same holds for viewEmpty.
   */
  @NonNull
  public final View rcVEdit;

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

  @NonNull
  public final View viewEmpty;

  /**
   * Inflates a new instance of MessageItemQuickMessageBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageItemQuickMessageBinding.
   * @return The newly created instance of MessageItemQuickMessageBinding.
   */
  @NonNull
  public static MessageItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MessageItemQuickMessageBinding from a LayoutInflater.
   *
   * @param inflater The LayoutInflater to use to inflate MessageItemQuickMessageBinding.
   * @param parent The view group to attach the view to, or null if it should not be attached.
   * @param attachToParent Whether to attach the view to the provided parent.
   * @return The newly created instance of MessageItemQuickMessageBinding.
   */
  @NonNull
  public static MessageItemQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params here, and attaching happens below, so the view passed to bind is the layout
    // root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.message_item_quick_message, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a child throws only after its root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Initializes and binds a new MessageItemQuickMessageBinding instance to an existing view.
   *
   * @param rootView The parent view to bind the new binding to.
   * @return The new instance of MessageItemQuickMessageBinding.
   */
  @NonNull
  public static MessageItemQuickMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break out of the labelled block it still
    // names the view that was not found, and the error message below reports it.
    int i;
    // A lookup that returns null leaves this block at once. Later ids are never searched, so only
    // the first missing one, in this order, is reported.
    missingId: {
      i = R.id.friend_name;
      View friendNameBase = ViewBindings.findChildViewById(rootView, i);
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type with this id throws ClassCastException instead of the missing-view error.
      TextView friendName = (TextView) friendNameBase;
      if (friendName == null) {
        break missingId;
      }

      i = R.id.iv_content_right_tag;
      View ivContentRightTagBase = ViewBindings.findChildViewById(rootView, i);
      ImageView ivContentRightTag = (ImageView) ivContentRightTagBase;
      if (ivContentRightTag == null) {
        break missingId;
      }

      i = R.id.iv_status_pic_left;
      View ivStatusPicLeftBase = ViewBindings.findChildViewById(rootView, i);
      ImageView ivStatusPicLeft = (ImageView) ivStatusPicLeftBase;
      if (ivStatusPicLeft == null) {
        break missingId;
      }

      i = R.id.iv_status_pic_right;
      View ivStatusPicRightBase = ViewBindings.findChildViewById(rootView, i);
      ImageView ivStatusPicRight = (ImageView) ivStatusPicRightBase;
      if (ivStatusPicRight == null) {
        break missingId;
      }

      i = R.id.ll_content;
      View llContentBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout llContent = (LinearLayout) llContentBase;
      if (llContent == null) {
        break missingId;
      }

      i = R.id.ll_state_left;
      View llStateLeftBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout llStateLeft = (LinearLayout) llStateLeftBase;
      if (llStateLeft == null) {
        break missingId;
      }

      i = R.id.ll_state_right;
      View llStateRightBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout llStateRight = (LinearLayout) llStateRightBase;
      if (llStateRight == null) {
        break missingId;
      }

      i = R.id.rc_content;
      View rcContentBase = ViewBindings.findChildViewById(rootView, i);
      FrameLayout rcContent = (FrameLayout) rcContentBase;
      if (rcContent == null) {
        break missingId;
      }

      i = R.id.rc_layout;
      View rcLayoutBase = ViewBindings.findChildViewById(rootView, i);
      LinearLayout rcLayout = (LinearLayout) rcLayoutBase;
      if (rcLayout == null) {
        break missingId;
      }

      i = R.id.rc_left_portrait;
      View rcLeftPortraitBase = ViewBindings.findChildViewById(rootView, i);
      ShapeableImageView rcLeftPortrait = (ShapeableImageView) rcLeftPortraitBase;
      if (rcLeftPortrait == null) {
        break missingId;
      }

      i = R.id.rc_message_root;
      View rcMessageRootBase = ViewBindings.findChildViewById(rootView, i);
      ConstraintLayout rcMessageRoot = (ConstraintLayout) rcMessageRootBase;
      if (rcMessageRoot == null) {
        break missingId;
      }

      i = R.id.rc_progress;
      View rcProgressBase = ViewBindings.findChildViewById(rootView, i);
      ProgressBar rcProgress = (ProgressBar) rcProgressBase;
      if (rcProgress == null) {
        break missingId;
      }

      i = R.id.rc_right_portrait;
      View rcRightPortraitBase = ViewBindings.findChildViewById(rootView, i);
      ShapeableImageView rcRightPortrait = (ShapeableImageView) rcRightPortraitBase;
      if (rcRightPortrait == null) {
        break missingId;
      }

      i = R.id.rc_selected;
      View rcSelectedBase = ViewBindings.findChildViewById(rootView, i);
      ImageView rcSelected = (ImageView) rcSelectedBase;
      if (rcSelected == null) {
        break missingId;
      }

      i = R.id.rc_time;
      View rcTimeBase = ViewBindings.findChildViewById(rootView, i);
      TextView rcTime = (TextView) rcTimeBase;
      if (rcTime == null) {
        break missingId;
      }

      i = R.id.rc_v_edit;
      // No cast here because the field is typed as View.
      View rcVEdit = ViewBindings.findChildViewById(rootView, i);
      if (rcVEdit == null) {
        break missingId;
      }

      i = R.id.rc_warning;
      View rcWarningBase = ViewBindings.findChildViewById(rootView, i);
      ImageView rcWarning = (ImageView) rcWarningBase;
      if (rcWarning == null) {
        break missingId;
      }

      i = R.id.sender_name;
      View senderNameBase = ViewBindings.findChildViewById(rootView, i);
      TextView senderName = (TextView) senderNameBase;
      if (senderName == null) {
        break missingId;
      }

      i = R.id.tv_state_left;
      View tvStateLeftBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStateLeft = (TextView) tvStateLeftBase;
      if (tvStateLeft == null) {
        break missingId;
      }

      i = R.id.tv_state_right;
      View tvStateRightBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStateRight = (TextView) tvStateRightBase;
      if (tvStateRight == null) {
        break missingId;
      }

      i = R.id.tv_status_name_left;
      View tvStatusNameLeftBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStatusNameLeft = (TextView) tvStatusNameLeftBase;
      if (tvStatusNameLeft == null) {
        break missingId;
      }

      i = R.id.tv_status_name_right;
      View tvStatusNameRightBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStatusNameRight = (TextView) tvStatusNameRightBase;
      if (tvStatusNameRight == null) {
        break missingId;
      }

      i = R.id.tv_status_virtual_left;
      View tvStatusVirtualLeftBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStatusVirtualLeft = (TextView) tvStatusVirtualLeftBase;
      if (tvStatusVirtualLeft == null) {
        break missingId;
      }

      i = R.id.tv_status_virtual_right;
      View tvStatusVirtualRightBase = ViewBindings.findChildViewById(rootView, i);
      TextView tvStatusVirtualRight = (TextView) tvStatusVirtualRightBase;
      if (tvStatusVirtualRight == null) {
        break missingId;
      }

      i = R.id.viewEmpty;
      // The last lookup; the id is spelled viewEmpty, so the layout must use exactly that spelling
      // for the lookup to succeed.
      View viewEmpty = ViewBindings.findChildViewById(rootView, i);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded. The root cast comes last, so a root that is
      // not a RelativeLayout fails only after every child was found.
      return new MessageItemQuickMessageBinding((RelativeLayout) rootView, friendName,
          ivContentRightTag, ivStatusPicLeft, ivStatusPicRight, llContent, llStateLeft, llStateRight,
          rcContent, rcLayout, rcLeftPortrait, rcMessageRoot, rcProgress, rcRightPortrait,
          rcSelected, rcTime, rcVEdit, rcWarning, senderName, tvStateLeft, tvStateRight,
          tvStatusNameLeft, tvStatusNameRight, tvStatusVirtualLeft, tvStatusVirtualRight, viewEmpty);
    }
    // Example: if the layout has every id up to rc_progress but lacks rc_right_portrait, the break
    // at that check leaves i as R.id.rc_right_portrait, and getResourceName gives its full
    // package:id/rc_right_portrait name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    // Callers therefore see a NullPointerException, not an inflation error, for a layout that
    // lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private MessageItemQuickMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView friendName, @NonNull ImageView ivContentRightTag,
      @NonNull ImageView ivStatusPicLeft, @NonNull ImageView ivStatusPicRight,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llStateLeft,
      @NonNull LinearLayout llStateRight, @NonNull FrameLayout rcContent,
      @NonNull LinearLayout rcLayout, @NonNull ShapeableImageView rcLeftPortrait,
      @NonNull ConstraintLayout rcMessageRoot, @NonNull ProgressBar rcProgress,
      @NonNull ShapeableImageView rcRightPortrait, @NonNull ImageView rcSelected,
      @NonNull TextView rcTime, @NonNull View rcVEdit, @NonNull ImageView rcWarning,
      @NonNull TextView senderName, @NonNull TextView tvStateLeft, @NonNull TextView tvStateRight,
      @NonNull TextView tvStatusNameLeft, @NonNull TextView tvStatusNameRight,
      @NonNull TextView tvStatusVirtualLeft, @NonNull TextView tvStatusVirtualRight,
      @NonNull View viewEmpty) {
    // The fields are final, so the binding keeps these exact view objects for its lifetime. Views
    // later removed or replaced in the hierarchy are not picked up.
    this.rootView = rootView;
    this.friendName = friendName;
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
    this.rcRightPortrait = rcRightPortrait;
    this.rcSelected = rcSelected;
    this.rcTime = rcTime;
    this.rcVEdit = rcVEdit;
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

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind.
    return rootView;
  }
}
