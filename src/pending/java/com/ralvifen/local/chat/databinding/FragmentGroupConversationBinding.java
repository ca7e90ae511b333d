/*
 * Binds the fragment_group_conversation layout, rooted at a RelativeLayout, to six required views:
 * a RongExtension, a RecyclerView, a LinearLayout, a SmartRefreshLayout and two ViewStubs. inflate
 * creates the tree and passes its root to bind. bind checks each id in turn and throws
 * NullPointerException with the resource name of the first one missing. The resulting object only
 * carries the references.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.RongExtension;
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentGroupConversationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RongExtension rcExtension;

  public final RecyclerView rcMessageList;

  public final LinearLayout rcNotificationContainer;

  public final SmartRefreshLayout rcRefresh;

  /**
   * Both stub fields follow the ViewStub rule: once inflated, a stub leaves the hierarchy, so a
   * later bind on the same root would fail on its id.
   */
  public final ViewStub vsDissolution;

  public final ViewStub vsGroupSubmit;

  public FragmentGroupConversationBinding(RelativeLayout rootView,
      RongExtension rcExtension, RecyclerView rcMessageList,
      LinearLayout rcNotificationContainer, SmartRefreshLayout rcRefresh,
      ViewStub vsDissolution, ViewStub vsGroupSubmit) {
    this.rootView = rootView;
    this.rcExtension = rcExtension;
    this.rcMessageList = rcMessageList;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.vsDissolution = vsDissolution;
    this.vsGroupSubmit = vsGroupSubmit;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentGroupConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root. The flag then
   * decides whether addView runs, which needs a non-null parent.
   */
  public static FragmentGroupConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGroupConversationBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out here with id still set to that lookup's id, skipping the return.
    missingId: {
      id = R.id.rc_extension;
      RongExtension rcExtension = rootView.findViewById(id);
      if (rcExtension == null) {
        break missingId;
      }

      id = R.id.rc_message_list;
      RecyclerView rcMessageList = rootView.findViewById(id);
      if (rcMessageList == null) {
        break missingId;
      }

      id = R.id.rc_notification_container;
      LinearLayout rcNotificationContainer = rootView.findViewById(id);
      if (rcNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rc_refresh;
      SmartRefreshLayout rcRefresh = rootView.findViewById(id);
      if (rcRefresh == null) {
        break missingId;
      }

      id = R.id.vs_dissolution;
      ViewStub vsDissolution = rootView.findViewById(id);
      if (vsDissolution == null) {
        break missingId;
      }

      id = R.id.vs_group_submit;
      ViewStub vsGroupSubmit = rootView.findViewById(id);
      if (vsGroupSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentGroupConversationBinding((RelativeLayout) rootView, rcExtension,
          rcMessageList, rcNotificationContainer, rcRefresh, vsDissolution, vsGroupSubmit);
    }
    // Converts the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
