/*
 * Binds the loading message item, a LinearLayout root holding one Lottie animation view. inflate
 * creates the tree without attaching it and passes it to bind, which finds the animation by ID and
 * throws a NullPointerException naming it if it is absent.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rallenia.obteto.local.chat.R;

public final class RcItemLoadingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAni;

  @NonNull
  public static RcItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLoadingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater apply the parent's layout parameters, while
    // the explicit addView controls attachment. A null parent with attachToParent true throws at
    // that call.
    View root = inflater.inflate(R.layout.rc_item_loading_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private RcItemLoadingMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingAni) {
    this.rootView = rootView;
    this.loadingAni = loadingAni;
  }

  @NonNull
  public static RcItemLoadingMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // loadingAni is the only lookup, so any failure reports exactly this ID.
      id = R.id.loadingAni;
      LottieAnimationView loadingAni = ViewBindings.findChildViewById(rootView, id);
      if (loadingAni == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RcItemLoadingMessageBinding((LinearLayout) rootView, loadingAni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
