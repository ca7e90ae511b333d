/*
 * Holds direct references to the views of the fragment_space_conversation layout, so callers reach
 * them as fields instead of repeating findViewById. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or from bind on a view tree that already exists.
 * bind looks up fourteen child views by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. It wraps the view found under vs_dissolution in a nested
 * ChatLayoutForbiddenToSpeakBinding and passes everything to the constructor. The root view is
 * kept twice: once as rootView, which getRoot returns, and once as rootFrame.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.RongExtension;
import com.ralvifen.local.chat.widget.ChatGestureView;
import com.ralvifen.local.chat.widget.SpaceToolbar;
import com.ralvifen.local.u3d.UnityContainerV2;

import androidx.viewbinding.ViewBinding;

public final class FragmentSpaceConversationBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the same view to FrameLayout for both this field and rootFrame,
   * so the two always refer to one object when built through bind.
   */
  public final FrameLayout rootView;

  public final ChatGestureView chatGesture;

  public final View d2TopPlaceholder;

  public final FrameLayout flEmojiAnimator;

  public final FrameLayout flyReportPage;

  public final FrameLayout layoutNoSwitchMsg;

  public final LinearLayout layoutPlaceholder;

  public final LinearLayout llyInputView;

  public final LinearLayout llyMessageList;

  public final RongExtension rcExtensionSpace;

  public final FrameLayout rootFrame;

  public final FrameLayout rongContent;

  public final SpaceToolbar spaceToolBar;

  public final TextView tvEmojiItem;

  public final UnityContainerV2 viewUnityContainer;

  /**
   * Holds the nested binding built from the view with id vs_dissolution, not that view itself, so
   * the views inside are reached through this object's own fields.
   */
  public final ChatLayoutForbiddenToSpeakBinding forbiddenToSpeakBinding;

  /**
   * Stores the references as given and checks none of them; only bind ensures each is non-null, so
   * code that calls this directly must ensure that itself.
   */
  public FragmentSpaceConversationBinding(FrameLayout rootView,
      ChatGestureView chatGesture, View d2TopPlaceholder,
      FrameLayout flEmojiAnimator, FrameLayout flyReportPage,
      FrameLayout layoutNoSwitchMsg, LinearLayout layoutPlaceholder,
      LinearLayout llyInputView, LinearLayout llyMessageList,
      RongExtension rcExtensionSpace, FrameLayout rootFrame,
      FrameLayout rongContent, SpaceToolbar spaceToolBar,
      TextView tvEmojiItem, UnityContainerV2 viewUnityContainer,
      ChatLayoutForbiddenToSpeakBinding forbiddenToSpeakBinding) {
    this.rootView = rootView;
    this.chatGesture = chatGesture;
    this.d2TopPlaceholder = d2TopPlaceholder;
    this.flEmojiAnimator = flEmojiAnimator;
    this.flyReportPage = flyReportPage;
    this.layoutNoSwitchMsg = layoutNoSwitchMsg;
    this.layoutPlaceholder = layoutPlaceholder;
    this.llyInputView = llyInputView;
    this.llyMessageList = llyMessageList;
    this.rcExtensionSpace = rcExtensionSpace;
    this.rootFrame = rootFrame;
    this.rongContent = rongContent;
    this.spaceToolBar = spaceToolBar;
    this.tvEmojiItem = tvEmojiItem;
    this.viewUnityContainer = viewUnityContainer;
    this.forbiddenToSpeakBinding = forbiddenToSpeakBinding;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentSpaceConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from parent
   * without adding the view to it. If it passed true, inflate would return parent rather than the
   * layout root, and bind would then search the wrong view. The view is added by hand only when
   * attachToParent is true; a null parent with attachToParent true fails at parent.addView.
   */
  public static FragmentSpaceConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_space_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails at the first findViewById. Any child that is absent ends the labelled
   * block early, with id still set to that child's id.
   */
  public static FragmentSpaceConversationBinding bind(View rootView) {
    // id holds the last view looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_gesture;
      ChatGestureView chatGesture = rootView.findViewById(id);
      if (chatGesture == null) {
        break missingId;
      }

      id = R.id.d2TopPlaceholder;
      View d2TopPlaceholder = rootView.findViewById(id);
      if (d2TopPlaceholder == null) {
        break missingId;
      }

      id = R.id.fl_emoji_animator;
      FrameLayout flEmojiAnimator = rootView.findViewById(id);
      if (flEmojiAnimator == null) {
        break missingId;
      }

      id = R.id.fly_reportPage;
      FrameLayout flyReportPage = rootView.findViewById(id);
      if (flyReportPage == null) {
        break missingId;
      }

      id = R.id.layoutNoSwitchMsg;
      FrameLayout layoutNoSwitchMsg = rootView.findViewById(id);
      if (layoutNoSwitchMsg == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      LinearLayout layoutPlaceholder = rootView.findViewById(id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.lly_inputView;
      LinearLayout llyInputView = rootView.findViewById(id);
      if (llyInputView == null) {
        break missingId;
      }

      id = R.id.lly_messageList;
      LinearLayout llyMessageList = rootView.findViewById(id);
      if (llyMessageList == null) {
        break missingId;
      }

      id = R.id.rcExtensionSpace;
      RongExtension rcExtensionSpace = rootView.findViewById(id);
      if (rcExtensionSpace == null) {
        break missingId;
      }

      // The root itself doubles as rootFrame. This cast throws ClassCastException if the view
      // passed to bind is not a FrameLayout, but only after the nine lookups above it have
      // succeeded.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.spaceToolBar;
      SpaceToolbar spaceToolBar = rootView.findViewById(id);
      if (spaceToolBar == null) {
        break missingId;
      }

      id = R.id.tv_emoji_item;
      TextView tvEmojiItem = rootView.findViewById(id);
      if (tvEmojiItem == null) {
        break missingId;
      }

      id = R.id.view_unity_container;
      UnityContainerV2 viewUnityContainer = rootView.findViewById(id);
      if (viewUnityContainer == null) {
        break missingId;
      }

      // Only this view's presence is checked here; it is then handed to the nested binding's own
      // bind, and the result is stored in place of the view.
      id = R.id.vs_dissolution;
      View forbiddenToSpeakView = rootView.findViewById(id);
      if (forbiddenToSpeakView == null) {
        break missingId;
      }
      ChatLayoutForbiddenToSpeakBinding forbiddenToSpeakBinding = ChatLayoutForbiddenToSpeakBinding.bind(forbiddenToSpeakView);

      return new FragmentSpaceConversationBinding((FrameLayout) rootView, chatGesture,
          d2TopPlaceholder, flEmojiAnimator, flyReportPage, layoutNoSwitchMsg, layoutPlaceholder,
          llyInputView, llyMessageList, rcExtensionSpace, rootFrame, rongContent, spaceToolBar,
          tvEmojiItem, viewUnityContainer, forbiddenToSpeakBinding);
    }
    // Reached only through a break. For example, if rong_content is absent, id still holds
    // R.id.rong_content, and the message ends with its full resource name in
    // package:id/rong_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
