/*
 * Binds the activity_hour_status_detail layout, whose root must be a ConstraintLayout, to three
 * typed fields. inflate creates the tree and calls bind. bind finds an image view, a RecyclerView
 * and a text view by id, in that order, and either constructs the binding or throws, naming the
 * first id that was not found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityHourStatusDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvStatusList;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * No checks here; bind is the path that ensures every argument is non-null.
   */
  public ActivityHourStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvStatusList,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvStatusList = rvStatusList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHourStatusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHourStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams for the root here; the attach, if any, is done
    // by the addView below.
    View root = inflater.inflate(R.layout.activity_hour_status_detail, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent is not
    // allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHourStatusDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id always names the view being looked up, so a break leaves the missing view's id for the
      // exception below.
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_status_list;
      RecyclerView rvStatusList = rootView.findViewById(id);
      if (rvStatusList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast.
      return new ActivityHourStatusDetailBinding((ConstraintLayout) rootView, ivClose, rvStatusList,
          tvUserName);
    }
    // Runs only after a break; the resource name makes the message readable instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
