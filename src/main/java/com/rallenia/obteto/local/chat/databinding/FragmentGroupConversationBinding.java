/*
 * Binds fragment_group_conversation, a RelativeLayout root holding an input extension view, a
 * message RecyclerView, a notification container, a refresh layout and two ViewStubs, to typed
 * fields. inflate creates the tree, and bind looks up the six children in a fixed order. bind
 * throws a NullPointerException naming the first missing id and otherwise builds the binding. The
 * fields are final and set once.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

/**
 * 群聊
 */
public final class FragmentGroupConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  /**
   * This field holds the stub, not its content. After ViewStub.inflate(), the stub is removed from
   * the tree, so the inflated view must be taken from inflate()'s return value.
   */
  @NonNull
  public final ViewStub vsDissolution;

  /**
   * This field has the same stub behaviour as vsDissolution. Each stub can be inflated once,
   * because a second inflate() finds the stub no longer has a parent and throws.
   */
  @NonNull
  public final ViewStub vsGroupSubmit;

  private FragmentGroupConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull RongExtension rcExtension, @NonNull RecyclerView rcMessageList,
      @NonNull LinearLayout rcNotificationContainer, @NonNull SmartRefreshLayout rcRefresh,
      @NonNull ViewStub vsDissolution, @NonNull ViewStub vsGroupSubmit) {
    this.rootView = rootView;
    this.rcExtension = rcExtension;
    this.rcMessageList = rcMessageList;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.vsDissolution = vsDissolution;
    this.vsGroupSubmit = vsGroupSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the root is returned rather than the parent, while
    // a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_group_conversation, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each id is stored before its lookup, so a break carries the failing id to the message below.
    // rc_extension is checked first and vs_group_submit last, and only the first missing view is
    // reported.
    missingId: {
      id = R.id.rc_extension;
      RongExtension rcExtension = ViewBindings.findChildViewById(rootView, id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.vs_dissolution;
      ViewStub vsDissolution = ViewBindings.findChildViewById(rootView, id);
      if (vsDissolution == null) {
        break missingId;
      }

      id = R.id.vs_group_submit;
      ViewStub vsGroupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vsGroupSubmit == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-RelativeLayout root throws a
      // ClassCastException after all six children are found.
      return new FragmentGroupConversationBinding((RelativeLayout) rootView, rcExtension,
          rcMessageList, rcNotificationContainer, rcRefresh, vsDissolution, vsGroupSubmit);
    }
    // For example, a layout lacking vs_dissolution yields "Missing required view with ID:
    // <package>:id/vs_dissolution".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
