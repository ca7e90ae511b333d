/*
 * Binds the decor_count_down_dialog layout, a LinearLayout root with two sub-layouts for time-out
 * and time-remind states and three text views. Inflate builds the tree and passes the root to
 * bind. Bind resolves the five children in a fixed order and throws on the first missing one, so a
 * returned binding has all fields set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class DecorCountDownDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.decor_time_out_view; timeRemindView below is a separate LinearLayout
   * resolved from R.id.decor_time_remind_view.
   */
  @NonNull
  public final LinearLayout timeOutView;

  @NonNull
  public final LinearLayout timeRemindView;

  @NonNull
  public final TextView knowText;

  @NonNull
  public final TextView loseText;

  @NonNull
  public final TextView saveText;

  public DecorCountDownDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout timeOutView, @NonNull LinearLayout timeRemindView,
      @NonNull TextView knowText, @NonNull TextView loseText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.timeOutView = timeOutView;
    this.timeRemindView = timeRemindView;
    this.knowText = knowText;
    this.loseText = loseText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorCountDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorCountDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the dialog root itself; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.decor_count_down_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorCountDownDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The two layouts are checked before the three texts, so a layout missing from the XML is
    // reported even if texts are missing too.
    missingId: {
      id = R.id.decor_time_out_view;
      LinearLayout timeOutView = rootView.findViewById(id);
      if (timeOutView == null) {
        break missingId;
      }

      id = R.id.decor_time_remind_view;
      LinearLayout timeRemindView = rootView.findViewById(id);
      if (timeRemindView == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.tv_lose;
      TextView loseText = rootView.findViewById(id);
      if (loseText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // All five lookups succeeded; the top view must be a LinearLayout or this cast throws.
      return new DecorCountDownDialogBinding((LinearLayout) rootView, timeOutView, timeRemindView,
          knowText, loseText, saveText);
    }
    // For example, a missing tv_save leaves id equal to R.id.tv_save, and the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
