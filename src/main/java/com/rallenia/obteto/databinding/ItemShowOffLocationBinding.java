/*
 * Binds the item_show_off_location layout, a RelativeLayout root with the eventsImage and
 * userImage images and the name and userCount text views, to public final fields. The inflate
 * overloads build the tree and defer to bind, which checks the four IDs in order and either
 * returns a fully filled binding or throws, naming the first absent view.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.xiaofeidev.round.RoundImageView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ItemShowOffLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView eventsImage;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final TextView userCount;

  @NonNull
  public final ShapeableImageView userImage;

  private ItemShowOffLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView eventsImage, @NonNull AppCompatTextView name,
      @NonNull TextView userCount, @NonNull ShapeableImageView userImage) {
    this.rootView = rootView;
    this.eventsImage = eventsImage;
    this.name = name;
    this.userCount = userCount;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowOffLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowOffLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_off_location, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root as the layout's
    // own RelativeLayout for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowOffLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check order is eventsImage, name, user_count, userImage; if both name and userImage
      // are missing, only name is reported.
      id = R.id.eventsImage;
      RoundImageView eventsImage = ViewBindings.findChildViewById(rootView, id);
      if (eventsImage == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.user_count;
      TextView userCount = ViewBindings.findChildViewById(rootView, id);
      if (userCount == null) {
        break missingId;
      }

      id = R.id.userImage;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      return new ItemShowOffLocationBinding((RelativeLayout) rootView, eventsImage, name, userCount,
          userImage);
    }
    // Runs only after a break, so id still holds the value of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
