/*
 * Holds typed references to the views of the fragment_mail_register layout, which has a
 * RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind, or
 * a caller can call bind directly on a root that is already inflated. bind looks up thirteen child
 * views by id and throws if any is missing. The constructor is private and only bind calls it, so
 * every public field of an instance is non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.ObtetoLoadingButton;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.local.widget.VerifyEditText;

public final class FragmentMailRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind stores this same object in the public
   * rootView field as well.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ObtetoLoadingButton btnGetMailCodeRegister;

  @NonNull
  public final ConstraintLayout contentFragment;

  @NonNull
  public final EditText edtInputMailRegister;

  @NonNull
  public final ConstraintLayout fragmentInputContainer;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimationView1;

  @NonNull
  public final RecycleLottieAnimatorView lottieAnimationView2;

  /**
   * Same RelativeLayout instance as rootView_, because bind passes its cast root for both
   * constructor arguments. It is not a separate child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInputNumber;

  @NonNull
  public final TextView tvNotReceived;

  @NonNull
  public final TextView tvSendToMobileTips;

  @NonNull
  public final VerifyEditText vetCode;

  /**
   * Only stores references. All checks happen in bind before this runs, which is why every
   * parameter can be non-null.
   */
  private FragmentMailRegisterBinding(@NonNull RelativeLayout rootView_,
      @NonNull ObtetoLoadingButton btnGetMailCodeRegister, @NonNull ConstraintLayout contentFragment,
      @NonNull EditText edtInputMailRegister, @NonNull ConstraintLayout fragmentInputContainer,
      @NonNull AppCompatImageView imgClear, @NonNull LinearLayout llVerificationCode,
      @NonNull RecycleLottieAnimatorView lottieAnimationView1,
      @NonNull RecycleLottieAnimatorView lottieAnimationView2, @NonNull RelativeLayout rootView,
      @NonNull TextView tvCountDown, @NonNull TextView tvInputNumber, @NonNull TextView tvNotReceived,
      @NonNull TextView tvSendToMobileTips, @NonNull VerifyEditText vetCode) {
    this.rootView_ = rootView_;
    this.btnGetMailCodeRegister = btnGetMailCodeRegister;
    this.contentFragment = contentFragment;
    this.edtInputMailRegister = edtInputMailRegister;
    this.fragmentInputContainer = fragmentInputContainer;
    this.imgClear = imgClear;
    this.llVerificationCode = llVerificationCode;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.rootView = rootView;
    this.tvCountDown = tvCountDown;
    this.tvInputNumber = tvInputNumber;
    this.tvNotReceived = tvNotReceived;
    this.tvSendToMobileTips = tvSendToMobileTips;
    this.vetCode = vetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentMailRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent and the parent only supplies layout params. Attaching happens separately through
    // addView, before bind checks the children.
    View root = inflater.inflate(R.layout.fragment_mail_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id whose lookup returned
    // null. Checks run in a fixed order: if img_clear and tv_count_down are both absent, the error
    // names img_clear.
    missingId: {
      id = R.id.btn_get_mail_code_register;
      // findChildViewById returns null, rather than throwing, when no view carries the id. That
      // null is what routes each check to the shared error path.
      ObtetoLoadingButton btnGetMailCodeRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnGetMailCodeRegister == null) {
        break missingId;
      }

      id = R.id.content_fragment;
      ConstraintLayout contentFragment = ViewBindings.findChildViewById(rootView, id);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.edt_input_mail_register;
      EditText edtInputMailRegister = ViewBindings.findChildViewById(rootView, id);
      if (edtInputMailRegister == null) {
        break missingId;
      }

      id = R.id.fragment_input_container;
      ConstraintLayout fragmentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInputContainer == null) {
        break missingId;
      }

      id = R.id.img_clear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView1;
      RecycleLottieAnimatorView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      RecycleLottieAnimatorView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, which throws ClassCastException if the
      // layout root is not a RelativeLayout. Because the cast follows the first eight lookups, a
      // missing child among those is reported before a wrong root type.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_input_number;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      id = R.id.tv_not_received;
      TextView tvNotReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceived == null) {
        break missingId;
      }

      id = R.id.tv_send_to_mobile_tips;
      TextView tvSendToMobileTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToMobileTips == null) {
        break missingId;
      }

      id = R.id.vet_code;
      VerifyEditText vetCode = ViewBindings.findChildViewById(rootView, id);
      if (vetCode == null) {
        break missingId;
      }

      return new FragmentMailRegisterBinding(rootView_, btnGetMailCodeRegister, contentFragment,
          edtInputMailRegister, fragmentInputContainer, imgClear, llVerificationCode,
          lottieAnimationView1, lottieAnimationView2, rootView_, tvCountDown, tvInputNumber,
          tvNotReceived, tvSendToMobileTips, vetCode);
    }
    // getResourceName turns the int id into its package:type/entry form, such as
    // com.rallenia.obteto:id/img_clear, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
