/*
 * Wraps the create layout's view tree in a holder of direct, typed references. inflate builds the
 * tree from the layout resource, adds it to the parent by hand when asked, and hands the root to
 * bind. bind looks up 23 child views by id in a fixed order and passes them with the root to the
 * constructor, which only stores them in final fields. A missing view ends bind with a
 * NullPointerException naming the first absent id, so an instance returned by bind has every field
 * set. The holder keeps no other state and does no work after construction.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.ralvifen.local.chat.bon.timepicker.LetsBonTimePickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the create layout; every listed view is required and none may be absent.
 */
public final class ActivityCreateLetsbonBinding implements ViewBinding {
  /**
   * The same object that was given to bind, held narrowed to LinearLayout; getRoot returns this
   * field unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  /**
   * One of two time picker fields of the same custom type. bind finds the end picker before the
   * start picker, so for a layout lacking both, the error names end_time_picker.
   */
  @NonNull
  public final LetsBonTimePickerView endTimePicker;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flSelectLocation;

  @NonNull
  public final ShapeableImageView ivLocationPic;

  @NonNull
  public final LinearLayout llEndTimePicker;

  @NonNull
  public final LinearLayout llSelectLocationTip;

  @NonNull
  public final LinearLayout llStartTimePicker;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LetsBonTimePickerView startTimePicker;

  /**
   * A ScrollView located by id below the root, not the root itself, so rootView and svRoot are
   * separate objects.
   */
  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextView tvBonList;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEndDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIntroductionCount;

  @NonNull
  public final LinearLayout tvLocationFlag;

  @NonNull
  public final TextView tvStartDay;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Typed as plain View, the only field without a specific widget type, so callers get only View
   * methods on it without a cast.
   */
  @NonNull
  public final View vTimeSplit;

  /**
   * Stores each argument as given, with no null or type checks, so the non-null guarantee rests on
   * bind. Arguments are positional and many share a type: six LinearLayouts besides the root and
   * seven TextViews. Swapping two of the same type still compiles and would silently bind the
   * wrong views.
   */
  public ActivityCreateLetsbonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull LetsBonTimePickerView endTimePicker,
      @NonNull EditText etIntroduction, @NonNull EditText etTitle,
      @NonNull FrameLayout flSelectLocation, @NonNull ShapeableImageView ivLocationPic,
      @NonNull LinearLayout llEndTimePicker, @NonNull LinearLayout llSelectLocationTip,
      @NonNull LinearLayout llStartTimePicker, @NonNull LinearLayout llTimeEnd,
      @NonNull LinearLayout llTimeStart, @NonNull RelativeLayout rlTitle,
      @NonNull LetsBonTimePickerView startTimePicker, @NonNull ScrollView svRoot,
      @NonNull TextView tvBonList, @NonNull TextView tvCreate, @NonNull TextView tvEndDay,
      @NonNull TextView tvEndTime, @NonNull TextView tvIntroductionCount,
      @NonNull LinearLayout tvLocationFlag, @NonNull TextView tvStartDay,
      @NonNull TextView tvStartTime, @NonNull View vTimeSplit) {
    // Plain assignments in field order, with nothing wrapped, so each field is the exact view
    // object found in the tree.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.endTimePicker = endTimePicker;
    this.etIntroduction = etIntroduction;
    this.etTitle = etTitle;
    this.flSelectLocation = flSelectLocation;
    this.ivLocationPic = ivLocationPic;
    this.llEndTimePicker = llEndTimePicker;
    this.llSelectLocationTip = llSelectLocationTip;
    this.llStartTimePicker = llStartTimePicker;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.rlTitle = rlTitle;
    this.startTimePicker = startTimePicker;
    this.svRoot = svRoot;
    this.tvBonList = tvBonList;
    this.tvCreate = tvCreate;
    this.tvEndDay = tvEndDay;
    this.tvEndTime = tvEndTime;
    this.tvIntroductionCount = tvIntroductionCount;
    this.tvLocationFlag = tvLocationFlag;
    this.tvStartDay = tvStartDay;
    this.tvStartTime = tvStartTime;
    this.vTimeSplit = vTimeSplit;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   * It returns the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateLetsbonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is still passed to the inflater so that the root's XML layout
   * params are generated for that parent type, even though attaching is left to the next step.
   */
  @NonNull
  public static ActivityCreateLetsbonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_create_letsbon, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent or this throws NullPointerException.
      parent.addView(root);
    }
    // bind receives the inflated root in both branches, since addView leaves root unchanged. A
    // failed lookup here throws after the root may already have been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateLetsbonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out at the first missing view, keeping its id for the error
    int id;
    // Lookups run in field order and stop at the first null, so the error names only the first
    // missing id even if several are absent.
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; if an id repeats, the first match found in the tree is taken.
      id = R.id.btn_back;
      MaterialButton btnBack = (MaterialButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.end_time_picker;
      // Each cast assumes the view under this id has the declared type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      LetsBonTimePickerView endTimePicker = (LetsBonTimePickerView) rootView.findViewById(id);
      if (endTimePicker == null) {
        break missingId;
      }

      id = R.id.et_introduction;
      EditText etIntroduction = (EditText) rootView.findViewById(id);
      if (etIntroduction == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.fl_select_location;
      FrameLayout flSelectLocation = (FrameLayout) rootView.findViewById(id);
      if (flSelectLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_pic;
      ShapeableImageView ivLocationPic = (ShapeableImageView) rootView.findViewById(id);
      if (ivLocationPic == null) {
        break missingId;
      }

      // ll_end_time_picker is looked up before ll_start_time_picker, matching the end-then-start
      // order of the picker views. The ll_time_end and ll_time_start pair follows the same order.
      id = R.id.ll_end_time_picker;
      LinearLayout llEndTimePicker = (LinearLayout) rootView.findViewById(id);
      if (llEndTimePicker == null) {
        break missingId;
      }

      id = R.id.ll_select_location_tip;
      LinearLayout llSelectLocationTip = (LinearLayout) rootView.findViewById(id);
      if (llSelectLocationTip == null) {
        break missingId;
      }

      id = R.id.ll_start_time_picker;
      LinearLayout llStartTimePicker = (LinearLayout) rootView.findViewById(id);
      if (llStartTimePicker == null) {
        break missingId;
      }

      id = R.id.ll_time_end;
      LinearLayout llTimeEnd = (LinearLayout) rootView.findViewById(id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_time_start;
      LinearLayout llTimeStart = (LinearLayout) rootView.findViewById(id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.start_time_picker;
      LetsBonTimePickerView startTimePicker = (LetsBonTimePickerView) rootView.findViewById(id);
      if (startTimePicker == null) {
        break missingId;
      }

      id = R.id.sv_root;
      ScrollView svRoot = (ScrollView) rootView.findViewById(id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_bon_list;
      TextView tvBonList = (TextView) rootView.findViewById(id);
      if (tvBonList == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_end_day;
      TextView tvEndDay = (TextView) rootView.findViewById(id);
      if (tvEndDay == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_introduction_count;
      TextView tvIntroductionCount = (TextView) rootView.findViewById(id);
      if (tvIntroductionCount == null) {
        break missingId;
      }

      id = R.id.tv_location_flag;
      // The view under this id is held as a LinearLayout even though the field name suggests text;
      // the cast must match the layout.
      LinearLayout tvLocationFlag = (LinearLayout) rootView.findViewById(id);
      if (tvLocationFlag == null) {
        break missingId;
      }

      id = R.id.tv_start_day;
      TextView tvStartDay = (TextView) rootView.findViewById(id);
      if (tvStartDay == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.v_time_split;
      // No cast is needed here, so any view type under this id is accepted.
      View vTimeSplit = rootView.findViewById(id);
      if (vTimeSplit == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityCreateLetsbonBinding((LinearLayout) rootView, btnBack, endTimePicker,
          etIntroduction, etTitle, flSelectLocation, ivLocationPic, llEndTimePicker,
          llSelectLocationTip, llStartTimePicker, llTimeEnd, llTimeStart, rlTitle, startTimePicker,
          svRoot, tvBonList, tvCreate, tvEndDay, tvEndTime, tvIntroductionCount, tvLocationFlag,
          tvStartDay, tvStartTime, vTimeSplit);
    }
    // getResourceName throws if the id is not known to these resources, which would replace the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with et_title absent, id keeps R.id.et_title from its assignment, and the message
    // ends with that id's full resource name in package:id/et_title form. A failure in any of the
    // 23 lookups reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
