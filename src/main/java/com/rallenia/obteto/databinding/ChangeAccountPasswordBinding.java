/*
 * Holds typed references to the views of the change_account_password layout, whose root is a
 * ConstraintLayout. Callers get an instance in one of two ways: inflate builds the view tree from
 * the layout resource, and bind wraps a tree that already exists. Both ways end in bind, which is
 * the only caller of the private constructor. bind checks ten child ids in a fixed order and
 * either returns an instance with every field filled or throws, so every public field is non-null
 * once an instance exists.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ChangeAccountPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same View that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView binding;

  @NonNull
  public final Button btnGetPhoneCode;

  @NonNull
  public final TextView chooseAreaNumber;

  @NonNull
  public final EditText edtInputPhoneNumber;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgShowAreaDialog;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvInputNumber;

  /**
   * Private so that instances come only from bind, after each view has been found; no argument is
   * checked here.
   */
  private ChangeAccountPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView binding, @NonNull Button btnGetPhoneCode,
      @NonNull TextView chooseAreaNumber, @NonNull EditText edtInputPhoneNumber,
      @NonNull ImageView imgClear, @NonNull ImageView imgShowAreaDialog, @NonNull TextView name,
      @NonNull TextView text, @NonNull TextView tvInputNumber) {
    this.rootView = rootView;
    this.back = back;
    this.binding = binding;
    this.btnGetPhoneCode = btnGetPhoneCode;
    this.chooseAreaNumber = chooseAreaNumber;
    this.edtInputPhoneNumber = edtInputPhoneNumber;
    this.imgClear = imgClear;
    this.imgShowAreaDialog = imgShowAreaDialog;
    this.name = name;
    this.text = text;
    this.tvInputNumber = tvInputNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // parent and is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and, when asked, adds the root afterwards with addView;
    // the parent still supplies layout params during inflation. A true attachToParent needs a
    // non-null parent, or the addView call fails.
    View root = inflater.inflate(R.layout.change_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeAccountPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block knows which view was missing. Example: if back and binding are
    // found but btn_get_phone_code is not, the block exits with id equal to
    // R.id.btn_get_phone_code.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.binding;
      TextView binding = ViewBindings.findChildViewById(rootView, id);
      if (binding == null) {
        break missingId;
      }

      id = R.id.btn_get_phone_code;
      Button btnGetPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPhoneCode == null) {
        break missingId;
      }

      id = R.id.choose_area_number;
      TextView chooseAreaNumber = ViewBindings.findChildViewById(rootView, id);
      if (chooseAreaNumber == null) {
        break missingId;
      }

      id = R.id.edt_input_phone_number;
      EditText edtInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_show_area_dialog;
      ImageView imgShowAreaDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgShowAreaDialog == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_input_number;
      TextView tvInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a ConstraintLayout.
      return new ChangeAccountPasswordBinding((ConstraintLayout) rootView, back, binding,
          btnGetPhoneCode, chooseAreaNumber, edtInputPhoneNumber, imgClear, imgShowAreaDialog, name,
          text, tvInputNumber);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the view, for example ending in id/btn_get_phone_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
