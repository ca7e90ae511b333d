/*
 * Binds the gift-present footer layout: a RelativeLayout root holding the LinearLayout lly_des.
 * Inflation goes through bind, which resolves lly_des and either returns the binding or throws a
 * NullPointerException carrying that ID's resource name when it is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class GiftPresentFooterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyDes;

  @NonNull
  public static GiftPresentFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPresentFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, and attaching is left to addView below, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.gift_present_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private GiftPresentFooterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyDes) {
    this.rootView = rootView;
    this.llyDes = llyDes;
  }

  @NonNull
  public static GiftPresentFooterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lly_des;
      LinearLayout llyDes = ViewBindings.findChildViewById(rootView, id);
      if (llyDes == null) {
        break missingId;
      }

      return new GiftPresentFooterViewBinding((RelativeLayout) rootView, llyDes);
    }
    // id can only equal R.id.lly_des here, the sole lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
