/*
 * Binds the chat_layout_submit_report_msg layout, whose only required child is the submit button
 * inside a ConstraintLayout root. inflate creates the view tree and delegates to bind, which
 * checks that the button exists before building the binding. A missing button ends in a
 * NullPointerException naming its id.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvifen.local.chat.R;

public final class ChatLayoutSubmitReportMsgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitReport;

  public ChatLayoutSubmitReportMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitReport) {
    this.rootView = rootView;
    this.btnSubmitReport = btnSubmitReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutSubmitReportMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutSubmitReportMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_layout_submit_report_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutSubmitReportMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit_report;
      // findViewById searches rootView and its descendants; a view with this id but a different
      // type fails the cast with ClassCastException rather than taking the missing-id path.
      AppCompatButton btnSubmitReport = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmitReport == null) {
        break missingId;
      }

      return new ChatLayoutSubmitReportMsgBinding((ConstraintLayout) rootView, btnSubmitReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
