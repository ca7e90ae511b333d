/*
 * Inflates the activity_space_conversation layout, or wraps one that is already inflated, and
 * exposes its FrameLayout root plus eighteen more view references as final fields. bind looks up
 * seventeen children by ID in a fixed order, and the first missing one stops the sequence and is
 * named in a NullPointerException. rootAlias is not looked up: it is the root itself cast to
 * FrameLayout, so rootView and rootAlias always refer to the same object. Several fields are typed
 * only as View, so callers need a cast to use anything beyond View methods on them.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.RongExtension;
import com.ralvifen.local.chat.widget.ActorZoomToolBar;
import com.ralvifen.local.chat.widget.SpaceMessageLayout;
import com.ralvifen.local.chat.widget.SpaceToolbar;
import com.ralvifen.local.spaceprop.view.PropDecorPanelView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySpaceConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field has the same simple name as its type. Inside this class an expression using that
   * name means the field, while declarations such as the local in bind still read it as the type.
   */
  @NonNull
  public final PropDecorPanelView PropDecorPanelView;

  @NonNull
  public final TextView btnTest;

  @NonNull
  public final ActorZoomToolBar closeUpZoomToolBar;

  @NonNull
  public final FrameLayout d2ImLayout;

  /**
   * Declared as View, so the lookup accepts any view class the layout uses for this ID.
   */
  @NonNull
  public final View d2LayoutColorBg;

  @NonNull
  public final View d2TopPlaceholder;

  @NonNull
  public final FrameLayout d3ImLayout;

  @NonNull
  public final FrameLayout flAvatarUnity;

  @NonNull
  public final FrameLayout flEmojiAnimator;

  @NonNull
  public final FrameLayout imAllLayout;

  @NonNull
  public final LinearLayout layoutPlaceholder;

  @NonNull
  public final RongExtension rcExtensionSpace;

  /**
   * Refers to the same object as rootView and is filled by a cast in bind, not by a lookup.
   */
  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final FrameLayout rongContent;

  @NonNull
  public final SpaceMessageLayout spaceMessageLayout;

  @NonNull
  public final SpaceToolbar spaceToolBar;

  @NonNull
  public final TextView tvEmojiItem;

  @NonNull
  public final View vU3dLayer;

  /**
   * Arguments are positional and many share a type. Passing two FrameLayouts or two Views in
   * swapped order would compile and silently store each under the wrong field, so callers must
   * follow the field order exactly.
   */
  public ActivitySpaceConversationBinding(@NonNull FrameLayout rootView,
      @NonNull PropDecorPanelView PropDecorPanelView, @NonNull TextView btnTest,
      @NonNull ActorZoomToolBar closeUpZoomToolBar, @NonNull FrameLayout d2ImLayout,
      @NonNull View d2LayoutColorBg, @NonNull View d2TopPlaceholder,
      @NonNull FrameLayout d3ImLayout, @NonNull FrameLayout flAvatarUnity,
      @NonNull FrameLayout flEmojiAnimator, @NonNull FrameLayout imAllLayout,
      @NonNull LinearLayout layoutPlaceholder, @NonNull RongExtension rcExtensionSpace,
      @NonNull FrameLayout rootAlias, @NonNull FrameLayout rongContent,
      @NonNull SpaceMessageLayout spaceMessageLayout, @NonNull SpaceToolbar spaceToolBar,
      @NonNull TextView tvEmojiItem, @NonNull View vU3dLayer) {
    this.rootView = rootView;
    this.PropDecorPanelView = PropDecorPanelView;
    this.btnTest = btnTest;
    this.closeUpZoomToolBar = closeUpZoomToolBar;
    this.d2ImLayout = d2ImLayout;
    this.d2LayoutColorBg = d2LayoutColorBg;
    this.d2TopPlaceholder = d2TopPlaceholder;
    this.d3ImLayout = d3ImLayout;
    this.flAvatarUnity = flAvatarUnity;
    this.flEmojiAnimator = flEmojiAnimator;
    this.imAllLayout = imAllLayout;
    this.layoutPlaceholder = layoutPlaceholder;
    this.rcExtensionSpace = rcExtensionSpace;
    this.rootAlias = rootAlias;
    this.rongContent = rongContent;
    this.spaceMessageLayout = spaceMessageLayout;
    this.spaceToolBar = spaceToolBar;
    this.tvEmojiItem = tvEmojiItem;
    this.vU3dLayer = vU3dLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpaceConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpaceConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root is what gets returned and bound. Any
    // attaching happens below, and only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_space_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpaceConversationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // A null result at any step breaks straight to the exception below, and the lookups after it
    // never run. For example, if d2ImLayout is absent, the first three succeed and the message
    // names d2ImLayout.
    missingId: {
      id = R.id.PropDecorPanelView;
      PropDecorPanelView PropDecorPanelView = rootView.findViewById(id);
      if (PropDecorPanelView == null) {
        break missingId;
      }

      id = R.id.btnTest;
      TextView btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.closeUpZoomToolBar;
      ActorZoomToolBar closeUpZoomToolBar = rootView.findViewById(id);
      if (closeUpZoomToolBar == null) {
        break missingId;
      }

      id = R.id.d2ImLayout;
      FrameLayout d2ImLayout = rootView.findViewById(id);
      if (d2ImLayout == null) {
        break missingId;
      }

      id = R.id.d2LayoutColorBg;
      View d2LayoutColorBg = rootView.findViewById(id);
      if (d2LayoutColorBg == null) {
        break missingId;
      }

      id = R.id.d2TopPlaceholder;
      View d2TopPlaceholder = rootView.findViewById(id);
      if (d2TopPlaceholder == null) {
        break missingId;
      }

      id = R.id.d3ImLayout;
      FrameLayout d3ImLayout = rootView.findViewById(id);
      if (d3ImLayout == null) {
        break missingId;
      }

      id = R.id.fl_avatar_unity;
      FrameLayout flAvatarUnity = rootView.findViewById(id);
      if (flAvatarUnity == null) {
        break missingId;
      }

      id = R.id.fl_emoji_animator;
      FrameLayout flEmojiAnimator = rootView.findViewById(id);
      if (flEmojiAnimator == null) {
        break missingId;
      }

      id = R.id.imAllLayout;
      FrameLayout imAllLayout = rootView.findViewById(id);
      if (imAllLayout == null) {
        break missingId;
      }

      id = R.id.layout_placeholder;
      LinearLayout layoutPlaceholder = rootView.findViewById(id);
      if (layoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.rcExtensionSpace;
      RongExtension rcExtensionSpace = rootView.findViewById(id);
      if (rcExtensionSpace == null) {
        break missingId;
      }

      // This cast sits in the middle of the lookups but does no lookup itself, so it can never
      // take the missing-ID path. If the root is not a FrameLayout, it throws ClassCastException
      // before the last five lookups run.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.rong_content;
      FrameLayout rongContent = rootView.findViewById(id);
      if (rongContent == null) {
        break missingId;
      }

      id = R.id.spaceMessageLayout;
      SpaceMessageLayout spaceMessageLayout = rootView.findViewById(id);
      if (spaceMessageLayout == null) {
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

      id = R.id.v_u3dLayer;
      View vU3dLayer = rootView.findViewById(id);
      if (vU3dLayer == null) {
        break missingId;
      }

      // Same cast as rootAlias, which has already succeeded by this point.
      return new ActivitySpaceConversationBinding((FrameLayout) rootView, PropDecorPanelView,
          btnTest, closeUpZoomToolBar, d2ImLayout, d2LayoutColorBg, d2TopPlaceholder, d3ImLayout,
          flAvatarUnity, flEmojiAnimator, imAllLayout, layoutPlaceholder, rcExtensionSpace,
          rootAlias, rongContent, spaceMessageLayout, spaceToolBar, tvEmojiItem, vU3dLayer);
    }
    // Turns the failing numeric ID into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
