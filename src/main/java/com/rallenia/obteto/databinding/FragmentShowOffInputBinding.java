/*
 * Gives typed access to the views of the fragment_show_off_input layout: a back image, the
 * cursorDot text view and a ShowOffCustomInputView, all under a ConstraintLayout root. Both
 * inflate overloads create the layout and pass its root to bind. bind can also be called on a view
 * that is already inflated. bind finds every child before it calls the constructor, so a returned
 * binding has all fields set, and they never change afterwards.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.showOff.view.ShowOffCustomInputView;

public final class FragmentShowOffInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView cursorDot;

  @NonNull
  public final ShowOffCustomInputView flSendOrExtension;

  private FragmentShowOffInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull TextView cursorDot,
      @NonNull ShowOffCustomInputView flSendOrExtension) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cursorDot = cursorDot;
    this.flSendOrExtension = flSendOrExtension;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout, so callers can add it to a
   * hierarchy without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowOffInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowOffInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so the returned view is the layout root and not
    // the parent. A non-null parent still supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_show_off_input, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowOffInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cursorDot;
      TextView cursorDot = ViewBindings.findChildViewById(rootView, id);
      if (cursorDot == null) {
        break missingId;
      }

      id = R.id.fl_send_or_extension;
      ShowOffCustomInputView flSendOrExtension = ViewBindings.findChildViewById(rootView, id);
      if (flSendOrExtension == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentShowOffInputBinding((ConstraintLayout) rootView, btnBack, cursorDot,
          flSendOrExtension);
    }
    // This point is reached only through a break, so id holds the failing ID. For example, if
    // btn_back is found but cursorDot is not, the message ends with cursorDot's full resource
    // name, and fl_send_or_extension is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
