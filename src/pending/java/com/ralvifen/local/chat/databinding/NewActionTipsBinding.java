/*
 * Binds the new action tips layout: a RelativeLayout root and a single tips TextView. The inflate
 * overloads build R.layout.new_action_tips, and bind resolves the text view by id, returning the
 * binding or throwing with the id's resource name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import unnamed.RootViewProvider;

public final class NewActionTipsBinding implements RootViewProvider {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tips;

  public NewActionTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself for bind to cast. The
    // parent, if given, only lends layout params until it is added below.
    View root = inflater.inflate(R.layout.new_action_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActionTipsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.tips;
      // A null result jumps to the throw, whose message names R.id.tips; a non-TextView with this
      // id throws ClassCastException instead.
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      return new NewActionTipsBinding((RelativeLayout) rootView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
