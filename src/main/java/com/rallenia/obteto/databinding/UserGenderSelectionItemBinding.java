/*
 * Binds the gender selection layout. inflate creates the view tree from its resource and passes
 * the root to bind, which looks up three option texts, a tips text and a title text by id. It then
 * wraps them, together with the ConstraintLayout root, in final public fields. The binding only
 * exposes these views; click handling and selection state live with whatever code uses the fields.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class UserGenderSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonFemale;

  @NonNull
  public final AppCompatTextView buttonMale;

  @NonNull
  public final AppCompatTextView buttonSecret;

  @NonNull
  public final AppCompatTextView sexTips;

  @NonNull
  public final AppCompatTextView sexTitle;

  @NonNull
  public static UserGenderSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result without parent layout params; use the three-argument form to size against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserGenderSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens once at most, through the explicit
    // addView.
    View root = inflater.inflate(R.layout.user_gender_selection_item, parent, false);
    // Passing true with a null parent makes addView throw, so attaching needs a real container.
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

  private UserGenderSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonFemale, @NonNull AppCompatTextView buttonMale,
      @NonNull AppCompatTextView buttonSecret, @NonNull AppCompatTextView sexTips,
      @NonNull AppCompatTextView sexTitle) {
    this.rootView = rootView;
    this.buttonFemale = buttonFemale;
    this.buttonMale = buttonMale;
    this.buttonSecret = buttonSecret;
    this.sexTips = sexTips;
    this.sexTitle = sexTitle;
  }

  @NonNull
  public static UserGenderSelectionItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Lookups follow field order and stop at the first miss. For example, with button_secret and
    // sex_title both absent, the error names button_secret, because it is checked third and
    // sex_title fifth.
    missingId: {
      id = R.id.button_female;
      AppCompatTextView buttonFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonFemale == null) {
        break missingId;
      }

      id = R.id.button_male;
      AppCompatTextView buttonMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonMale == null) {
        break missingId;
      }

      // Every found view is assigned to an AppCompatTextView variable through the generic lookup,
      // so a view of another class under one of these ids throws ClassCastException rather than
      // reaching the missing-id path.
      id = R.id.button_secret;
      AppCompatTextView buttonSecret = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecret == null) {
        break missingId;
      }

      id = R.id.sex_tips;
      AppCompatTextView sexTips = ViewBindings.findChildViewById(rootView, id);
      if (sexTips == null) {
        break missingId;
      }

      id = R.id.sex_title;
      AppCompatTextView sexTitle = ViewBindings.findChildViewById(rootView, id);
      if (sexTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout, or this cast throws.
      return new UserGenderSelectionItemBinding((ConstraintLayout) rootView, buttonFemale, buttonMale,
          buttonSecret, sexTips, sexTitle);
    }
    // Converts the id of the first view that was not found into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
