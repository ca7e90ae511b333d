/*
 * Maps the appeal success layout to a completion button, a status image and a description text,
 * each held in a final field. bind finds the three views by the ids given here, some of which use
 * camel case and some snake case, and inflate runs bind on a freshly inflated tree. A binding
 * exists only if every view was found.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentAppealSuccessBinding implements ViewBinding {
  /**
   * Root view of the layout, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCompleted;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final TextView tvAppealSuccessDescription;

  private FragmentAppealSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCompleted, @NonNull AppCompatImageView ivStatus,
      @NonNull TextView tvAppealSuccessDescription) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.ivStatus = ivStatus;
    this.tvAppealSuccessDescription = tvAppealSuccessDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppealSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout root rather than the
    // parent; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first id that cannot be found ends the search; later views are not looked up, and id
    // keeps the failed one for the error message.
    missingId: {
      // The id is spelled as written in the layout, in camel case, unlike iv_status below;
      // renaming either side breaks the lookup.
      id = R.id.btnCompleted;
      AppCompatButton btnCompleted = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvAppealSuccessDescription;
      TextView tvAppealSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppealSuccessDescription == null) {
        break missingId;
      }

      // The cast makes ConstraintLayout a required type for the layout root.
      return new FragmentAppealSuccessBinding((ConstraintLayout) rootView, btnCompleted, ivStatus,
          tvAppealSuccessDescription);
    }
    // The failing id is turned into its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
