/*
 * Binds the verify-code widget layout, whose root is a LinearLayout, to typed references for its
 * code input, delete icon, countdown container, countdown text and send-code text. Callers get an
 * instance in one of two ways. They can call inflate, which builds the view tree from the layout
 * resource and hands it to bind, or they can call bind on a tree they already inflated. bind looks
 * up every child once and throws if any is absent, so every public field is non-null once an
 * instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class WidgetVerifyCodeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivVerifyDel;

  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvCodeCountdown;

  @NonNull
  public final TextView tvSendCode;

  private WidgetVerifyCodeEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etVerifyCode, @NonNull ImageView ivVerifyDel,
      @NonNull LinearLayout layoutCountdown, @NonNull TextView tvCodeCountdown,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.ivVerifyDel = ivVerifyDel;
    this.layoutCountdown = layoutCountdown;
    this.tvCodeCountdown = tvCodeCountdown;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetVerifyCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here
    // and the attach happens below. With attachToParent true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.widget_verify_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetVerifyCodeEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id naming the first child not
    // found, which the throw after the block reports. Reaching the return means all five were
    // found.
    missingId: {
      id = R.id.etVerifyCode;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.ivVerifyDel;
      ImageView ivVerifyDel = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyDel == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      LinearLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tvCodeCountdown;
      TextView tvCodeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCountdown == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new WidgetVerifyCodeEditBinding((LinearLayout) rootView, etVerifyCode, ivVerifyDel,
          layoutCountdown, tvCodeCountdown, tvSendCode);
    }
    // Converts the numeric ID into its resource name, in the form package:id/tvSendCode, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
