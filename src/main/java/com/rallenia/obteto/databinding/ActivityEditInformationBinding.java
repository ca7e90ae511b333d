/*
 * Holds typed references to the views of the activity_edit_information layout, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each of thirteen required child views by id, casts it to its declared type, and
 * passes all of them with the root to the private constructor. It fails fast with a
 * NullPointerException naming the first id it cannot find, so a constructed binding has every
 * field set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

public final class ActivityEditInformationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView birthdayTips;

  @NonNull
  public final ConstraintLayout clProfileHostTag;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText edtBirthday;

  @NonNull
  public final AppCompatTextView edtNickname;

  @NonNull
  public final AppCompatTextView edtSignature;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; bind finds it by id
   * like the other children.
   */
  @NonNull
  public final Flow flowTipsChoice;

  @NonNull
  public final NestedScrollView nsvProfileHostTag;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderNoEdit;

  @NonNull
  public final TextView tvIdLeftTips;

  @NonNull
  public final TextView tvSignatureLength;

  /**
   * Toolbar widget from the app's common UI package; its lookup is the last in bind, so it is
   * named in the error only when every earlier id was found.
   */
  @NonNull
  public final SimpleToolbar viewTool;

  /**
   * Private so that instances come only from bind, which has already rejected any missing view.
   */
  private ActivityEditInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView birthdayTips, @NonNull ConstraintLayout clProfileHostTag,
      @NonNull EditText editId, @NonNull EditText edtBirthday, @NonNull AppCompatTextView edtNickname,
      @NonNull AppCompatTextView edtSignature, @NonNull Flow flowTipsChoice,
      @NonNull NestedScrollView nsvProfileHostTag, @NonNull TextView tvGender,
      @NonNull TextView tvGenderNoEdit, @NonNull TextView tvIdLeftTips,
      @NonNull TextView tvSignatureLength, @NonNull SimpleToolbar viewTool) {
    this.rootView = rootView;
    this.birthdayTips = birthdayTips;
    this.clProfileHostTag = clProfileHostTag;
    this.editId = editId;
    this.edtBirthday = edtBirthday;
    this.edtNickname = edtNickname;
    this.edtSignature = edtSignature;
    this.flowTipsChoice = flowTipsChoice;
    this.nsvProfileHostTag = nsvProfileHostTag;
    this.tvGender = tvGender;
    this.tvGenderNoEdit = tvGenderNoEdit;
    this.tvIdLeftTips = tvIdLeftTips;
    this.tvSignatureLength = tvSignatureLength;
    this.viewTool = viewTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; the parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_information, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInformationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, so with several ids missing the error names the earliest, for
    // example birthdayTips before viewTool.
    missingId: {
      id = R.id.birthdayTips;
      // If a view exists under this id but has another class, the cast throws ClassCastException
      // instead of reaching the missing-id error.
      TextView birthdayTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayTips == null) {
        break missingId;
      }

      id = R.id.clProfileHostTag;
      ConstraintLayout clProfileHostTag = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProfileHostTag == null) {
        break missingId;
      }

      id = R.id.editId;
      EditText editId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edt_birthday;
      EditText edtBirthday = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtBirthday == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      AppCompatTextView edtNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.edt_signature;
      AppCompatTextView edtSignature = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (edtSignature == null) {
        break missingId;
      }

      id = R.id.flowTipsChoice;
      Flow flowTipsChoice = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flowTipsChoice == null) {
        break missingId;
      }

      id = R.id.nsvProfileHostTag;
      NestedScrollView nsvProfileHostTag = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvProfileHostTag == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderNoEdit;
      TextView tvGenderNoEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenderNoEdit == null) {
        break missingId;
      }

      id = R.id.tvIdLeftTips;
      TextView tvIdLeftTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdLeftTips == null) {
        break missingId;
      }

      id = R.id.tvSignatureLength;
      TextView tvSignatureLength = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignatureLength == null) {
        break missingId;
      }

      id = R.id.view_tool;
      SimpleToolbar viewTool = (SimpleToolbar) ViewBindings.findChildViewById(rootView, id);
      if (viewTool == null) {
        break missingId;
      }

      // The root itself is cast, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityEditInformationBinding((ConstraintLayout) rootView, birthdayTips,
          clProfileHostTag, editId, edtBirthday, edtNickname, edtSignature, flowTipsChoice,
          nsvProfileHostTag, tvGender, tvGenderNoEdit, tvIdLeftTips, tvSignatureLength, viewTool);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
