/*
 * Binds the act_ps_location_tryagain layout, a LinearLayout root holding three TextViews and a
 * RecycleLottieAnimatorView. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths reach bind, which finds each
 * child by id and builds the binding through the private constructor, or throws naming the first
 * child it could not find.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsLocationTryagainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLocationFinish;

  @NonNull
  public final TextView btnLocationGranted;

  /**
   * Bound as a TextView. findChildViewById returns a generic type, so a view of another class
   * under this id fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final TextView ivLocationHint;

  @NonNull
  public final RecycleLottieAnimatorView lottieLocationGranted;

  @NonNull
  public static ActPsLocationTryagainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsLocationTryagainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached afterwards by addView. This way bind
    // receives the inflated root itself; inflating with attach true would return parent instead.
    View root = inflater.inflate(R.layout.act_ps_location_tryagain, parent, false);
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

  private ActPsLocationTryagainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLocationFinish, @NonNull TextView btnLocationGranted,
      @NonNull TextView ivLocationHint,
      @NonNull RecycleLottieAnimatorView lottieLocationGranted) {
    this.rootView = rootView;
    this.btnLocationFinish = btnLocationFinish;
    this.btnLocationGranted = btnLocationGranted;
    this.ivLocationHint = ivLocationHint;
    this.lottieLocationGranted = lottieLocationGranted;
  }

  @NonNull
  public static ActPsLocationTryagainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnLocationFinish;
      TextView btnLocationFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationFinish == null) {
        break missingId;
      }

      id = R.id.btnLocationGranted;
      TextView btnLocationGranted = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationGranted == null) {
        break missingId;
      }

      id = R.id.ivLocationHint;
      TextView ivLocationHint = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationHint == null) {
        break missingId;
      }

      id = R.id.lottieLocationGranted;
      RecycleLottieAnimatorView lottieLocationGranted = ViewBindings.findChildViewById(rootView, id);
      if (lottieLocationGranted == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new ActPsLocationTryagainBinding((LinearLayout) rootView, btnLocationFinish,
          btnLocationGranted, ivLocationHint, lottieLocationGranted);
    }
    // Runs only when a labeled break left the block; the message ends with the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
