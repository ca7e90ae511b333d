/*
 * Binds the activity_nick_name layout: back and clear images, a next-step button, the nickname
 * input widget, title containers, an image view, a background view and an input ConstraintLayout.
 * inflate builds the tree and passes it to bind. bind takes the root itself as contentContainer
 * and finds the other nine views by id, throwing if one is absent. getRoot and contentContainer
 * return the same ConstraintLayout.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

/**
 * Ten public views plus the root are held as final fields. Two of them, contentContainer and
 * rootView, point to one object.
 */
public final class ActivityNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Declared as the app's LimitLengthEditView type, so the view with the edt_nickname id must be
   * that class or a subclass.
   */
  @NonNull
  public final LimitLengthEditView edtNickname;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ConstraintLayout llInput;

  @NonNull
  public final LinearLayoutCompat llNickNameTitle;

  @NonNull
  public final LinearLayoutCompat llNickNameTitleText;

  @NonNull
  public final AppCompatImageView lottieAnimationViewNickName;

  /**
   * Typed as plain View, so any widget with the v_bg id satisfies it.
   */
  @NonNull
  public final View vBg;

  /**
   * Reached only from bind, which passes the arguments in this exact order.
   */
  private ActivityNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Button btnNextStep, @NonNull ConstraintLayout contentContainer,
      @NonNull LimitLengthEditView edtNickname, @NonNull ImageView imgClear,
      @NonNull ConstraintLayout llInput, @NonNull LinearLayoutCompat llNickNameTitle,
      @NonNull LinearLayoutCompat llNickNameTitleText,
      @NonNull AppCompatImageView lottieAnimationViewNickName, @NonNull View vBg) {
    this.rootView = rootView;
    this.back = back;
    this.btnNextStep = btnNextStep;
    this.contentContainer = contentContainer;
    this.edtNickname = edtNickname;
    this.imgClear = imgClear;
    this.llInput = llInput;
    this.llNickNameTitle = llNickNameTitle;
    this.llNickNameTitleText = llNickNameTitleText;
    this.lottieAnimationViewNickName = lottieAnimationViewNickName;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root; parent, if given, only
    // supplies layout params. When attachToParent is true the root is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back, btn_next_step, edt_nickname, img_clear, ll_input, ll_nick_name_title,
   * ll_nick_name_title_text, lottieAnimationView_nickName and v_bg in that order. Missing
   * img_clear and v_bg together reports img_clear.
   */
  @NonNull
  public static ActivityNickNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger a break. id is left at btn_next_step until the next
      // assignment, which is harmless because no break happens here.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.edt_nickname;
      LimitLengthEditView edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ll_input;
      ConstraintLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.ll_nick_name_title;
      LinearLayoutCompat llNickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (llNickNameTitle == null) {
        break missingId;
      }

      id = R.id.ll_nick_name_title_text;
      LinearLayoutCompat llNickNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (llNickNameTitleText == null) {
        break missingId;
      }

      // The id must match the layout exactly, including its mixed camel and underscore form; the
      // view found must be an AppCompatImageView.
      id = R.id.lottieAnimationView_nickName;
      AppCompatImageView lottieAnimationViewNickName = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationViewNickName == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // This second cast of rootView matches the one for contentContainer, so both arguments are
      // the same instance.
      return new ActivityNickNameBinding((ConstraintLayout) rootView, back, btnNextStep,
          contentContainer, edtNickname, imgClear, llInput, llNickNameTitle, llNickNameTitleText,
          lottieAnimationViewNickName, vBg);
    }
    // id is whatever was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
