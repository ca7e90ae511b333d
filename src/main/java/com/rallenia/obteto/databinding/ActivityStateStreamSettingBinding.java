/*
 * Maps the activity_state_stream_setting layout onto final fields: a back image, the rv_type_list
 * RecyclerView and two AppCompatTextViews, tv_finish and tv_visible_range_tips. inflate creates
 * the tree and defers to bind. bind resolves each id and stops at the first absent one; otherwise
 * it returns a binding whose fields are all non-null. getRoot returns the ConstraintLayout root.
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

public final class ActivityStateStreamSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final AppCompatTextView tvFinish;

  @NonNull
  public final AppCompatTextView tvVisibleRangeTips;

  public ActivityStateStreamSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull RecyclerView rvTypeList,
      @NonNull AppCompatTextView tvFinish, @NonNull AppCompatTextView tvVisibleRangeTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvTypeList = rvTypeList;
    this.tvFinish = tvFinish;
    this.tvVisibleRangeTips = tvVisibleRangeTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStateStreamSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStateStreamSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only guides the creation of layout params. Attaching is left to the explicit
    // addView, so the inflater returns the inflated root rather than the parent and bind always
    // receives that root.
    View root = inflater.inflate(R.layout.activity_state_stream_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStateStreamSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. With
    // rv_type_list absent, the message names rv_type_list and tv_finish is never looked up.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = rootView.findViewById(id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      AppCompatTextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_visible_range_tips;
      AppCompatTextView tvVisibleRangeTips = rootView.findViewById(id);
      if (tvVisibleRangeTips == null) {
        break missingId;
      }

      return new ActivityStateStreamSettingBinding((ConstraintLayout) rootView, btnBack, rvTypeList,
          tvFinish, tvVisibleRangeTips);
    }
    // Resolving the name uses the root's resources, and the NullPointerException carries that name
    // so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
