/*
 * Holds the shake pop-up layout's root LinearLayout, its OK button and seven edit fields, so
 * callers avoid repeated lookups. The inflate overloads build R.layout.layout_shake_pop and hand
 * the root to bind. bind looks up the eight children in a fixed order and either constructs the
 * binding or throws for the first id not found. Every field is final and set only by the
 * constructor.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootViewProvider;

public final class LayoutShakePopBinding implements RootViewProvider {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etEnlargeSpeed;

  @NonNull
  public final EditText etOneExtent;

  @NonNull
  public final EditText etOneSpeed;

  @NonNull
  public final EditText etThreeExtent;

  @NonNull
  public final EditText etThreeSpeed;

  @NonNull
  public final EditText etTwoExtent;

  @NonNull
  public final EditText etTwoSpeed;

  public LayoutShakePopBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etEnlargeSpeed, @NonNull EditText etOneExtent,
      @NonNull EditText etOneSpeed, @NonNull EditText etThreeExtent,
      @NonNull EditText etThreeSpeed, @NonNull EditText etTwoExtent,
      @NonNull EditText etTwoSpeed) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etEnlargeSpeed = etEnlargeSpeed;
    this.etOneExtent = etOneExtent;
    this.etOneSpeed = etOneSpeed;
    this.etThreeExtent = etThreeExtent;
    this.etThreeSpeed = etThreeSpeed;
    this.etTwoExtent = etTwoExtent;
    this.etTwoSpeed = etTwoSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShakePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShakePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind casts. When
    // attachToParent is true, that root is then appended to parent's children.
    View root = inflater.inflate(R.layout.layout_shake_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShakePopBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw with id still holding the failed lookup. For example, if et_one_speed is absent, the
    // first three lookups succeed, id is R.id.et_one_speed, and the message ends with its name in
    // package:id/et_one_speed form.
    missingId: {
      id = R.id.btn_ok;
      // findViewById searches rootView and its descendants. If the id belongs to a view that is
      // not a Button, the assignment throws ClassCastException before the null check is reached.
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_enlarge_speed;
      EditText etEnlargeSpeed = rootView.findViewById(id);
      if (etEnlargeSpeed == null) {
        break missingId;
      }

      id = R.id.et_one_extent;
      EditText etOneExtent = rootView.findViewById(id);
      if (etOneExtent == null) {
        break missingId;
      }

      id = R.id.et_one_speed;
      EditText etOneSpeed = rootView.findViewById(id);
      if (etOneSpeed == null) {
        break missingId;
      }

      id = R.id.et_three_extent;
      EditText etThreeExtent = rootView.findViewById(id);
      if (etThreeExtent == null) {
        break missingId;
      }

      id = R.id.et_three_speed;
      EditText etThreeSpeed = rootView.findViewById(id);
      if (etThreeSpeed == null) {
        break missingId;
      }

      id = R.id.et_two_extent;
      EditText etTwoExtent = rootView.findViewById(id);
      if (etTwoExtent == null) {
        break missingId;
      }

      id = R.id.et_two_speed;
      EditText etTwoSpeed = rootView.findViewById(id);
      if (etTwoSpeed == null) {
        break missingId;
      }

      return new LayoutShakePopBinding((LinearLayout) rootView, btnOk, etEnlargeSpeed, etOneExtent,
          etOneSpeed, etThreeExtent, etThreeSpeed, etTwoExtent, etTwoSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
