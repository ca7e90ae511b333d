/*
 * Wraps the stay_while_new_play_item layout: a RelativeLayout root plus three children found by
 * id. The inflate methods create the tree and pass it to bind. bind checks the three ids in order
 * and returns a binding only if all are present, otherwise it throws with the first missing id's
 * name.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralvifen.local.chat.R$id;
import com.ralvifen.local.chat.R$layout;

import androidx.viewbinding.ViewBinding;

public final class StayWhileNewPlayItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView newPlayImg;

  @NonNull
  public final RelativeLayout newPlayLayout;

  @NonNull
  public final TextView newPlayName;

  public StayWhileNewPlayItemBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView newPlayImg, @NonNull RelativeLayout newPlayLayout,
      @NonNull TextView newPlayName) {
    this.root = root;
    this.newPlayImg = newPlayImg;
    this.newPlayLayout = newPlayLayout;
    this.newPlayName = newPlayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StayWhileNewPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StayWhileNewPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent. Attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R$layout.stay_while_new_play_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StayWhileNewPlayItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out here with id still set to that view's id. For example, if
    // only new_play_name is absent, the first two lookups pass and that id is reported.
    missingId: {
      id = R$id.new_play_img;
      AppCompatImageView newPlayImg = (AppCompatImageView) rootView.findViewById(id);
      if (newPlayImg == null) {
        break missingId;
      }

      id = R$id.new_play_layout;
      RelativeLayout newPlayLayout = (RelativeLayout) rootView.findViewById(id);
      if (newPlayLayout == null) {
        break missingId;
      }

      id = R$id.new_play_name;
      TextView newPlayName = (TextView) rootView.findViewById(id);
      if (newPlayName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the three children are found.
      return new StayWhileNewPlayItemBinding((RelativeLayout) rootView, newPlayImg, newPlayLayout,
          newPlayName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
