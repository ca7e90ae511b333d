/*
 * Wraps the phone_number_password_login layout, whose root is a LinearLayout, and exposes that
 * root and its child views through final fields. bind looks up nine children by id in a fixed
 * order, then takes the root itself for phonePasswordLogin. Everything goes to the private
 * constructor, and both inflate overloads end in bind. A null lookup sends bind to a single throw
 * that names the missing id. This layout has edtPhonePassword where the code-login binding has
 * edtPhoneCode, and it has no tvSendCode.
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

public final class PhoneNumberPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseAreaNumberSign;

  @NonNull
  public final EditText edtLogin;

  @NonNull
  public final EditText edtPhonePassword;

  /**
   * Declared as plain ImageView, so any ImageView subclass found under img_clear passes the
   * assignment in bind.
   */
  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClearTwo;

  @NonNull
  public final AppCompatImageView imgSelectorAreaCode;

  @NonNull
  public final LinearLayout llPasswordLoginAreaNumber;

  @NonNull
  public final TextView loginPasswordChooseAreaCountry;

  @NonNull
  public final TextView loginPasswordChooseAreaNumber;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns, and is not looked up
   * by id.
   */
  @NonNull
  public final LinearLayout phonePasswordLogin;

  /**
   * Inflates with no parent and does not attach; the root has no container layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static PhoneNumberPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the same root reaches bind in both cases, and addView attaches it
    // only when asked. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.phone_number_password_login, parent, false);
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

  private PhoneNumberPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseAreaNumberSign, @NonNull EditText edtLogin,
      @NonNull EditText edtPhonePassword, @NonNull ImageView imgClear,
      @NonNull ImageView imgClearTwo, @NonNull AppCompatImageView imgSelectorAreaCode,
      @NonNull LinearLayout llPasswordLoginAreaNumber,
      @NonNull TextView loginPasswordChooseAreaCountry,
      @NonNull TextView loginPasswordChooseAreaNumber, @NonNull LinearLayout phonePasswordLogin) {
    this.rootView = rootView;
    this.chooseAreaNumberSign = chooseAreaNumberSign;
    this.edtLogin = edtLogin;
    this.edtPhonePassword = edtPhonePassword;
    this.imgClear = imgClear;
    this.imgClearTwo = imgClearTwo;
    this.imgSelectorAreaCode = imgSelectorAreaCode;
    this.llPasswordLoginAreaNumber = llPasswordLoginAreaNumber;
    this.loginPasswordChooseAreaCountry = loginPasswordChooseAreaCountry;
    this.loginPasswordChooseAreaNumber = loginPasswordChooseAreaNumber;
    this.phonePasswordLogin = phonePasswordLogin;
  }

  @NonNull
  public static PhoneNumberPasswordLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the first view not found. If
    // img_clear and login_password_choose_area_number are both missing, img_clear is reported,
    // since it is checked earlier.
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

      id = R.id.edt_phone_password;
      EditText edtPhonePassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPhonePassword == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_password_login_area_number;
      LinearLayout llPasswordLoginAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordLoginAreaNumber == null) {
        break missingId;
      }

      id = R.id.login_password_choose_area_country;
      TextView loginPasswordChooseAreaCountry = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordChooseAreaCountry == null) {
        break missingId;
      }

      id = R.id.login_password_choose_area_number;
      TextView loginPasswordChooseAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordChooseAreaNumber == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. It does no lookup, just the cast of the root,
      // which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout phonePasswordLogin = (LinearLayout) rootView;

      // rootView is cast again for the rootView field, so rootView and phonePasswordLogin always
      // hold the same object.
      return new PhoneNumberPasswordLoginBinding((LinearLayout) rootView, chooseAreaNumberSign,
          edtLogin, edtPhonePassword, imgClear, imgClearTwo, imgSelectorAreaCode,
          llPasswordLoginAreaNumber, loginPasswordChooseAreaCountry, loginPasswordChooseAreaNumber,
          phonePasswordLogin);
    }
    // Reached only through a break; getResourceName turns id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
