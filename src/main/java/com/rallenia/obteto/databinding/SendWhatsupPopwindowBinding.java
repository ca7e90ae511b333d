/*
 * Binds R.layout.send_whatsup_popwindow, a RelativeLayout root that contains a
 * RecycleLottieAnimatorView. bind looks up only that one child by id; popAnimationView is not
 * looked up but taken from the root, so getRoot and popAnimationView expose the same
 * RelativeLayout. A missing image_whatsup ends binding with a NullPointerException that names it.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class SendWhatsupPopwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView imageWhatsup;

  /**
   * Same object as rootView, so changing its visibility, position or animation changes the whole
   * inflated root.
   */
  @NonNull
  public final RelativeLayout popAnimationView;

  @NonNull
  public static SendWhatsupPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendWhatsupPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.send_whatsup_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendWhatsupPopwindowBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_whatsup;
      RecycleLottieAnimatorView imageWhatsup = ViewBindings.findChildViewById(rootView, id);
      if (imageWhatsup == null) {
        break missingId;
      }

      // The root layout itself serves as the pop animation view.
      RelativeLayout popAnimationView = (RelativeLayout) rootView;

      // Both arguments are the one root reference, so the root must be a RelativeLayout or the
      // first cast throws ClassCastException.
      return new SendWhatsupPopwindowBinding((RelativeLayout) rootView, imageWhatsup,
          popAnimationView);
    }
    // Only image_whatsup can be named here, since it is the only id that is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SendWhatsupPopwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecycleLottieAnimatorView imageWhatsup,
      @NonNull RelativeLayout popAnimationView) {
    this.rootView = rootView;
    this.imageWhatsup = imageWhatsup;
    this.popAnimationView = popAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
