/*
 * Binds the end-time editing layout: a custom EventTimePickerView, three choices named 3, 7 and
 * auto, each with a selection image and a container, text views for 3 and 7 only, two titles, a
 * duration description and a plain View named viewLine. inflate creates the tree from its layout
 * resource and passes it to bind. bind looks up fourteen ids in order and throws on the first
 * missing one. root and container are the same RelativeLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.unity.dialog.event.EventTimePickerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

/**
 * 事件编辑处 自定义结束时间
 */

public final class FragmentEventEditEndTimeBinding implements ViewBinding {
  public final RelativeLayout root;

  public final EventTimePickerView eventTimePicker;

  public final AppCompatImageView ivBack;

  public final AppCompatImageView ivTimeSelect3;

  public final AppCompatImageView ivTimeSelect7;

  public final AppCompatImageView ivTimeSelectAuto;

  public final RelativeLayout rlEndTime3;

  public final RelativeLayout rlEndTime7;

  /**
   * A LinearLayout, while rlEndTime3 and rlEndTime7 are RelativeLayouts; bind throws
   * ClassCastException if rl_end_time_auto has another type.
   */
  public final LinearLayout rlEndTimeAuto;

  public final RelativeLayout container;

  public final TextView tvEventDurationDes;

  public final TextView tvTimeSelect3;

  public final TextView tvTimeSelect7;

  public final TextView tvTitle;

  public final TextView tvTitleSub;

  /**
   * Typed as plain View, so any view type under view_line satisfies the lookup.
   */
  public final View viewLine;

  public FragmentEventEditEndTimeBinding(RelativeLayout root,
      EventTimePickerView eventTimePicker, AppCompatImageView ivBack,
      AppCompatImageView ivTimeSelect3, AppCompatImageView ivTimeSelect7,
      AppCompatImageView ivTimeSelectAuto, RelativeLayout rlEndTime3,
      RelativeLayout rlEndTime7, LinearLayout rlEndTimeAuto,
      RelativeLayout container, TextView tvEventDurationDes,
      TextView tvTimeSelect3, TextView tvTimeSelect7, TextView tvTitle,
      TextView tvTitleSub, View viewLine) {
    this.root = root;
    this.eventTimePicker = eventTimePicker;
    this.ivBack = ivBack;
    this.ivTimeSelect3 = ivTimeSelect3;
    this.ivTimeSelect7 = ivTimeSelect7;
    this.ivTimeSelectAuto = ivTimeSelectAuto;
    this.rlEndTime3 = rlEndTime3;
    this.rlEndTime7 = rlEndTime7;
    this.rlEndTimeAuto = rlEndTimeAuto;
    this.container = container;
    this.tvEventDurationDes = tvEventDurationDes;
    this.tvTimeSelect3 = tvTimeSelect3;
    this.tvTimeSelect7 = tvTimeSelect7;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.viewLine = viewLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static FragmentEventEditEndTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEventEditEndTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation: parent only provides layout params, and the addView below attaches the
    // root, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_edit_end_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEventEditEndTimeBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The custom picker is checked first, so a layout missing it fails before any other lookup,
      // and the message names event_time_picker.
      id = R.id.event_time_picker;
      EventTimePickerView eventTimePicker = rootView.findViewById(id);
      if (eventTimePicker == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // These ids mix camel case with underscores; the field names drop the underscore, so
      // ivTimeSelect3 comes from R.id.ivTimeSelect_3 and tvTimeSelect7 from R.id.tvTimeSelect_7.
      id = R.id.ivTimeSelect_3;
      AppCompatImageView ivTimeSelect3 = rootView.findViewById(id);
      if (ivTimeSelect3 == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect_7;
      AppCompatImageView ivTimeSelect7 = rootView.findViewById(id);
      if (ivTimeSelect7 == null) {
        break missingId;
      }

      id = R.id.ivTimeSelect_auto;
      AppCompatImageView ivTimeSelectAuto = rootView.findViewById(id);
      if (ivTimeSelectAuto == null) {
        break missingId;
      }

      id = R.id.rl_end_time_3;
      RelativeLayout rlEndTime3 = rootView.findViewById(id);
      if (rlEndTime3 == null) {
        break missingId;
      }

      id = R.id.rl_end_time_7;
      RelativeLayout rlEndTime7 = rootView.findViewById(id);
      if (rlEndTime7 == null) {
        break missingId;
      }

      id = R.id.rl_end_time_auto;
      LinearLayout rlEndTimeAuto = rootView.findViewById(id);
      if (rlEndTimeAuto == null) {
        break missingId;
      }

      // Cast after the three choice containers and before the text lookups; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_event_duration_des;
      TextView tvEventDurationDes = rootView.findViewById(id);
      if (tvEventDurationDes == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect_3;
      TextView tvTimeSelect3 = rootView.findViewById(id);
      if (tvTimeSelect3 == null) {
        break missingId;
      }

      id = R.id.tvTimeSelect_7;
      TextView tvTimeSelect7 = rootView.findViewById(id);
      if (tvTimeSelect7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = rootView.findViewById(id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // Last lookup: a layout lacking only view_line passes thirteen checks, then throws with a
      // name ending in id/view_line.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Several arguments share a type, like the three selection images, so the order must match
      // the constructor or views are bound to the wrong fields.
      return new FragmentEventEditEndTimeBinding((RelativeLayout) rootView, eventTimePicker, ivBack,
          ivTimeSelect3, ivTimeSelect7, ivTimeSelectAuto, rlEndTime3, rlEndTime7, rlEndTimeAuto,
          container, tvEventDurationDes, tvTimeSelect3, tvTimeSelect7, tvTitle, tvTitleSub,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
