/*
 * Holds typed references to the views of the phone-number registration layout, so callers reach
 * them through fields instead of repeated lookups. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind finds each required child by id in a fixed
 * order and builds an instance only when all eighteen are found. The root must be a
 * ConstraintLayout, and it serves as both the private root returned by getRoot and the public
 * contentFragment field. Every field is final and is set once by the private constructor, so an
 * instance never changes after bind returns it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.R;
import com.rallenia.obteto.common.widget.ObtetoLoadingButton;
import com.rallenia.obteto.local.widget.VerifyEditText;

public final class FragmentPhoneNumberRegisterBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot. It is the same object as
   * contentFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObtetoLoadingButton btnGetPhoneCode;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return one object, and changes through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentFragment;

  @NonNull
  public final EditText edtInputPhoneNumber;

  @NonNull
  public final FrameLayout fragmentFrameLayout;

  @NonNull
  public final ConstraintLayout fragmentInputContainer;

  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final AppCompatImageView imgSelectorAreaCode;

  @NonNull
  public final LinearLayout llRegisterChooseAreaCode;

  @NonNull
  public final LinearLayout llVerificationCode;

  @NonNull
  public final TextView loginCodeChooseAreaCountry;

  @NonNull
  public final LottieAnimationView lottieAnimationView1;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final TextView registerChooseArea;

  @NonNull
  public final TextView registerChooseAreaNumber;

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
   * Private, so bind is the only way to build an instance, and every field has therefore been
   * found before construction. The arguments are stored unchanged.
   */
  private FragmentPhoneNumberRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObtetoLoadingButton btnGetPhoneCode, @NonNull ConstraintLayout contentFragment,
      @NonNull EditText edtInputPhoneNumber, @NonNull FrameLayout fragmentFrameLayout,
      @NonNull ConstraintLayout fragmentInputContainer, @NonNull AppCompatImageView imgClear,
      @NonNull AppCompatImageView imgSelectorAreaCode,
      @NonNull LinearLayout llRegisterChooseAreaCode, @NonNull LinearLayout llVerificationCode,
      @NonNull TextView loginCodeChooseAreaCountry, @NonNull LottieAnimationView lottieAnimationView1,
      @NonNull LottieAnimationView lottieAnimationView2, @NonNull TextView registerChooseArea,
      @NonNull TextView registerChooseAreaNumber, @NonNull TextView tvCountDown,
      @NonNull TextView tvInputNumber, @NonNull TextView tvNotReceived,
      @NonNull TextView tvSendToMobileTips, @NonNull VerifyEditText vetCode) {
    this.rootView = rootView;
    this.btnGetPhoneCode = btnGetPhoneCode;
    this.contentFragment = contentFragment;
    this.edtInputPhoneNumber = edtInputPhoneNumber;
    this.fragmentFrameLayout = fragmentFrameLayout;
    this.fragmentInputContainer = fragmentInputContainer;
    this.imgClear = imgClear;
    this.imgSelectorAreaCode = imgSelectorAreaCode;
    this.llRegisterChooseAreaCode = llRegisterChooseAreaCode;
    this.llVerificationCode = llVerificationCode;
    this.loginCodeChooseAreaCountry = loginCodeChooseAreaCountry;
    this.lottieAnimationView1 = lottieAnimationView1;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.registerChooseArea = registerChooseArea;
    this.registerChooseAreaNumber = registerChooseAreaNumber;
    this.tvCountDown = tvCountDown;
    this.tvInputNumber = tvInputNumber;
    this.tvNotReceived = tvNotReceived;
    this.tvSendToMobileTips = tvSendToMobileTips;
    this.vetCode = vetCode;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Callers that
   * need them use the three-argument overload.
   */
  @NonNull
  public static FragmentPhoneNumberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false, so the root receives layout
   * parameters built by that parent without being attached. It is then added by hand only when
   * attachToParent is true; in that case parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentPhoneNumberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_number_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any required id makes bind throw right after inflation, rather than failing
    // later at first use of the field.
    return bind(root);
  }

  /**
   * Precondition: rootView must be this layout's ConstraintLayout root. If the first lookup
   * succeeds but the root is another type, the cast that fills contentFragment throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentPhoneNumberRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is overwritten before each lookup, so when a break leaves the labeled block it still
    // names the view that was not found. For example, if tv_count_down is absent, the earlier
    // lookups succeeded and id equals R.id.tv_count_down when control reaches the exception.
    missingId: {
      id = R.id.btn_get_phone_code;
      // findChildViewById is generic, so a view that exists under this id but has another type
      // fails with ClassCastException at this assignment instead of taking the missing-view path.
      ObtetoLoadingButton btnGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneCode == null) {
        break missingId;
      }

      // Reuses the root for contentFragment with no lookup, so this step can never take the
      // missing-id break.
      ConstraintLayout contentFragment = (ConstraintLayout) rootView;

      id = R.id.edt_input_phone_number;
      EditText edtInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fragment_frame_layout;
      FrameLayout fragmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrameLayout == null) {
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

      id = R.id.img_selector_area_code;
      AppCompatImageView imgSelectorAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_register_choose_area_code;
      LinearLayout llRegisterChooseAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterChooseAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_verification_code;
      LinearLayout llVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerificationCode == null) {
        break missingId;
      }

      id = R.id.login_code_choose_area_country;
      TextView loginCodeChooseAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeChooseAreaCountry == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView1;
      LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView1 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView2;
      LottieAnimationView lottieAnimationView2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView2 == null) {
        break missingId;
      }

      id = R.id.register_choose_area;
      TextView registerChooseArea = ViewBindings.findChildViewById(rootView, id);
      if (registerChooseArea == null) {
        break missingId;
      }

      id = R.id.register_choose_area_number;
      TextView registerChooseAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerChooseAreaNumber == null) {
        break missingId;
      }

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

      // Reached only when all eighteen lookups returned non-null views. The root is cast again to
      // fill the private rootView field.
      return new FragmentPhoneNumberRegisterBinding((ConstraintLayout) rootView, btnGetPhoneCode,
          contentFragment, edtInputPhoneNumber, fragmentFrameLayout, fragmentInputContainer,
          imgClear, imgSelectorAreaCode, llRegisterChooseAreaCode, llVerificationCode,
          loginCodeChooseAreaCountry, lottieAnimationView1, lottieAnimationView2,
          registerChooseArea, registerChooseAreaNumber, tvCountDown, tvInputNumber, tvNotReceived,
          tvSendToMobileTips, vetCode);
    }
    // getResourceName returns the id's full name in package:type/entry form, so the tv_count_down
    // example yields a message ending in id/tv_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means bind never hands back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
