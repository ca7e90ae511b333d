/*
 * Binds the view_page_error_layout layout, a RelativeLayout root with a back image, a top image
 * and two text lines. inflate builds the tree, attaches it only on request, and hands the root to
 * bind. bind finds the children in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewPageErrorLayoutBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView btnBack;

  /**
   * The same object as rootView; bind fills both from the one root reference.
   */
  public final RelativeLayout rootLayout;

  public final AppCompatImageView topImage;

  public final TextView txtFirstLine;

  public final TextView txtSecondLine;

  public ViewPageErrorLayoutBinding(RelativeLayout rootView, AppCompatImageView btnBack,
      RelativeLayout rootLayout, AppCompatImageView topImage, TextView txtFirstLine,
      TextView txtSecondLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rootLayout = rootLayout;
    this.topImage = topImage;
    this.txtFirstLine = txtFirstLine;
    this.txtSecondLine = txtSecondLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewPageErrorLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPageErrorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.view_page_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPageErrorLayoutBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked before the root cast, so a missing btn_back is reported even when the root is not
      // a RelativeLayout.
      id = R.id.btn_back;
      AppCompatImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after btn_back was found but before
      // the other three ids are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.top_image;
      AppCompatImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txt_first_line;
      TextView txtFirstLine = rootView.findViewById(id);
      if (txtFirstLine == null) {
        break missingId;
      }

      id = R.id.txt_second_line;
      TextView txtSecondLine = rootView.findViewById(id);
      if (txtSecondLine == null) {
        break missingId;
      }

      // With all four lookups past, every field of the returned binding is non-null; the repeated
      // cast yields the same object as rootLayout.
      return new ViewPageErrorLayoutBinding((RelativeLayout) rootView, btnBack, rootLayout,
          topImage, txtFirstLine, txtSecondLine);
    }
    // The break leaves id set to the failed lookup; for example, a missing txt_first_line stops
    // after two successful lookups and is the only id named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
