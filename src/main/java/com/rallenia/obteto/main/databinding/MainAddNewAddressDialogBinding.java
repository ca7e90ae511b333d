/*
 * Wraps the view tree of R.layout.main_add_new_address_dialog in an object whose public final
 * fields point at its seventeen identified children, so callers reach widgets without their own
 * lookups. Either inflate overload builds the tree and hands its root to bind, which finds every
 * child by id and calls the private constructor only when all are present. If a child is absent,
 * bind throws a NullPointerException naming its resource. A child of the wrong class, or a root
 * that is not a ConstraintLayout, causes a ClassCastException instead.
 */
package com.rallenia.obteto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.main.R;
import com.rallenia.obteto.main.widget.ClearEditText;

/**
 * Instances come only from bind, so every field holds a view already found under the same root,
 * and getRoot and the public fields share that one tree.
 */
public final class MainAddNewAddressDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ConstraintLayout constraintTop;

  @NonNull
  public final TextView etUserLocation;

  /**
   * This type comes from this module's widget package. bind requires the view with this id to be a
   * ClearEditText or a subclass, and the same holds for etUserMobile and etUserName.
   */
  @NonNull
  public final ClearEditText etUserMark;

  @NonNull
  public final ClearEditText etUserMobile;

  @NonNull
  public final ClearEditText etUserName;

  @NonNull
  public final LinearLayout flUserLocation;

  @NonNull
  public final AppCompatTextView leftContact;

  @NonNull
  public final AppCompatTextView leftLocation;

  @NonNull
  public final AppCompatTextView leftMark;

  @NonNull
  public final AppCompatTextView leftMobile;

  @NonNull
  public final ConstraintLayout row0;

  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only stores the references; the null checks happen in bind before this runs, which is why the
   * constructor can stay private.
   */
  private MainAddNewAddressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnSubmit,
      @NonNull ConstraintLayout constraintTop, @NonNull TextView etUserLocation,
      @NonNull ClearEditText etUserMark, @NonNull ClearEditText etUserMobile,
      @NonNull ClearEditText etUserName, @NonNull LinearLayout flUserLocation,
      @NonNull AppCompatTextView leftContact, @NonNull AppCompatTextView leftLocation,
      @NonNull AppCompatTextView leftMark, @NonNull AppCompatTextView leftMobile,
      @NonNull ConstraintLayout row0, @NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.constraintTop = constraintTop;
    this.etUserLocation = etUserLocation;
    this.etUserMark = etUserMark;
    this.etUserMobile = etUserMobile;
    this.etUserName = etUserName;
    this.flUserLocation = flUserLocation;
    this.leftContact = leftContact;
    this.leftLocation = leftLocation;
    this.leftMark = leftMark;
    this.leftMobile = leftMobile;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static MainAddNewAddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAddNewAddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent. parent still supplies LayoutParams, and attaching is done separately below.
    View root = inflater.inflate(R.layout.main_add_new_address_dialog, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true, or this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children one at a time in field order and stops at the first one that is absent. The id
   * variable tracks the lookup in progress so the code after the block can report it.
   */
  @NonNull
  public static MainAddNewAddressDialogBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the declared type, so a view with this id but another class fails here
      // with ClassCastException.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constraint_top;
      ConstraintLayout constraintTop = ViewBindings.findChildViewById(rootView, id);
      if (constraintTop == null) {
        break missingId;
      }

      id = R.id.et_user_location;
      TextView etUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (etUserLocation == null) {
        break missingId;
      }

      id = R.id.et_user_mark;
      ClearEditText etUserMark = ViewBindings.findChildViewById(rootView, id);
      if (etUserMark == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      ClearEditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      ClearEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.fl_user_location;
      LinearLayout flUserLocation = ViewBindings.findChildViewById(rootView, id);
      if (flUserLocation == null) {
        break missingId;
      }

      id = R.id.left_contact;
      AppCompatTextView leftContact = ViewBindings.findChildViewById(rootView, id);
      if (leftContact == null) {
        break missingId;
      }

      id = R.id.left_location;
      AppCompatTextView leftLocation = ViewBindings.findChildViewById(rootView, id);
      if (leftLocation == null) {
        break missingId;
      }

      id = R.id.left_mark;
      AppCompatTextView leftMark = ViewBindings.findChildViewById(rootView, id);
      if (leftMark == null) {
        break missingId;
      }

      id = R.id.left_mobile;
      AppCompatTextView leftMobile = ViewBindings.findChildViewById(rootView, id);
      if (leftMobile == null) {
        break missingId;
      }

      id = R.id.row_0;
      ConstraintLayout row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row_1;
      ConstraintLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      ConstraintLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      ConstraintLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MainAddNewAddressDialogBinding((ConstraintLayout) rootView, btnClose, btnSubmit,
          constraintTop, etUserLocation, etUserMark, etUserMobile, etUserName, flUserLocation,
          leftContact, leftLocation, leftMark, leftMobile, row0, row1, row2, row3, title);
    }
    // Example: if btn_close and btn_submit are found but constraint_top is not, id still holds
    // R.id.constraint_top and no later lookup runs. getResourceName then turns that id into a
    // package:id/constraint_top name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
