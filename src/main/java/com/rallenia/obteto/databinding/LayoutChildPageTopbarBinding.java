/*
 * Holds typed references to the views of the layout_child_page_topbar layout. Both inflate
 * overloads inflate that layout and pass its root to bind. bind finds the back icon, the right
 * icon and the title, so every public field is non-null once an instance exists.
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

public final class LayoutChildPageTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTopBack;

  @NonNull
  public final ImageView btnTopRightIcon;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public static LayoutChildPageTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChildPageTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the inflater take layout params from parent. The root
    // is then added separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_child_page_topbar, parent, false);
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

  private LayoutChildPageTopbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnTopBack, @NonNull ImageView btnTopRightIcon,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnTopBack = btnTopBack;
    this.btnTopRightIcon = btnTopRightIcon;
    this.tvTopTitle = tvTopTitle;
  }

  @NonNull
  public static LayoutChildPageTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was absent, e.g.
    // R.id.tvTopTitle when only the title is missing.
    missingId: {
      id = R.id.btnTopBack;
      ImageView btnTopBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBack == null) {
        break missingId;
      }

      id = R.id.btnTopRightIcon;
      ImageView btnTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnTopRightIcon == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, else this cast throws ClassCastException.
      return new LayoutChildPageTopbarBinding((LinearLayout) rootView, btnTopBack, btnTopRightIcon,
          tvTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException carrying the resource name, so a layout edit
    // that drops an id fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
