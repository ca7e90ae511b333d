/*
 * Binds an already inflated view tree that holds close and confirm images and a title label. There
 * is no inflate method, so callers must create the view themselves and pass it to bind. bind
 * checks the three ids in order and throws with the resource name of the first missing view.
 */
package com.ralvifen.editor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralvifen.editor.R;

import unnamed.LayoutBinding;

public final class LayoutEditorReviseNormalBottomBinding implements LayoutBinding {
  /**
   * Kept as a plain View and never cast, so any view type can serve as the root as long as it
   * contains the three children.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView confirmImage;

  @NonNull
  public final TextView titleText;

  public LayoutEditorReviseNormalBottomBinding(@NonNull View rootView,
      @NonNull ImageView closeImage, @NonNull ImageView confirmImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.confirmImage = confirmImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditorReviseNormalBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_revise_child_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_revise_child_confirm;
      ImageView confirmImage = rootView.findViewById(id);
      if (confirmImage == null) {
        break missingId;
      }

      id = R.id.tv_revise_child_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutEditorReviseNormalBottomBinding(rootView, closeImage, confirmImage,
          titleText);
    }
    // getResourceName converts the saved id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
