/*
 * Binds the two children of the item_destory_reason layout, a reason image and its text, to typed
 * final fields. inflate inflates the layout and then passes the root to bind, and bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class ItemDestoryReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cbReason;

  @NonNull
  public final TextView tvReason;

  private ItemDestoryReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cbReason, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDestoryReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDestoryReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_destory_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the constructor call throws ClassCastException
   * after both lookups succeed.
   */
  @NonNull
  public static ItemDestoryReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_reason;
      AppCompatImageView cbReason = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemDestoryReasonBinding((LinearLayout) rootView, cbReason, tvReason);
    }
    // id still holds the failing lookup, for example R.id.tv_reason when cb_reason was found but
    // the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
