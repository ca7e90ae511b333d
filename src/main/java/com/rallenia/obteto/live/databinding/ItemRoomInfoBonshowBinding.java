/*
 * Wraps the item_room_info_bonshow layout, exposing a LinearLayout and two TextViews under a
 * ConstraintLayout root. Callers either inflate the layout or pass an existing view to bind. bind
 * looks up the three children in turn and either returns a holder with all of them or throws, so
 * no field is left unset.
 */
package com.rallenia.obteto.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.live.R;

public final class ItemRoomInfoBonshowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRoomInfoBonshow;

  @NonNull
  public final TextView tvRoomInfoBonshow;

  @NonNull
  public final TextView tvRoomInfoBonshowTitle;

  private ItemRoomInfoBonshowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRoomInfoBonshow, @NonNull TextView tvRoomInfoBonshow,
      @NonNull TextView tvRoomInfoBonshowTitle) {
    this.rootView = rootView;
    this.llRoomInfoBonshow = llRoomInfoBonshow;
    this.tvRoomInfoBonshow = tvRoomInfoBonshow;
    this.tvRoomInfoBonshowTitle = tvRoomInfoBonshowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomInfoBonshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomInfoBonshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: a given parent only provides layout params, and the
    // explicit addView handles attachToParent, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_room_info_bonshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomInfoBonshowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search so that leaving this block through a break carries the missing
    // id out; if the LinearLayout and first TextView are found but tvRoomInfoBonshowTitle is not,
    // id ends as R.id.tvRoomInfoBonshowTitle.
    missingId: {
      id = R.id.llRoomInfoBonshow;
      LinearLayout llRoomInfoBonshow = ViewBindings.findChildViewById(rootView, id);
      if (llRoomInfoBonshow == null) {
        break missingId;
      }

      id = R.id.tvRoomInfoBonshow;
      TextView tvRoomInfoBonshow = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfoBonshow == null) {
        break missingId;
      }

      id = R.id.tvRoomInfoBonshowTitle;
      TextView tvRoomInfoBonshowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomInfoBonshowTitle == null) {
        break missingId;
      }

      return new ItemRoomInfoBonshowBinding((ConstraintLayout) rootView, llRoomInfoBonshow,
          tvRoomInfoBonshow, tvRoomInfoBonshowTitle);
    }
    // The numeric id becomes its resource name here so the exception tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
