/*
 * Holds typed references to four views of layout_unity_editor_dialog under a ConstraintLayout
 * root. The inflate overloads build the view tree and pass its root to bind. bind finds
 * cancel_button, delete_background, ll_content and picture_pick in that order and returns a
 * binding only if all four exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutUnityEditorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView deleteBackground;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final AppCompatTextView picturePick;

  public LayoutUnityEditorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatTextView deleteBackground,
      @NonNull LinearLayout llContent, @NonNull AppCompatTextView picturePick) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteBackground = deleteBackground;
    this.llContent = llContent;
    this.picturePick = picturePick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params suited to parent;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_unity_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityEditorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If cancel_button and delete_background are found but ll_content is not, id is left as
    // ll_content and picture_pick is never looked up.
    missingId: {
      id = R.id.cancel_button;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_background;
      AppCompatTextView deleteBackground = rootView.findViewById(id);
      if (deleteBackground == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.picture_pick;
      AppCompatTextView picturePick = rootView.findViewById(id);
      if (picturePick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new LayoutUnityEditorDialogBinding((ConstraintLayout) rootView, cancelButton,
          deleteBackground, llContent, picturePick);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
