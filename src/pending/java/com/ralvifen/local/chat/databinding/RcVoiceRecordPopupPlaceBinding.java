/*
 * Binds the rc_voice_record_popup_place layout: a RelativeLayout root with an info image, a
 * placeholder LinearLayout and a record layout. inflate creates the hierarchy and bind looks up
 * the three children in order. bind throws naming the first missing ID, and only after all three
 * are found does it cast the root and build the binding.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class RcVoiceRecordPopupPlaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView infoLayout;

  /**
   * Of this binding's views, only this one has no counterpart in RcVoiceRecordPopupBinding. It is
   * read as a LinearLayout, so the view under this ID must keep that type.
   */
  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final RelativeLayout recordLayout;

  public RcVoiceRecordPopupPlaceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView infoLayout, @NonNull LinearLayout placeholderView,
      @NonNull RelativeLayout recordLayout) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.placeholderView = placeholderView;
    this.recordLayout = recordLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVoiceRecordPopupPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVoiceRecordPopupPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.rc_voice_record_popup_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcVoiceRecordPopupPlaceBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out, skipping the constructor and falling through to the exception,
    // with id still holding the ID just tried.
    missingId: {
      id = R.id.info_layout;
      ImageView infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      LinearLayout placeholderView = rootView.findViewById(id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      return new RcVoiceRecordPopupPlaceBinding((RelativeLayout) rootView, infoLayout,
          placeholderView, recordLayout);
    }
    // The message carries the resource name rather than the raw integer, so the missing view can
    // be matched to its entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
