/*
 * Gives typed access to the twelve child views of the fragment_show_off_location layout, under a
 * LinearLayout root. The children include a LocationFlexboxLayout, an EditText, three LinearLayout
 * sections, an image and several text views. Both inflate overloads inflate the layout, optionally
 * attach it by hand, and pass the root to bind. bind resolves all twelve children in a fixed order
 * before calling the private constructor, so every public field is non-null once an instance
 * exists. No field is reassigned afterwards.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.showOff.view.LocationFlexboxLayout;

public final class FragmentShowOffLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any kind of view with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * This is the custom flexbox view from the showOff view package. If the view with the
   * flexboxLayout ID has another type, the assignment in bind throws ClassCastException instead of
   * reporting a missing view.
   */
  @NonNull
  public final LocationFlexboxLayout flexboxLayout;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout locationContent;

  /**
   * This is the only editable field in this binding; the other text children are
   * AppCompatTextView.
   */
  @NonNull
  public final EditText locationEditText;

  @NonNull
  public final LinearLayout locationRefresh;

  @NonNull
  public final AppCompatTextView noLocation;

  @NonNull
  public final AppCompatTextView otherLocations;

  @NonNull
  public final AppCompatTextView refresh;

  @NonNull
  public final AppCompatImageView selector;

  @NonNull
  public final AppCompatTextView show;

  @NonNull
  public final AppCompatTextView tvLocation;

  private FragmentShowOffLocationBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LocationFlexboxLayout flexboxLayout, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout locationContent, @NonNull EditText locationEditText,
      @NonNull LinearLayout locationRefresh, @NonNull AppCompatTextView noLocation,
      @NonNull AppCompatTextView otherLocations, @NonNull AppCompatTextView refresh,
      @NonNull AppCompatImageView selector, @NonNull AppCompatTextView show,
      @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.divider = divider;
    this.flexboxLayout = flexboxLayout;
    this.llLocation = llLocation;
    this.locationContent = locationContent;
    this.locationEditText = locationEditText;
    this.locationRefresh = locationRefresh;
    this.noLocation = noLocation;
    this.otherLocations = otherLocations;
    this.refresh = refresh;
    this.selector = selector;
    this.show = show;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root passed to bind, which contains all twelve bound children.
    return rootView;
  }

  @NonNull
  public static FragmentShowOffLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOffLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root and not the
    // parent. Attaching is handled by the check below.
    View root = inflater.inflate(R.layout.fragment_show_off_location, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOffLocationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in this order: divider, flexboxLayout, ll_location, location_content,
    // location_edit_text, location_refresh, no_location, other_locations, refresh, selector, show,
    // tv_location. The first lookup that returns null ends the block.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      // The generic result is cast to the declared type on assignment, so a wrong view type fails
      // here and not at the null check.
      LocationFlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.location_content;
      LinearLayout locationContent = ViewBindings.findChildViewById(rootView, id);
      if (locationContent == null) {
        break missingId;
      }

      id = R.id.location_edit_text;
      EditText locationEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationEditText == null) {
        break missingId;
      }

      id = R.id.location_refresh;
      LinearLayout locationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (locationRefresh == null) {
        break missingId;
      }

      id = R.id.no_location;
      AppCompatTextView noLocation = ViewBindings.findChildViewById(rootView, id);
      if (noLocation == null) {
        break missingId;
      }

      id = R.id.other_locations;
      AppCompatTextView otherLocations = ViewBindings.findChildViewById(rootView, id);
      if (otherLocations == null) {
        break missingId;
      }

      id = R.id.refresh;
      AppCompatTextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.selector;
      AppCompatImageView selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.show;
      AppCompatTextView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view. The root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new FragmentShowOffLocationBinding((LinearLayout) rootView, divider, flexboxLayout,
          llLocation, locationContent, locationEditText, locationRefresh, noLocation, otherLocations,
          refresh, selector, show, tvLocation);
    }
    // id holds the ID of the failing lookup. For example, if the show view is absent, the ten
    // lookups before it have succeeded, tv_location is never checked, and the message names show's
    // full resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
