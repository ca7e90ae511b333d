/*
 * Binds the act_ps_battery_main layout to typed fields for a TextView, an ImageView and a
 * RecycleLottieAnimatorView under a LinearLayout root. inflate reads the layout unattached,
 * optionally adds it to the parent, and passes the root to bind. ActPermissionStreamBinding binds
 * its layoutBatteryMain include through the same bind. bind resolves the three children in
 * declaration order and stops at the first missing one.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;

public final class ActPsBatteryMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBatteryRequest;

  @NonNull
  public final ImageView ivBatterClose;

  @NonNull
  public final RecycleLottieAnimatorView lottieBatteryRequest;

  @NonNull
  public static ActPsBatteryMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPsBatteryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.act_ps_battery_main, parent, false);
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

  private ActPsBatteryMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBatteryRequest, @NonNull ImageView ivBatterClose,
      @NonNull RecycleLottieAnimatorView lottieBatteryRequest) {
    this.rootView = rootView;
    this.btnBatteryRequest = btnBatteryRequest;
    this.ivBatterClose = ivBatterClose;
    this.lottieBatteryRequest = lottieBatteryRequest;
  }

  @NonNull
  public static ActPsBatteryMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so on a break id identifies exactly the view not
    // found. For example, with btnBatteryRequest present and ivBatterClose absent, the message
    // names ivBatterClose.
    missingId: {
      id = R.id.btnBatteryRequest;
      TextView btnBatteryRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnBatteryRequest == null) {
        break missingId;
      }

      id = R.id.ivBatterClose;
      ImageView ivBatterClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBatterClose == null) {
        break missingId;
      }

      id = R.id.lottieBatteryRequest;
      RecycleLottieAnimatorView lottieBatteryRequest = ViewBindings.findChildViewById(rootView, id);
      if (lottieBatteryRequest == null) {
        break missingId;
      }

      return new ActPsBatteryMainBinding((LinearLayout) rootView, btnBatteryRequest, ivBatterClose,
          lottieBatteryRequest);
    }
    // getResourceName gives the package-qualified name of id, in the form package:type/entry, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
