/*
 * Wraps the activity_choose_birthday layout: a ConstraintLayout root with three EditTexts, three
 * ImageViews, two LinearLayoutCompat rows, an AppCompatImageView, two text views and two plain
 * views. inflate builds the tree and passes its root to bind, which looks up all thirteen children
 * by ID in a fixed order and stores them in one immutable binding. The first child not found ends
 * the lookups, skips construction and makes bind throw a NullPointerException carrying that ID's
 * resource name, so either every field is set or no binding exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityChooseBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class is accepted under the back ID.
   */
  @NonNull
  public final View back;

  @NonNull
  public final EditText edtBirthdayDate;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtSex;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClearName;

  @NonNull
  public final ImageView imgClearSex;

  @NonNull
  public final LinearLayoutCompat llBirthdayTitleText;

  @NonNull
  public final LinearLayoutCompat llCodeLoginTitle;

  /**
   * The view under this ID must be an AppCompatImageView or a subclass; any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView lottieAnimationView;

  @NonNull
  public final TextView next;

  @NonNull
  public final AppCompatTextView tvBirthdaySubtileText;

  @NonNull
  public final View vBg;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityChooseBirthdayBinding(@NonNull ConstraintLayout rootView, @NonNull View back,
      @NonNull EditText edtBirthdayDate, @NonNull EditText edtName, @NonNull EditText edtSex,
      @NonNull ImageView imgClear, @NonNull ImageView imgClearName,
      @NonNull ImageView imgClearSex, @NonNull LinearLayoutCompat llBirthdayTitleText,
      @NonNull LinearLayoutCompat llCodeLoginTitle,
      @NonNull AppCompatImageView lottieAnimationView, @NonNull TextView next,
      @NonNull AppCompatTextView tvBirthdaySubtileText, @NonNull View vBg) {
    this.rootView = rootView;
    this.back = back;
    this.edtBirthdayDate = edtBirthdayDate;
    this.edtName = edtName;
    this.edtSex = edtSex;
    this.imgClear = imgClear;
    this.imgClearName = imgClearName;
    this.imgClearSex = imgClearSex;
    this.llBirthdayTitleText = llBirthdayTitleText;
    this.llCodeLoginTitle = llCodeLoginTitle;
    this.lottieAnimationView = lottieAnimationView;
    this.next = next;
    this.tvBirthdaySubtileText = tvBirthdaySubtileText;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; attachment is done below by addView, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_choose_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBirthdayBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each break leaves the block with id still set to the ID that was just not found; for
    // example, if edt_name is absent, the lookups stop after back and edt_birthday_date succeed,
    // and the error names edt_name.
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edt_birthday_date;
      // The generic result is cast on assignment, so a view under this ID that is not an EditText
      // throws ClassCastException rather than being reported as missing.
      EditText edtBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (edtBirthdayDate == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_sex;
      EditText edtSex = ViewBindings.findChildViewById(rootView, id);
      if (edtSex == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear_name;
      ImageView imgClearName = ViewBindings.findChildViewById(rootView, id);
      if (imgClearName == null) {
        break missingId;
      }

      id = R.id.img_clear_sex;
      ImageView imgClearSex = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSex == null) {
        break missingId;
      }

      id = R.id.ll_birthday_title_text;
      LinearLayoutCompat llBirthdayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayTitleText == null) {
        break missingId;
      }

      id = R.id.ll_code_login_title;
      LinearLayoutCompat llCodeLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCodeLoginTitle == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      AppCompatImageView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_birthday_subtile_text;
      AppCompatTextView tvBirthdaySubtileText = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdaySubtileText == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast here, after all lookups succeed, so a root that is not a ConstraintLayout
      // fails only once every child has been found.
      return new ActivityChooseBirthdayBinding((ConstraintLayout) rootView, back, edtBirthdayDate,
          edtName, edtSex, imgClear, imgClearName, imgClearSex, llBirthdayTitleText,
          llCodeLoginTitle, lottieAnimationView, next, tvBirthdaySubtileText, vBg);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
