/*
 * Binds the praise pop-up layout: a RelativeLayout root with a bottom button row, negative and
 * positive MaterialButtons, a cancel image, a background image and a title. Callers get an
 * instance from inflate or bind. bind fetches six views by ID in order and throws a
 * NullPointerException with the resource name of the first one missing, so every field of a bound
 * instance is set.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPraisePopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ShapeableImageView cancelImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  public ActivityPraisePopBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull ShapeableImageView cancelImage,
      @NonNull ImageView backgroundImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.cancelImage = cancelImage;
    this.backgroundImage = backgroundImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPraisePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPraisePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the inflated layout itself rather than parent, so bind
    // always gets the layout's own root. parent still provides layout params. attachToParent with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_praise_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPraisePopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single failure exit: every missing view breaks here, and only a
    // full set of six reaches the return.
    missingId: {
      id = R.id.dialog_base_lly_bottom;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dialog_negative;
      MaterialButton negativeButton = (MaterialButton) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive;
      MaterialButton positiveButton = (MaterialButton) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // Typed as ShapeableImageView, not ImageView; a plain ImageView under this ID fails the cast
      // with ClassCastException instead of reaching the missing-ID message.
      id = R.id.im_dialog_cancel;
      ShapeableImageView cancelImage = (ShapeableImageView) rootView.findViewById(id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.ivBG;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityPraisePopBinding((RelativeLayout) rootView, bottomLayout, negativeButton,
          positiveButton, cancelImage, backgroundImage, titleText);
    }
    // Example: if dialog_negative and tvTitle are both absent, id still holds dialog_negative at
    // the break, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
