/*
 * Gives typed access to the views of the fragment_space_conversation layout, whose root must be a
 * FrameLayout. inflate builds the layout and hands its root to bind. bind finds each required
 * child by id, wraps the vs_dissolution child in its own ChatLayoutForbiddenToSpeakBinding, and
 * passes everything to the private constructor. Two fields differ from plain lookups:
 * rlContainView is the root view itself, and vsDissolution is a nested binding rather than a view.
 * If any looked-up child is absent, bind throws instead of returning an instance.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension;
import com.rallenia.obteto.local.chat.widget.ChatGestureView;
import com.rallenia.obteto.local.chat.widget.ChatTopToolbar;
import com.rallenia.obteto.local.u3d.UnityContainerV2;

public final class FragmentSpaceConversationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatGestureView chatGesture;

  @NonNull
  public final View d2TopPlaceholder;

  @NonNull
  public final FrameLayout flEmojiAnimator;

  @NonNull
  public final FrameLayout flRiskTip;

  @NonNull
  public final FrameLayout flyReportPage;

  @NonNull
  public final ImageView ivRiskTipClose;

  @NonNull
  public final FrameLayout layoutFollowTipsGroup;

  @NonNull
  public final FrameLayout layoutNoSwitchMsg;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final LinearLayout llyInputView;

  @NonNull
  public final LinearLayout llyMessageList;

  @NonNull
  public final RongExtension rcExtensionSpace;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root itself rather than
   * looking it up by id.
   */
  @NonNull
  public final FrameLayout rlContainView;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final ChatTopToolbar spaceToolBar;

  @NonNull
  public final TextView tvEmojiItem;

  @NonNull
  public final TextView tvRiskTip;

  @NonNull
  public final UnityContainerV2 viewUnityContainer;

  /**
   * Typed as a binding, not a View. bind wraps the vs_dissolution child with
   * ChatLayoutForbiddenToSpeakBinding.bind, so callers reach that part through this nested object.
   */
  @NonNull
  public final ChatLayoutForbiddenToSpeakBinding vsDissolution;

  private FragmentSpaceConversationBinding(@NonNull FrameLayout rootView,
      @NonNull ChatGestureView chatGesture, @NonNull View d2TopPlaceholder,
      @NonNull FrameLayout flEmojiAnimator, @NonNull FrameLayout flRiskTip,
      @NonNull FrameLayout flyReportPage, @NonNull ImageView ivRiskTipClose,
      @NonNull FrameLayout layoutFollowTipsGroup, @NonNull FrameLayout layoutNoSwitchMsg,
      @NonNull LinearLayout layoutPlaceholder, @NonNull LinearLayout llyInputView,
      @NonNull LinearLayout llyMessageList, @NonNull RongExtension rcExtensionSpace,
      @NonNull FrameLayout rlContainView, @NonNull FrameLayout rongContent,
      @NonNull ChatTopToolbar spaceToolBar, @NonNull TextView tvEmojiItem,
      @NonNull TextView tvRiskTip, @NonNull UnityContainerV2 viewUnityContainer,
      @NonNull ChatLayoutForbiddenToSpeakBinding vsDissolution) {
    this.rootView = rootView;
    this.chatGesture = chatGesture;
    this.d2TopPlaceholder = d2TopPlaceholder;
    this.flEmojiAnimator = flEmojiAnimator;
    this.flRiskTip = flRiskTip;
    this.flyReportPage = flyReportPage;
    this.ivRiskTipClose = ivRiskTipClose;
    this.layoutFollowTipsGroup = layoutFollowTipsGroup;
    this.layoutNoSwitchMsg = layoutNoSwitchMsg;
    this.layoutPlaceholder = layoutPlaceholder;
    this.llyInputView = llyInputView;
    this.llyMessageList = llyMessageList;
    this.rcExtensionSpace = rcExtensionSpace;
    this.rlContainView = rlContainView;
    this.rongContent = rongContent;
    this.spaceToolBar = spaceToolBar;
    this.tvEmojiItem = tvEmojiItem;
    this.tvRiskTip = tvRiskTip;
    this.viewUnityContainer = viewUnityContainer;
    this.vsDissolution = vsDissolution;
  }

  /**
   * Declared as FrameLayout, narrower than the View in the ViewBinding interface, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container;
   * the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentSpaceConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpaceConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_space_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order written, so when several are missing only the first in that
   * order is named. For example, if only tvRiskTip and view_unity_container were missing, the
   * message names tvRiskTip.
   */
  @NonNull
  public static FragmentSpaceConversationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_gesture;
      ChatGestureView chatGesture = ViewBindings.findChildViewById(rootView, id);
      if (chatGesture == null) {
        break missingId;
      }

      id = R.id.d2TopPlaceholder;
      View d2TopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (d2TopPlaceholder == null) {
        break missingId;
      }

      id = R.id.fl_emoji_animator;
      FrameLayout flEmojiAnimator = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiAnimator == null) {
        break missingId;
      }

      id = R.id.flRiskTip;
      FrameLayout flRiskTip = ViewBindings.findChildViewById(rootView, id);
      if (flRiskTip == null) {
        break missingId;
      }

      id = R.id.fly_reportPage;
      FrameLayout flyReportPage = ViewBindings.findChildViewById(rootView, id);
      if (flyReportPage == null) {
        break missingId;
      }

      id = R.id.ivRiskTipClose;
      ImageView ivRiskTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRiskTipClose == null) {
        break missingId;
      }

      id = R.id.layoutFollowTipsGroup;
      FrameLayout layoutFollowTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutFollowTipsGroup == null) {
        break missingId;
      }

      id = R.id.layoutNoSwitchMsg;
      FrameLayout layoutNoSwitchMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSwitchMsg == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      LinearLayout layoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.lly_inputView;
      LinearLayout llyInputView = ViewBindings.findChildViewById(rootView, id);
      if (llyInputView == null) {
        break missingId;
      }

      id = R.id.lly_messageList;
      LinearLayout llyMessageList = ViewBindings.findChildViewById(rootView, id);
      if (llyMessageList == null) {
        break missingId;
      }

      id = R.id.rcExtensionSpace;
      RongExtension rcExtensionSpace = ViewBindings.findChildViewById(rootView, id);
      if (rcExtensionSpace == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup happens and id still holds
      // R.id.rcExtensionSpace. This cast runs before the remaining lookups, so a root that is not
      // a FrameLayout fails here with ClassCastException, even when a later child such as
      // rong_content is also missing.
      FrameLayout rlContainView = (FrameLayout) rootView;

      id = R.id.rong_content;
      FrameLayout rongContent = ViewBindings.findChildViewById(rootView, id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.spaceToolBar;
      ChatTopToolbar spaceToolBar = ViewBindings.findChildViewById(rootView, id);
      if (spaceToolBar == null) {
        break missingId;
      }

      id = R.id.tv_emoji_item;
      TextView tvEmojiItem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiItem == null) {
        break missingId;
      }

      id = R.id.tvRiskTip;
      TextView tvRiskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTip == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Found as a plain View because only its binding is kept; a null result still takes the
      // missing-view path with this id.
      id = R.id.vs_dissolution;
      View vsDissolution = ViewBindings.findChildViewById(rootView, id);
      if (vsDissolution == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. The
      // field stores the resulting binding, not the view.
      ChatLayoutForbiddenToSpeakBinding binding_vsDissolution = ChatLayoutForbiddenToSpeakBinding.bind(vsDissolution);

      return new FragmentSpaceConversationBinding((FrameLayout) rootView, chatGesture,
          d2TopPlaceholder, flEmojiAnimator, flRiskTip, flyReportPage, ivRiskTipClose,
          layoutFollowTipsGroup, layoutNoSwitchMsg, layoutPlaceholder, llyInputView, llyMessageList,
          rcExtensionSpace, rlContainView, rongContent, spaceToolBar, tvEmojiItem, tvRiskTip,
          viewUnityContainer, binding_vsDissolution);
    }
    // id is the last id assigned, the one whose lookup returned null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
