/*
 * Wraps the user real-time state list item layout, exposing its RelativeLayout root, a text view,
 * an AppCompatTextView and a rounded image view. inflate builds the tree and calls bind. bind
 * looks up the three children by ID in order and throws a NullPointerException naming the first
 * one that is missing.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class RcItemUserRealTimeStateLayoutBinding implements ViewBinding {
  /**
   * The top view of the layout, obtained by casting the view passed to bind.
   */
  public final RelativeLayout rootView;

  public final TextView tvClose;

  public final AppCompatTextView tvUserName;

  public final RoundedImageView userImage;

  public RcItemUserRealTimeStateLayoutBinding(RelativeLayout rootView,
      TextView tvClose, AppCompatTextView tvUserName,
      RoundedImageView userImage) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RcItemUserRealTimeStateLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RcItemUserRealTimeStateLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.rc_item_user_real_time_state_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RcItemUserRealTimeStateLayoutBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing ID in place. Example: if user_image
    // is absent, tv_close and tv_user_name succeed, the third lookup breaks, and the error names
    // R.id.user_image.
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = (AppCompatTextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_image;
      RoundedImageView userImage = (RoundedImageView) rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // Built only when all three views are found; a non-RelativeLayout root throws
      // ClassCastException.
      return new RcItemUserRealTimeStateLayoutBinding((RelativeLayout) rootView, tvClose, tvUserName,
          userImage);
    }
    // Turns the failing int ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
