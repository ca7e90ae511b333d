/*
 * Wraps the exchange-detail dialog layout, a RelativeLayout root with eight required children.
 * These include a RecyclerView, a SmartRefreshLayout, a reply button and an avatar image. Either
 * inflate overload creates the tree and passes its root to bind. bind walks the ids in a fixed
 * order, stops at the first one that findViewById does not return, and throws with that id's name.
 * Only when all eight are found does it return a binding.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogExchangeDetailBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatButton btReply;

  public final AppCompatImageView ivClose;

  public final LinearLayout llNoReply;

  public final RecyclerView rvExchangeList;

  public final ShapeableImageView sivAvatar;

  /**
   * The library refresh layout type is enforced at lookup: if the srf_refresh view is another
   * class, bind throws ClassCastException instead of the missing-view error.
   */
  public final SmartRefreshLayout srfRefresh;

  public final TextView tvContent;

  public final TextView tvTitle;

  /**
   * Copies the references without validation; bind is what ensures none of them is null.
   */
  public DialogExchangeDetailBinding(RelativeLayout rootView,
      AppCompatButton btReply, AppCompatImageView ivClose,
      LinearLayout llNoReply, RecyclerView rvExchangeList,
      ShapeableImageView sivAvatar, SmartRefreshLayout srfRefresh,
      TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.btReply = btReply;
    this.ivClose = ivClose;
    this.llNoReply = llNoReply;
    this.rvExchangeList = rvExchangeList;
    this.sivAvatar = sivAvatar;
    this.srfRefresh = srfRefresh;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params because no parent is given.
   */
  public static DialogExchangeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogExchangeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns this layout's root, which bind casts; a parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_exchange_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogExchangeDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.bt_reply;
      AppCompatButton btReply = rootView.findViewById(id);
      if (btReply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_reply;
      LinearLayout llNoReply = rootView.findViewById(id);
      if (llNoReply == null) {
        break missingId;
      }

      id = R.id.rv_exchange_list;
      RecyclerView rvExchangeList = rootView.findViewById(id);
      if (rvExchangeList == null) {
        break missingId;
      }

      id = R.id.siv_avatar;
      ShapeableImageView sivAvatar = rootView.findViewById(id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      SmartRefreshLayout srfRefresh = rootView.findViewById(id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top view must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogExchangeDetailBinding((RelativeLayout) rootView, btReply, ivClose, llNoReply,
          rvExchangeList, sivAvatar, srfRefresh, tvContent, tvTitle);
    }
    // For example, if the first four views are found but siv_avatar is not, id holds
    // R.id.siv_avatar and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
