/*
 * Holds typed references to the floating_filter_pop layout: a RelativeLayout root plus four views
 * found by id. Both inflate overloads inflate the layout and hand it to bind, the only caller of
 * the private constructor. bind checks the four ids in order. It returns a populated binding, or
 * it throws a NullPointerException naming the first id whose view is absent.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;

/**
 * @noinspection FieldCanBeLocal
 */
public final class FloatingFilterPopBinding implements ViewBinding {
  /**
   * Root returned by getRoot, cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView floatingTitle;

  @NonNull
  public final AppCompatTextView languageOk;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView nestedScrollView;

  private FloatingFilterPopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView floatingTitle, @NonNull AppCompatTextView languageOk,
      @NonNull RecyclerView list, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.floatingTitle = floatingTitle;
    this.languageOk = languageOk;
    this.list = list;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingFilterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, because attaching calls parent.addView.
   * inflate still receives parent so that it builds fitting layout params.
   */
  @NonNull
  public static FloatingFilterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_filter_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FloatingFilterPopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null exits with id unchanged, so later views are never searched. For example, if
    // list is missing, nestedScrollView is not looked up.
    missingId: {
      id = R.id.floatingTitle;
      AppCompatTextView floatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatingTitle == null) {
        break missingId;
      }

      // The resource id is language_ok, which differs from the field name, so an error here
      // reports language_ok.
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

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new FloatingFilterPopBinding((RelativeLayout) rootView, floatingTitle, languageOk,
          list, nestedScrollView);
    }
    // Converts the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
