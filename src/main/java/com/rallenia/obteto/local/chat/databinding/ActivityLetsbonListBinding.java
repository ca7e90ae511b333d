/*
 * Holds typed references to the views of the activity_letsbon_list layout: a back button, title
 * views, a SmartRefreshLayout, a RecyclerView, an empty-state group and a plain View named mask.
 * Instances come from inflate, which inflates the layout and passes the root to bind, or from bind
 * called on a root that is already inflated. bind resolves each id in a fixed order. It returns a
 * fully populated instance, or throws a NullPointerException naming the first id it cannot find.
 * The root here is a LinearLayout, and bind casts it to that type.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.local.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All eleven child references are public and final and are never null once constructed; only
 * getRoot exposes the private root.
 */
public final class ActivityLetsbonListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  @NonNull
  public final SmartRefreshLayout layoutSrl;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Typed as View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBonList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after each argument has passed its null check.
   */
  private ActivityLetsbonListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivTitleIcon, @NonNull SmartRefreshLayout layoutSrl,
      @NonNull LinearLayout llEmptyLayout, @NonNull LinearLayout llTitle, @NonNull View mask,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvBonList, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivEmpty = ivEmpty;
    this.ivTitleIcon = ivTitleIcon;
    this.layoutSrl = layoutSrl;
    this.llEmptyLayout = llEmptyLayout;
    this.llTitle = llTitle;
    this.mask = mask;
    this.rlTitle = rlTitle;
    this.rvBonList = rvBonList;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetsbonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetsbonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately so that bind receives this layout's root; the inflater's own
    // attach mode would return parent.
    View root = inflater.inflate(R.layout.activity_letsbon_list, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. For instance, if btn_back, iv_empty and iv_title_icon resolve
   * but layout_srl does not, id is R.id.layout_srl at the break and the remaining views are never
   * searched.
   */
  @NonNull
  public static ActivityLetsbonListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_title_icon;
      AppCompatImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.layout_srl;
      SmartRefreshLayout layoutSrl = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrl == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_bon_list;
      RecyclerView rvBonList = ViewBindings.findChildViewById(rootView, id);
      if (rvBonList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even though every child was
      // found.
      return new ActivityLetsbonListBinding((LinearLayout) rootView, btnBack, ivEmpty, ivTitleIcon,
          layoutSrl, llEmptyLayout, llTitle, mask, rlTitle, rvBonList, tvEmpty, tvTitle);
    }
    // Only reached through a break, with id still set to the missing view's id; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
