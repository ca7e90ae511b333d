/*
 * Binds the purse_activity_choose_pay_channel layout: a LinearLayout root holding a
 * MaterialButton, a FrameLayout, a RelativeLayout, a RecyclerView and a text view. inflate creates
 * the tree, optionally attaches it, and calls bind. bind checks each required child in turn, then
 * builds an instance whose fields never change, or throws at the first missing id.
 */
package com.rallenia.obteto.local.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.local.purse.R;

public final class PurseActivityChoosePayChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton found by R.id.btn_back; a plain Button under that id would fail the type cast
   * in bind.
   */
  @NonNull
  public final MaterialButton btnBack;

  /**
   * Resolved from R.id.fly_webContainer; the binding only exposes this FrameLayout and adds no
   * children to it.
   */
  @NonNull
  public final FrameLayout flyWebContainer;

  /**
   * Found by R.id.layout_toolbar as a RelativeLayout under the root.
   */
  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final RecyclerView rvPayChannel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public static PurseActivityChoosePayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurseActivityChoosePayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here with attachToRoot false keeps its layout params, while the actual
    // attach is decided by the flag below.
    View root = inflater.inflate(R.layout.purse_activity_choose_pay_channel, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PurseActivityChoosePayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull FrameLayout flyWebContainer,
      @NonNull RelativeLayout layoutToolbar, @NonNull RecyclerView rvPayChannel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flyWebContainer = flyWebContainer;
    this.layoutToolbar = layoutToolbar;
    this.rvPayChannel = rvPayChannel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PurseActivityChoosePayChannelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks to the error path, and none after it is
    // attempted.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fly_webContainer;
      FrameLayout flyWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyWebContainer == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      RelativeLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Resolved from R.id.rv_payChannel; a view of another class there throws ClassCastException
      // at this line.
      id = R.id.rv_payChannel;
      RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's root element is a LinearLayout.
      return new PurseActivityChoosePayChannelBinding((LinearLayout) rootView, btnBack,
          flyWebContainer, layoutToolbar, rvPayChannel, tvTitle);
    }
    // For example, if layout_toolbar is missing, btn_back and fly_webContainer were found, id
    // still equals R.id.layout_toolbar, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
