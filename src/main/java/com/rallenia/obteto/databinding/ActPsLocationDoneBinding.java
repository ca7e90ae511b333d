/*
 * Binds the act_ps_location_done layout, whose FrameLayout root holds a single required
 * RecycleLottieAnimatorView. The inflate overloads inflate the layout detached and pass its root
 * to bind. bind looks up the one child and either builds the binding through the private
 * constructor or throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsLocationDoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView lottieThatGreat;

  @NonNull
  public static ActPsLocationDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsLocationDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here and the view is added to it explicitly below, so
    // attachToParent true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.act_ps_location_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ActPsLocationDoneBinding(@NonNull FrameLayout rootView,
      @NonNull RecycleLottieAnimatorView lottieThatGreat) {
    this.rootView = rootView;
    this.lottieThatGreat = lottieThatGreat;
  }

  @NonNull
  public static ActPsLocationDoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lottieThatGreat;
      RecycleLottieAnimatorView lottieThatGreat = ViewBindings.findChildViewById(rootView, id);
      if (lottieThatGreat == null) {
        break missingId;
      }

      // Casts the given root to FrameLayout; calling bind on a view of another type throws
      // ClassCastException.
      return new ActPsLocationDoneBinding((FrameLayout) rootView, lottieThatGreat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
