/*
 * Binds fragment_conversation to typed fields. The layout is a RelativeLayout root holding a
 * toolbar, back button, title text, mask, input extension view, message RecyclerView, refresh
 * layout, notification container and a ViewStub. inflate creates the tree, and bind looks up all
 * nine children in a fixed order. It throws a NullPointerException naming the first missing id,
 * and only after every lookup succeeds does it construct the binding. Fields are final and set
 * once, so the binding stays valid for as long as its root.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.chat.conversation.extension.RongExtension;
import com.rallenia.obteto.local.widget.recyclerview.SmartRefreshLayout;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout flReportToolbar;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final RongExtension rcExtension;

  @NonNull
  public final RecyclerView rcMessageList;

  @NonNull
  public final LinearLayout rcNotificationContainer;

  @NonNull
  public final SmartRefreshLayout rcRefresh;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * This field holds the ViewStub itself. Once ViewStub.inflate() runs, the stub leaves the view
   * tree and is replaced by the inflated layout, so this field does not point to that new content.
   * Use the view that inflate() returns instead.
   */
  @NonNull
  public final ViewStub vsGroupSubmit;

  private FragmentConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout flReportToolbar, @NonNull AppCompatImageView leftButton,
      @NonNull FrameLayout mask, @NonNull RongExtension rcExtension,
      @NonNull RecyclerView rcMessageList, @NonNull LinearLayout rcNotificationContainer,
      @NonNull SmartRefreshLayout rcRefresh, @NonNull AppCompatTextView tvName,
      @NonNull ViewStub vsGroupSubmit) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, so the returned binding's root is the layout's
    // RelativeLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is updated before each lookup, so a break leaves the failing id behind. Checks run
    // from fl_report_toolbar to vs_group_submit. For example, if both mask and tv_name are
    // missing, only mask is reported, because it is checked first.
    missingId: {
      id = R.id.fl_report_toolbar;
      LinearLayout flReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flReportToolbar == null) {
        break missingId;
      }

      id = R.id.left_button;
      AppCompatImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rc_extension;
      // The lookup is generic, so custom types such as RongExtension and SmartRefreshLayout come
      // back typed as the local variable. If the view with this id has another class, the
      // assignment throws a ClassCastException rather than a NullPointerException.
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

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vs_group_submit;
      ViewStub vsGroupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vsGroupSubmit == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-RelativeLayout root throws a
      // ClassCastException here, after all nine children have been found.
      return new FragmentConversationBinding((RelativeLayout) rootView, flReportToolbar, leftButton,
          mask, rcExtension, rcMessageList, rcNotificationContainer, rcRefresh, tvName,
          vsGroupSubmit);
    }
    // The int id becomes a readable resource name, e.g. <package>:id/rc_refresh, so the exception
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
