/*
 * Gives typed access to a login form rooted in a LinearLayout: two EditText fields, two clear
 * icons, an inner LinearLayout, a TextView for sending a code, and the root again under the name
 * phonePasswordLogin. Both inflate overloads pass the new tree to bind. bind resolves six children
 * by id in a fixed order and throws on the first that is missing, so a returned instance has every
 * field set.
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

public final class MailCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMailCode;

  @NonNull
  public final EditText edtMailLogin;

  @NonNull
  public final AppCompatImageView imgClear;

  /**
   * Typed as a plain ImageView while imgClear is an AppCompatImageView, so the two clear icons
   * come back with different static types.
   */
  @NonNull
  public final ImageView imgClearTwo;

  @NonNull
  public final LinearLayout llEmailLoginBg;

  /**
   * Refers to the same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout phonePasswordLogin;

  @NonNull
  public final TextView tvSendCode;

  private MailCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMailCode,
      @NonNull EditText edtMailLogin, @NonNull AppCompatImageView imgClear,
      @NonNull ImageView imgClearTwo, @NonNull LinearLayout llEmailLoginBg,
      @NonNull LinearLayout phonePasswordLogin, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.edtMailCode = edtMailCode;
    this.edtMailLogin = edtMailLogin;
    this.imgClear = imgClear;
    this.imgClearTwo = imgClearTwo;
    this.llEmailLoginBg = llEmailLoginBg;
    this.phonePasswordLogin = phonePasswordLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent supplies only layout params, and attaching depends
    // on attachToParent alone, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.mail_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailCodeLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view. If both
    // edt_mail_login and tv_send_code are absent, only edt_mail_login is reported.
    missingId: {
      id = R.id.edt_mail_code;
      EditText edtMailCode = ViewBindings.findChildViewById(rootView, id);
      if (edtMailCode == null) {
        break missingId;
      }

      id = R.id.edt_mail_login;
      EditText edtMailLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtMailLogin == null) {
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

      id = R.id.ll_email_login_bg;
      LinearLayout llEmailLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (llEmailLoginBg == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup. findChildViewById never matches rootView, and
      // this needs no null check because the cast either succeeds or throws ClassCastException.
      LinearLayout phonePasswordLogin = (LinearLayout) rootView;

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The same LinearLayout is passed twice, as the
      // root and as phonePasswordLogin.
      return new MailCodeLoginBinding((LinearLayout) rootView, edtMailCode, edtMailLogin, imgClear,
          imgClearTwo, llEmailLoginBg, phonePasswordLogin, tvSendCode);
    }
    // Converts the failing id to its package:type/entry name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
