/*
 * Binds the eleven required views of the activity_appeal layout to final fields, among them two
 * EditText inputs, a RecyclerView, an AppCompatButton and a SimpleToolbar. Both inflate overloads
 * inflate without attaching and pass the new root to bind. bind searches for the views one by one
 * in the fixed order below and either returns a complete binding or throws NullPointerException
 * naming the first absent id. A caller therefore never holds a partly filled binding, and getRoot
 * returns the same ConstraintLayout that was bound.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.common.ui.widget.toolbar.SimpleToolbar;

/**
 *   申诉页面标签：activity_appeal
 */
public final class ActivityAppealBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; this is what getRoot hands back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAppealCommit;

  @NonNull
  public final EditText etAppealContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final RecyclerView feedbackPhotoList;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textUploadPhotoLength;

  @NonNull
  public final SimpleToolbar titleBar;

  @NonNull
  public final TextView titleNecessary;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTextNumber;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's own layout params then have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the returned view is the layout root; asking
    // the inflater to attach would make it return the parent instead.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    // Needs a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityAppealBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAppealCommit, @NonNull EditText etAppealContent,
      @NonNull EditText etPhone, @NonNull RecyclerView feedbackPhotoList,
      @NonNull FrameLayout frameLayout, @NonNull TextView textUploadPhotoLength,
      @NonNull SimpleToolbar titleBar, @NonNull TextView titleNecessary,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvTextNumber,
      @NonNull TextView tvTitleDesc) {
    this.rootView = rootView;
    this.btnAppealCommit = btnAppealCommit;
    this.etAppealContent = etAppealContent;
    this.etPhone = etPhone;
    this.feedbackPhotoList = feedbackPhotoList;
    this.frameLayout = frameLayout;
    this.textUploadPhotoLength = textUploadPhotoLength;
    this.titleBar = titleBar;
    this.titleNecessary = titleNecessary;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTextNumber = tvTextNumber;
    this.tvTitleDesc = tvTitleDesc;
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every missing view a single exit. id is updated before each lookup,
    // so after a break it holds the id that failed. For example, a missing et_phone stops the walk
    // after two successes with id equal to R.id.et_phone.
    missingId: {
      id = R.id.btn_appeal_commit;
      AppCompatButton btnAppealCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnAppealCommit == null) {
        break missingId;
      }

      id = R.id.et_appeal_content;
      EditText etAppealContent = ViewBindings.findChildViewById(rootView, id);
      if (etAppealContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.feedback_photo_list;
      RecyclerView feedbackPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhotoList == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.text_upload_photo_length;
      TextView textUploadPhotoLength = ViewBindings.findChildViewById(rootView, id);
      if (textUploadPhotoLength == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // findChildViewById is generic, so the assignment casts its result. A view with this id but
      // a class other than SimpleToolbar fails here with ClassCastException instead of being
      // reported as missing.
      SimpleToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleNecessary;
      TextView titleNecessary = ViewBindings.findChildViewById(rootView, id);
      if (titleNecessary == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      id = R.id.tvTitleDesc;
      TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDesc == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded. The argument order must match the
      // constructor's parameter list: several parameters share the TextView or EditText type, so a
      // swap would still compile.
      return new ActivityAppealBinding((ConstraintLayout) rootView, btnAppealCommit, etAppealContent,
          etPhone, feedbackPhotoList, frameLayout, textUploadPhotoLength, titleBar, titleNecessary,
          tvPhoneTitle, tvTextNumber, tvTitleDesc);
    }
    // getResourceName gives the full package:id/entry form, so the message identifies the missing
    // view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
