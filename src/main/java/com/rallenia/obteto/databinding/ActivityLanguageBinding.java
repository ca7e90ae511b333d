/*
 * Binds the language settings screen: a LinearLayout root holding two ConstraintLayout rows with
 * their text and image children, plus a back button. Both inflate overloads end in bind, which
 * finds each child by ID and throws if any is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appLanguage;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView itemTwoNext;

  @NonNull
  public final ConstraintLayout recordingLanguage;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemNameTwo;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appLanguage, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView itemTwoNext,
      @NonNull ConstraintLayout recordingLanguage, @NonNull AppCompatTextView tvItemName,
      @NonNull AppCompatTextView tvItemNameTwo) {
    this.rootView = rootView;
    this.appLanguage = appLanguage;
    this.btnBack = btnBack;
    this.contentContainer = contentContainer;
    this.itemTwoNext = itemTwoNext;
    this.recordingLanguage = recordingLanguage;
    this.tvItemName = tvItemName;
    this.tvItemNameTwo = tvItemNameTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only on request; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // ID of the lookup in progress, read after the labeled block to name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.app_language;
      ConstraintLayout appLanguage = ViewBindings.findChildViewById(rootView, id);
      if (appLanguage == null) {
        break missingId;
      }

      // btn_back is cast to AppCompatImageView on assignment, so a different view class under this
      // ID throws ClassCastException rather than the missing-view error.
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // contentContainer is not looked up by ID: it is the root view itself, so it has no failure
      // path, and views added to it go straight into the root.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.item_two_next;
      AppCompatImageView itemTwoNext = ViewBindings.findChildViewById(rootView, id);
      if (itemTwoNext == null) {
        break missingId;
      }

      id = R.id.recording_language;
      ConstraintLayout recordingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (recordingLanguage == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      AppCompatTextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_name_two;
      AppCompatTextView tvItemNameTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameTwo == null) {
        break missingId;
      }

      // Reached only when all six looked-up IDs resolved; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityLanguageBinding((LinearLayout) rootView, appLanguage, btnBack,
          contentContainer, itemTwoNext, recordingLanguage, tvItemName, tvItemNameTwo);
    }
    // For example, a missing tv_item_name_two is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
