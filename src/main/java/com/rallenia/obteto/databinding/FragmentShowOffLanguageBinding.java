/*
 * Gives typed access to the views of the fragment_show_off_language layout: a RecyclerView named
 * list and three AppCompatTextView children (languageOk, noLocationFound and tips), all under a
 * RelativeLayout root. Inflation and binding follow one path: each inflate overload inflates the
 * layout without attaching it, optionally adds it to the parent, and hands the root to bind. bind
 * checks all four children before building the object, so an instance never holds a null view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

public final class FragmentShowOffLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView languageOk;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView noLocationFound;

  @NonNull
  public final AppCompatTextView tips;

  private FragmentShowOffLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView languageOk, @NonNull RecyclerView list,
      @NonNull AppCompatTextView noLocationFound, @NonNull AppCompatTextView tips) {
    this.rootView = rootView;
    this.languageOk = languageOk;
    this.list = list;
    this.noLocationFound = noLocationFound;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind was given; the four child fields are descendants of
    // this view.
    return rootView;
  }

  @NonNull
  public static FragmentShowOffLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOffLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, which is what attaching during
    // inflation would return. This way bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_show_off_language, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOffLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in the order language_ok, list, no_location_found, tips. Only the first
    // absent child is reported, even when several are missing.
    missingId: {
      id = R.id.language_ok;
      AppCompatTextView languageOk = ViewBindings.findChildViewById(rootView, id);
      if (languageOk == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_location_found;
      AppCompatTextView noLocationFound = ViewBindings.findChildViewById(rootView, id);
      if (noLocationFound == null) {
        break missingId;
      }

      id = R.id.tips;
      AppCompatTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A layout whose root is not a RelativeLayout
      // throws ClassCastException at this cast.
      return new FragmentShowOffLanguageBinding((RelativeLayout) rootView, languageOk, list,
          noLocationFound, tips);
    }
    // Converts the numeric ID into its full resource name, such as the name for no_location_found
    // when that lookup was the first to fail, so the exception shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
