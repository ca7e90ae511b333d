/*
 * Keeps typed references to the views of the mail_password_login layout. Both inflate overloads
 * inflate the layout and hand its root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up two EditText fields, two ImageViews and an inner LinearLayout by id and
 * throws if one is absent, so a returned instance holds no null views.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class MailPasswordLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also stores this same view object in mailPasswordLogin.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtLogin;

  @NonNull
  public final EditText edtMailPassword;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClearSecond;

  @NonNull
  public final LinearLayout llEditLogin;

  @NonNull
  public final LinearLayout mailPasswordLogin;

  private MailPasswordLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edtLogin,
      @NonNull EditText edtMailPassword, @NonNull ImageView imgClear,
      @NonNull ImageView imgClearSecond, @NonNull LinearLayout llEditLogin,
      @NonNull LinearLayout mailPasswordLogin) {
    this.rootView = rootView;
    this.edtLogin = edtLogin;
    this.edtMailPassword = edtMailPassword;
    this.imgClear = imgClear;
    this.imgClearSecond = imgClearSecond;
    this.llEditLogin = llEditLogin;
    this.mailPasswordLogin = mailPasswordLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs, while a non-null parent still supplies layout params. Attaching is done by addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mail_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailPasswordLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view: with edt_login
    // found but edt_mail_password absent, the message names edt_mail_password.
    missingId: {
      id = R.id.edt_login;
      EditText edtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtLogin == null) {
        break missingId;
      }

      id = R.id.edt_mail_password;
      EditText edtMailPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtMailPassword == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_clear_second;
      ImageView imgClearSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSecond == null) {
        break missingId;
      }

      id = R.id.ll_edit_login;
      LinearLayout llEditLogin = ViewBindings.findChildViewById(rootView, id);
      if (llEditLogin == null) {
        break missingId;
      }

      // This is the root itself; the cast throws ClassCastException when rootView is not a
      // LinearLayout.
      LinearLayout mailPasswordLogin = (LinearLayout) rootView;

      return new MailPasswordLoginBinding((LinearLayout) rootView, edtLogin, edtMailPassword,
          imgClear, imgClearSecond, llEditLogin, mailPasswordLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
