/*
 * Binds the activity_imagepicker layout, whose root must be a RelativeLayout, to seven typed
 * fields. inflate builds the tree and passes it to bind. bind finds six views by id in a fixed
 * order and reuses the root itself for rootContent. A missing view ends bind with an exception
 * naming its id; otherwise the constructor receives all views at once.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityImagepickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActionBarTitleArrow;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final LinearLayout llActionBarTitle;

  /**
   * Same object as rootView. bind does not look this view up by id but casts the root to fill it,
   * so both fields always refer to one view.
   */
  @NonNull
  public final RelativeLayout rootContent;

  @NonNull
  public final RecyclerView rvMainImages;

  @NonNull
  public final ImageView tvActionBarBack;

  @NonNull
  public final TextView tvActionBarTitle;

  /**
   * Stores the arguments unchecked; a binding made through bind has rootContent identical to
   * rootView.
   */
  public ActivityImagepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActionBarTitleArrow, @NonNull RelativeLayout layoutActionBar,
      @NonNull LinearLayout llActionBarTitle, @NonNull RelativeLayout rootContent,
      @NonNull RecyclerView rvMainImages, @NonNull ImageView tvActionBarBack,
      @NonNull TextView tvActionBarTitle) {
    this.rootView = rootView;
    this.ivActionBarTitleArrow = ivActionBarTitleArrow;
    this.layoutActionBar = layoutActionBar;
    this.llActionBarTitle = llActionBarTitle;
    this.rootContent = rootContent;
    this.rvMainImages = rvMainImages;
    this.tvActionBarBack = tvActionBarBack;
    this.tvActionBarTitle = tvActionBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the explicit addView below; a non-null parent still provides
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_imagepicker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagepickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so a break exits with the id of the first view that
      // returned null.
      id = R.id.iv_actionBar_title_arrow;
      ImageView ivActionBarTitleArrow = rootView.findViewById(id);
      if (ivActionBarTitleArrow == null) {
        break missingId;
      }

      id = R.id.layout_actionBar;
      RelativeLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.ll_actionBar_title;
      LinearLayout llActionBarTitle = rootView.findViewById(id);
      if (llActionBarTitle == null) {
        break missingId;
      }

      // Uses the root directly and skips findViewById, so no id is set and this step can never
      // trigger the missing-view exception, only a ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout rootContent = (RelativeLayout) rootView;

      id = R.id.rv_main_images;
      RecyclerView rvMainImages = rootView.findViewById(id);
      if (rvMainImages == null) {
        break missingId;
      }

      id = R.id.tv_actionBar_back;
      ImageView tvActionBarBack = rootView.findViewById(id);
      if (tvActionBarBack == null) {
        break missingId;
      }

      id = R.id.tv_actionBar_title;
      TextView tvActionBarTitle = rootView.findViewById(id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      // rootView and rootContent are passed as the same cast root object.
      return new ActivityImagepickerBinding((RelativeLayout) rootView, ivActionBarTitleArrow,
          layoutActionBar, llActionBarTitle, rootContent, rvMainImages, tvActionBarBack,
          tvActionBarTitle);
    }
    // Reached only via a break; the numeric id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
