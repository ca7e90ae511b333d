/*
 * Wraps the phone_number_code_login layout, whose root is a LinearLayout, and exposes that root
 * and its child views through final fields. bind looks up ten children by id in a fixed order and
 * takes the root itself for phonePasswordLogin. It then hands everything to the private
 * constructor, and both inflate overloads end in bind. If any lookup returns null, bind throws and
 * names that id, so an instance only ever holds found views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class PhoneNumberCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseAreaNumberSign;

  @NonNull
  public final EditText edtLogin;

  @NonNull
  public final EditText edtPhoneCode;

  /**
   * Declared as AppCompatImageView while imgClearTwo is a plain ImageView; each lookup's
   * assignment checks the found view against its own declared class and throws ClassCastException
   * on a mismatch.
   */
  @NonNull
  public final AppCompatImageView imgClear;

  @NonNull
  public final ImageView imgClearTwo;

  @NonNull
  public final AppCompatImageView imgSelectorAreaCode;

  @NonNull
  public final LinearLayout llCodeLoginAreaNumber;

  @NonNull
  public final TextView loginCodeChooseAreaCountry;

  @NonNull
  public final TextView loginCodeChooseAreaNumber;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns, rather than a child; it
   * is never looked up by id.
   */
  @NonNull
  public final LinearLayout phonePasswordLogin;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Inflates with no parent and does not attach, leaving the root without container layout params.
   */
  @NonNull
  public static PhoneNumberCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only shapes the layout params, and attaching is done by
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.phone_number_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private PhoneNumberCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseAreaNumberSign, @NonNull EditText edtLogin,
      @NonNull EditText edtPhoneCode, @NonNull AppCompatImageView imgClear,
      @NonNull ImageView imgClearTwo, @NonNull AppCompatImageView imgSelectorAreaCode,
      @NonNull LinearLayout llCodeLoginAreaNumber, @NonNull TextView loginCodeChooseAreaCountry,
      @NonNull TextView loginCodeChooseAreaNumber, @NonNull LinearLayout phonePasswordLogin,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.chooseAreaNumberSign = chooseAreaNumberSign;
    this.edtLogin = edtLogin;
    this.edtPhoneCode = edtPhoneCode;
    this.imgClear = imgClear;
    this.imgClearTwo = imgClearTwo;
    this.imgSelectorAreaCode = imgSelectorAreaCode;
    this.llCodeLoginAreaNumber = llCodeLoginAreaNumber;
    this.loginCodeChooseAreaCountry = loginCodeChooseAreaCountry;
    this.loginCodeChooseAreaNumber = loginCodeChooseAreaNumber;
    this.phonePasswordLogin = phonePasswordLogin;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static PhoneNumberCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first missing view. If
    // both edt_login and tv_send_code are absent, edt_login is the one reported, because it comes
    // earlier in the order.
    missingId: {
      id = R.id.choose_area_number_sign;
      TextView chooseAreaNumberSign = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaNumberSign == null) {
        break missingId;
      }

      id = R.id.edt_login;
      EditText edtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtLogin == null) {
        break missingId;
      }

      id = R.id.edt_phone_code;
      EditText edtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneCode == null) {
        break missingId;
      }

      id = R.id.img_clear;
      AppCompatImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear_two;
      ImageView imgClearTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgClearTwo == null) {
        break missingId;
      }

      id = R.id.img_selector_area_code;
      AppCompatImageView imgSelectorAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectorAreaCode == null) {
        break missingId;
      }

      id = R.id.ll_code_login_area_number;
      LinearLayout llCodeLoginAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCodeLoginAreaNumber == null) {
        break missingId;
      }

      id = R.id.login_code_choose_area_country;
      TextView loginCodeChooseAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeChooseAreaCountry == null) {
        break missingId;
      }

      id = R.id.login_code_choose_area_number;
      TextView loginCodeChooseAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeChooseAreaNumber == null) {
        break missingId;
      }

      // No lookup and no null check here, since the value is the root cast to LinearLayout. This
      // step cannot take the missing-id path, though a root of another class throws
      // ClassCastException. Where it sits among the lookups does not change which id is reported.
      LinearLayout phonePasswordLogin = (LinearLayout) rootView;

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; both casts yield the same object, so
      // rootView and phonePasswordLogin are always identical.
      return new PhoneNumberCodeLoginBinding((LinearLayout) rootView, chooseAreaNumberSign, edtLogin,
          edtPhoneCode, imgClear, imgClearTwo, imgSelectorAreaCode, llCodeLoginAreaNumber,
          loginCodeChooseAreaCountry, loginCodeChooseAreaNumber, phonePasswordLogin, tvSendCode);
    }
    // Reached only through a break; the resource name of id goes into the message, so the
    // exception names the exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
