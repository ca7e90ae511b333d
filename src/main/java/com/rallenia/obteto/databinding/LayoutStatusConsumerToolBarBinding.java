/*
 * Holds typed references to the views of the layout_status_consumer_tool_bar layout, so callers
 * reach them without repeated lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up twelve child ids in a fixed order and builds the
 * object only when all twelve are found. The first absent id ends the lookup and is reported by
 * its resource name in a NullPointerException, so a binding returned by bind never holds a null
 * field. The fields are final and are set once, in the constructor.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutStatusConsumerToolBarBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout there; a layout whose root is another type
   * throws ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivShareBtn;

  @NonNull
  public final FrameLayout flProfile;

  /**
   * Declared as RecycleLottieAnimatorView, so the view found under iv_24h_icon must be that class:
   * the result of findViewById is cast on assignment in bind, and a mismatch throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RecycleLottieAnimatorView iv24hIcon;

  @NonNull
  public final AppCompatImageView iv24hRightArrow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final AppCompatImageView ivUserSpaceUpdate;

  @NonNull
  public final LinearLayout ll24hStatus;

  @NonNull
  public final LinearLayout llStatusDesc;

  @NonNull
  public final TextView tv24h;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Stores the given references as they are, without checking them; bind is the path that confirms
   * each one was found first.
   */
  public LayoutStatusConsumerToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivShareBtn, @NonNull FrameLayout flProfile,
      @NonNull RecycleLottieAnimatorView iv24hIcon, @NonNull AppCompatImageView iv24hRightArrow,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivProfile,
      @NonNull AppCompatImageView ivUserSpaceUpdate, @NonNull LinearLayout ll24hStatus,
      @NonNull LinearLayout llStatusDesc, @NonNull TextView tv24h, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.acivShareBtn = acivShareBtn;
    this.flProfile = flProfile;
    this.iv24hIcon = iv24hIcon;
    this.iv24hRightArrow = iv24hRightArrow;
    this.ivClose = ivClose;
    this.ivProfile = ivProfile;
    this.ivUserSpaceUpdate = ivUserSpaceUpdate;
    this.ll24hStatus = ll24hStatus;
    this.llStatusDesc = llStatusDesc;
    this.tv24h = tv24h;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusConsumerToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusConsumerToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while leaving the adding to the next step; attachToParent true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.layout_status_consumer_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusConsumerToolBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id in id first, so breaking out leaves id naming the view that was
    // not found, and the lookups after it never run. For example, if aciv_share_btn is found but
    // fl_profile is absent, the second check breaks and the message names fl_profile, even if
    // later ids are also missing.
    missingId: {
      id = R.id.aciv_share_btn;
      AppCompatImageView acivShareBtn = rootView.findViewById(id);
      if (acivShareBtn == null) {
        break missingId;
      }

      id = R.id.fl_profile;
      FrameLayout flProfile = rootView.findViewById(id);
      if (flProfile == null) {
        break missingId;
      }

      id = R.id.iv_24h_icon;
      RecycleLottieAnimatorView iv24hIcon = rootView.findViewById(id);
      if (iv24hIcon == null) {
        break missingId;
      }

      id = R.id.iv_24h_right_arrow;
      AppCompatImageView iv24hRightArrow = rootView.findViewById(id);
      if (iv24hRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      RoundedImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.iv_user_space_update;
      AppCompatImageView ivUserSpaceUpdate = rootView.findViewById(id);
      if (ivUserSpaceUpdate == null) {
        break missingId;
      }

      id = R.id.ll_24h_status;
      LinearLayout ll24hStatus = rootView.findViewById(id);
      if (ll24hStatus == null) {
        break missingId;
      }

      id = R.id.ll_status_desc;
      LinearLayout llStatusDesc = rootView.findViewById(id);
      if (llStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_24h;
      TextView tv24h = rootView.findViewById(id);
      if (tv24h == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new LayoutStatusConsumerToolBarBinding((ConstraintLayout) rootView, acivShareBtn,
          flProfile, iv24hIcon, iv24hRightArrow, ivClose, ivProfile, ivUserSpaceUpdate,
          ll24hStatus, llStatusDesc, tv24h, tvTitle, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
