/*
 * Binds the idea detail popup layout: two TextViews and a divider View under a LinearLayout root.
 * Both inflate overloads create the tree and pass it to bind, which finds the three children by ID
 * and calls the constructor only when all are present. A missing child raises a
 * NullPointerException with its resource name, so changing one of these IDs in the layout shows up
 * as soon as the layout is bound.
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

public final class PopwindowLayoutIdeadetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final View viewLine0;

  public PopwindowLayoutIdeadetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvRemark, @NonNull View viewLine0) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRemark = tvRemark;
    this.viewLine0 = viewLine0;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowLayoutIdeadetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowLayoutIdeadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent;
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.popwindow_layout_ideadetail, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowLayoutIdeadetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view is reported by name.
    int id;
    // The first null lookup breaks out with id set to that child's ID. With both tv_remark and
    // view_line0 missing, only tv_remark is reported, because it is checked first.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.view_line0;
      View viewLine0 = rootView.findViewById(id);
      if (viewLine0 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new PopwindowLayoutIdeadetailBinding((LinearLayout) rootView, tvCancel, tvRemark,
          viewLine0);
    }
    // Reached only through a break; it adds the missing ID's resource name to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
