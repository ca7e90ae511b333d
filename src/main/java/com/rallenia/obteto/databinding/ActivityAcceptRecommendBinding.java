/*
 * Inflates the activity_accept_recommend layout and gathers typed references to its RelativeLayout
 * root and thirteen other fields: two buttons, an input view, four LinearLayouts, a
 * NetworkErrorView, a title bar and three TextViews. inflate builds the tree and passes it to
 * bind, which resolves the children by id in field order. rlRoot is not looked up: bind casts the
 * root itself to RelativeLayout, so rlRoot and rootView always refer to the same object. Any
 * missing id stops the binding with a NullPointerException naming that id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.widget.LimitLengthEditView;
import com.rallenia.obteto.local.widget.NetworkErrorView;
import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityAcceptRecommendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton commitBtn;

  /**
   * Same object as rootView. It is set from the cast in bind rather than from a lookup by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * bind only checks that a view with this id exists. Assigning the result throws
   * ClassCastException if that view is not a LimitLengthEditView.
   */
  @NonNull
  public final LimitLengthEditView edtOtherRemark;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout errorRequestRetry;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFindMailList;

  /**
   * Found by id like the others. No field is built or configured here beyond holding the
   * reference.
   */
  @NonNull
  public final NetworkErrorView netErrorLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvFillMailName;

  @NonNull
  public final TextView tvFindMailListName;

  @NonNull
  public final TextView tvOtherLengthLimit;

  public ActivityAcceptRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton commitBtn,
      @NonNull RelativeLayout rlRoot, @NonNull LimitLengthEditView edtOtherRemark,
      @NonNull LinearLayout errorLayout, @NonNull LinearLayout errorRequestRetry,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llFindMailList,
      @NonNull NetworkErrorView netErrorLayout, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvFillMailName, @NonNull TextView tvFindMailListName,
      @NonNull TextView tvOtherLengthLimit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.commitBtn = commitBtn;
    this.rlRoot = rlRoot;
    this.edtOtherRemark = edtOtherRemark;
    this.errorLayout = errorLayout;
    this.errorRequestRetry = errorRequestRetry;
    this.llContent = llContent;
    this.llFindMailList = llFindMailList;
    this.netErrorLayout = netErrorLayout;
    this.rlTitle = rlTitle;
    this.tvFillMailName = tvFillMailName;
    this.tvFindMailListName = tvFindMailListName;
    this.tvOtherLengthLimit = tvOtherLengthLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns the binding with the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads parent only for layout parameters. The view is added afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_accept_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptRecommendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Of the thirteen fields after the root, twelve are found by id in the order below. For
    // example, if error_request_retry is missing, the exception names it and ll_content onward is
    // never searched.
    missingId: {
      id = R.id.btn_back;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.commit_btn;
      MaterialButton commitBtn = rootView.findViewById(id);
      if (commitBtn == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id, so there is no id to check. If the root
      // is not a RelativeLayout, this cast throws ClassCastException before edt_other_remark is
      // looked up.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.edt_other_remark;
      LimitLengthEditView edtOtherRemark = rootView.findViewById(id);
      if (edtOtherRemark == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_request_retry;
      LinearLayout errorRequestRetry = rootView.findViewById(id);
      if (errorRequestRetry == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_find_mail_list;
      LinearLayout llFindMailList = rootView.findViewById(id);
      if (llFindMailList == null) {
        break missingId;
      }

      id = R.id.net_error_layout;
      NetworkErrorView netErrorLayout = rootView.findViewById(id);
      if (netErrorLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_fill_mail_name;
      TextView tvFillMailName = rootView.findViewById(id);
      if (tvFillMailName == null) {
        break missingId;
      }

      id = R.id.tv_find_mail_list_name;
      TextView tvFindMailListName = rootView.findViewById(id);
      if (tvFindMailListName == null) {
        break missingId;
      }

      id = R.id.tv_other_length_limit;
      TextView tvOtherLengthLimit = rootView.findViewById(id);
      if (tvOtherLengthLimit == null) {
        break missingId;
      }

      // rootView and rlRoot go in as the same object, the root cast to RelativeLayout. All twelve
      // looked-up children are non-null at this point.
      return new ActivityAcceptRecommendBinding((RelativeLayout) rootView, btnBack, commitBtn,
          rlRoot, edtOtherRemark, errorLayout, errorRequestRetry, llContent, llFindMailList,
          netErrorLayout, rlTitle, tvFillMailName, tvFindMailListName, tvOtherLengthLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
