/*
 * Binds the view_notice_msg layout, a LinearLayout root containing a FrameLayout and a TextView.
 * Both inflate overloads end in bind, which finds ll_notice and then tv_notice, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ViewNoticeMsgBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view found under ll_notice must be a FrameLayout or the
   * assignment after findViewById throws ClassCastException.
   */
  public final FrameLayout llNotice;

  public final TextView tvNotice;

  public ViewNoticeMsgBinding(LinearLayout rootView, FrameLayout llNotice,
      TextView tvNotice) {
    this.rootView = rootView;
    this.llNotice = llNotice;
    this.tvNotice = tvNotice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewNoticeMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewNoticeMsgBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching, when requested, happens in the following
    // addView.
    View root = inflater.inflate(R.layout.view_notice_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewNoticeMsgBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_notice;
      FrameLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must then be a LinearLayout for the cast
      // to pass.
      return new ViewNoticeMsgBinding((LinearLayout) rootView, llNotice, tvNotice);
    }
    // If ll_notice is missing, tv_notice is never looked up and this names ll_notice alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
