/*
 * Binds the activity_moment_toolbar layout, whose root is itself a Toolbar carrying a back label,
 * three MaterialButtons, a title container and a title TextView. bind resolves the children by id
 * in order, and on success the root is stored twice, as rootView and as toolbar, both referring to
 * the same object.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMomentToolbarBinding implements ViewBinding {
  public final Toolbar rootView;

  public final TextView back;

  public final MaterialButton imgQrCode;

  public final MaterialButton imgSetting;

  public final MaterialButton more;

  public final RelativeLayout rlTitle;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from an id lookup.
   */
  public final Toolbar toolbar;

  public final TextView tvTitle;

  public ActivityMomentToolbarBinding(Toolbar rootView, TextView back,
      MaterialButton imgQrCode, MaterialButton imgSetting,
      MaterialButton more, RelativeLayout rlTitle, Toolbar toolbar,
      TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.imgQrCode = imgQrCode;
    this.imgSetting = imgSetting;
    this.more = more;
    this.rlTitle = rlTitle;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  public Toolbar getRoot() {
    return rootView;
  }

  public static ActivityMomentToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMomentToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the Toolbar root, not parent, is returned; parent must be non-null
    // when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_moment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMomentToolbarBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = (TextView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      MaterialButton imgQrCode = (MaterialButton) rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.img_setting;
      MaterialButton imgSetting = (MaterialButton) rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = (MaterialButton) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // No id lookup or null check is done for toolbar; the root is cast directly, so a root that
      // is not a Toolbar fails here with ClassCastException before tvTitle is searched.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMomentToolbarBinding((Toolbar) rootView, back, imgQrCode, imgSetting, more,
          rlTitle, toolbar, tvTitle);
    }
    // If tvTitle is the missing view, id was reassigned after the toolbar step, so the reported
    // name is that of tvTitle and never the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
