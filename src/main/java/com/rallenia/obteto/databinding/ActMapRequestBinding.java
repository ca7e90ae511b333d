/*
 * Inflates the act_map_request layout, which has a FrameLayout root with two TextViews, a
 * background image, a RadioGroup, three RadioButtons and a plain View, and keeps typed references
 * to them. Callers get an instance from inflate, which inflates and then defers to bind, or from
 * bind called directly on a tree that is already inflated. bind checks the eight children one
 * after another. It either returns a fully populated binding or throws NullPointerException
 * carrying the resource name of the first missing id.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActMapRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnShareCancel;

  @NonNull
  public final TextView btnShareLocation;

  @NonNull
  public final ImageView imageMainBg;

  /**
   * Bound to the view with id radio_10080, so renaming this field alone does not change which view
   * it holds.
   */
  @NonNull
  public final RadioButton radio10080;

  @NonNull
  public final RadioButton radio240;

  @NonNull
  public final RadioButton radioPermanent;

  /**
   * Looked up by its own id, separately from the three buttons. bind searches the whole tree, so
   * it does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioSelected;

  /**
   * Typed as plain View, so a view of any class with id viewColorBg satisfies the lookup.
   */
  @NonNull
  public final View viewColorBg;

  public ActMapRequestBinding(@NonNull FrameLayout rootView, @NonNull TextView btnShareCancel,
      @NonNull TextView btnShareLocation, @NonNull ImageView imageMainBg,
      @NonNull RadioButton radio10080, @NonNull RadioButton radio240,
      @NonNull RadioButton radioPermanent, @NonNull RadioGroup radioSelected,
      @NonNull View viewColorBg) {
    this.rootView = rootView;
    this.btnShareCancel = btnShareCancel;
    this.btnShareLocation = btnShareLocation;
    this.imageMainBg = imageMainBg;
    this.radio10080 = radio10080;
    this.radio240 = radio240;
    this.radioPermanent = radioPermanent;
    this.radioSelected = radioSelected;
    this.viewColorBg = viewColorBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMapRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMapRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind can run on the new tree either way. The addView
    // below attaches it only on request and requires a non-null parent then.
    View root = inflater.inflate(R.layout.act_map_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMapRequestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Children are found in field order, btnShareCancel first and viewColorBg last. For example,
    // if radio_240 is missing, the exception names radio_240 and radioPermanent onward is skipped.
    missingId: {
      id = R.id.btnShareCancel;
      TextView btnShareCancel = rootView.findViewById(id);
      if (btnShareCancel == null) {
        break missingId;
      }

      id = R.id.btnShareLocation;
      TextView btnShareLocation = rootView.findViewById(id);
      if (btnShareLocation == null) {
        break missingId;
      }

      id = R.id.imageMainBg;
      ImageView imageMainBg = rootView.findViewById(id);
      if (imageMainBg == null) {
        break missingId;
      }

      id = R.id.radio_10080;
      RadioButton radio10080 = rootView.findViewById(id);
      if (radio10080 == null) {
        break missingId;
      }

      id = R.id.radio_240;
      RadioButton radio240 = rootView.findViewById(id);
      if (radio240 == null) {
        break missingId;
      }

      id = R.id.radioPermanent;
      RadioButton radioPermanent = rootView.findViewById(id);
      if (radioPermanent == null) {
        break missingId;
      }

      id = R.id.radioSelected;
      RadioGroup radioSelected = rootView.findViewById(id);
      if (radioSelected == null) {
        break missingId;
      }

      id = R.id.viewColorBg;
      View viewColorBg = rootView.findViewById(id);
      if (viewColorBg == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must also be a FrameLayout, or this
      // cast throws ClassCastException.
      return new ActMapRequestBinding((FrameLayout) rootView, btnShareCancel, btnShareLocation,
          imageMainBg, radio10080, radio240, radioPermanent, radioSelected, viewColorBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
