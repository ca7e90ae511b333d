/*
 * Binds the custom_submit_view layout to typed fields. inflate builds the view tree and passes its
 * root to bind. bind looks up six descendants by id and stores them, with the root, in a new
 * holder whose fields are final. The lookups run in a fixed order and stop at the first absent id,
 * which bind reports by resource name in a NullPointerException. The root must be a
 * RelativeLayout, because bind casts it before construction.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.widget.LimitLengthEditView;

public final class CustomSubmitViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView feedbackPhotoList;

  @NonNull
  public final LimitLengthEditView idEditorFeedback;

  @NonNull
  public final TextView imageNecessary;

  @NonNull
  public final LinearLayout llEditLayout;

  @NonNull
  public final TextView textUploadPhotoLength;

  @NonNull
  public final TextView tvEnterLength;

  /**
   * Private, so the only way to get an instance is bind, which passes a view here only after
   * finding every one of them.
   */
  private CustomSubmitViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView feedbackPhotoList, @NonNull LimitLengthEditView idEditorFeedback,
      @NonNull TextView imageNecessary, @NonNull LinearLayout llEditLayout,
      @NonNull TextView textUploadPhotoLength, @NonNull TextView tvEnterLength) {
    this.rootView = rootView;
    this.feedbackPhotoList = feedbackPhotoList;
    this.idEditorFeedback = idEditorFeedback;
    this.imageNecessary = imageNecessary;
    this.llEditLayout = llEditLayout;
    this.textUploadPhotoLength = textUploadPhotoLength;
    this.tvEnterLength = tvEnterLength;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSubmitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the layout root's own layout_* attributes get no
    // parent to build params from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubmitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns the parent
    // rather than the layout root that bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_submit_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the view is added
    // before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubmitViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_photo_list;
      RecyclerView feedbackPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhotoList == null) {
        break missingId;
      }

      id = R.id.id_editor_feedback;
      LimitLengthEditView idEditorFeedback = ViewBindings.findChildViewById(rootView, id);
      if (idEditorFeedback == null) {
        break missingId;
      }

      id = R.id.imageNecessary;
      TextView imageNecessary = ViewBindings.findChildViewById(rootView, id);
      if (imageNecessary == null) {
        break missingId;
      }

      id = R.id.llEditLayout;
      LinearLayout llEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEditLayout == null) {
        break missingId;
      }

      id = R.id.text_upload_photo_length;
      TextView textUploadPhotoLength = ViewBindings.findChildViewById(rootView, id);
      if (textUploadPhotoLength == null) {
        break missingId;
      }

      id = R.id.tv_enter_length;
      TextView tvEnterLength = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLength == null) {
        break missingId;
      }

      return new CustomSubmitViewBinding((RelativeLayout) rootView, feedbackPhotoList,
          idEditorFeedback, imageNecessary, llEditLayout, textUploadPhotoLength, tvEnterLength);
    }
    // Only a break reaches this point, and id still holds the lookup that failed; e.g. if
    // feedback_photo_list is found but id_editor_feedback is not, the message ends in
    // id/id_editor_feedback and the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
