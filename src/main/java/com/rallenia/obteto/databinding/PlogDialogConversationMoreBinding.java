/*
 * Binds the conversation "more" dialog layout: a divider View and three TextViews under a
 * LinearLayout root. Both inflate overloads build the tree and pass it to bind, which finds the
 * four children by ID and creates the binding only when all are present. Once built, the binding's
 * final fields give direct access to those views for as long as the tree is in use.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PlogDialogConversationMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View because only its presence is checked, not a subclass.
   */
  @NonNull
  public final View lineMid;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhotoManager;

  @NonNull
  public final TextView tvSavePlog;

  public PlogDialogConversationMoreBinding(@NonNull LinearLayout rootView,
      @NonNull View lineMid, @NonNull TextView tvCancel, @NonNull TextView tvPhotoManager,
      @NonNull TextView tvSavePlog) {
    this.rootView = rootView;
    this.lineMid = lineMid;
    this.tvCancel = tvCancel;
    this.tvPhotoManager = tvPhotoManager;
    this.tvSavePlog = tvSavePlog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlogDialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlogDialogConversationMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind then casts; any
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.plog_dialog_conversation_more, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlogDialogConversationMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // A null result breaks out with id set to that view's ID. Because line_mid is checked first, a
    // layout missing both line_mid and tv_save_plog reports only line_mid.
    missingId: {
      id = R.id.line_mid;
      View lineMid = rootView.findViewById(id);
      if (lineMid == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo_manager;
      TextView tvPhotoManager = rootView.findViewById(id);
      if (tvPhotoManager == null) {
        break missingId;
      }

      id = R.id.tv_save_plog;
      TextView tvSavePlog = rootView.findViewById(id);
      if (tvSavePlog == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new PlogDialogConversationMoreBinding((LinearLayout) rootView, lineMid, tvCancel,
          tvPhotoManager, tvSavePlog);
    }
    // Runs only after a break; it puts the resource name of the missing ID into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
