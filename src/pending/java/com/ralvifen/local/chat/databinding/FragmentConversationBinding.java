/*
 * Binds the fragment_conversation layout, rooted at a RelativeLayout, to nine required child
 * views, among them a RecyclerView, a SmartRefreshLayout, a RongExtension and a ViewStub. Both
 * inflate overloads funnel into bind. bind looks each id up under the root in a fixed order and
 * either builds the binding through the constructor or throws with the resource name of the first
 * missing id. The binding holds only these references and does no work on the views.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.conversation.extension.RongExtension;
import com.ralvifen.local.chat.widget.refresh.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentConversationBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout flReportToolbar;

  public final AppCompatImageView leftButton;

  public final FrameLayout mask;

  public final RongExtension rcExtension;

  public final RecyclerView rcMessageList;

  public final LinearLayout rcNotificationContainer;

  public final SmartRefreshLayout rcRefresh;

  public final AppCompatTextView tvName;

  /**
   * A ViewStub removes itself from its parent when inflated. After that, this reference no longer
   * points into the hierarchy, and calling bind again on the same root would throw for
   * vs_group_submit.
   */
  public final ViewStub vsGroupSubmit;

  /**
   * No null checks are made here; bind calls it only once every lookup has succeeded.
   */
  public FragmentConversationBinding(RelativeLayout rootView,
      RelativeLayout flReportToolbar, AppCompatImageView leftButton,
      FrameLayout mask, RongExtension rcExtension,
      RecyclerView rcMessageList, LinearLayout rcNotificationContainer,
      SmartRefreshLayout rcRefresh, AppCompatTextView tvName,
      ViewStub vsGroupSubmit) {
    this.rootView = rootView;
    this.flReportToolbar = flReportToolbar;
    this.leftButton = leftButton;
    this.mask = mask;
    this.rcExtension = rcExtension;
    this.rcMessageList = rcMessageList;
    this.rcNotificationContainer = rcNotificationContainer;
    this.rcRefresh = rcRefresh;
    this.tvName = tvName;
    this.vsGroupSubmit = vsGroupSubmit;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout attributes are not turned into LayoutParams, and the
   * caller attaches the returned root itself.
   */
  public static FragmentConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs as
    // its starting point. Attaching happens below only if asked, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConversationBinding bind(View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    missingId: {
      id = R.id.fl_report_toolbar;
      RelativeLayout flReportToolbar = rootView.findViewById(id);
      if (flReportToolbar == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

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

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vs_group_submit;
      // Last of the nine checks. If any earlier id is missing, this one is never looked up and the
      // error names that earlier id.
      ViewStub vsGroupSubmit = rootView.findViewById(id);
      if (vsGroupSubmit == null) {
        break missingId;
      }

      return new FragmentConversationBinding((RelativeLayout) rootView, flReportToolbar, leftButton,
          mask, rcExtension, rcMessageList, rcNotificationContainer, rcRefresh, tvName,
          vsGroupSubmit);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
