/*
 * Holds typed references to the views of the rc_item_location_message layout. These cover a bubble
 * tail, a card with hint texts, and a result area made of an icon, an image, a text and a
 * RoundFrameLayout container. inflate creates the layout and passes its root to bind, which
 * resolves ten children by id in a fixed order and throws on the first one missing. No field is an
 * alias of the root, which is kept only as rootView. All fields are final, so a binding stays
 * fixed to one inflated view tree.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RcItemLocationMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleTailImage;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final FrameLayout locationCard;

  /**
   * A different child from locationCard, found under R.id.rc_location_card_layout. Both are
   * FrameLayouts, so swapping the two ids would still type-check and fail silently.
   */
  @NonNull
  public final FrameLayout locationCardLayout;

  @NonNull
  public final TextView locationHintText;

  @NonNull
  public final ImageView resultIconImage;

  @NonNull
  public final ImageView resultImage;

  /**
   * Typed as RoundFrameLayout, so the view under R.id.rc_location_result_layout must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView topHintText;

  public RcItemLocationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleTailImage, @NonNull LinearLayout rcLayout,
      @NonNull FrameLayout locationCard, @NonNull FrameLayout locationCardLayout,
      @NonNull TextView locationHintText, @NonNull ImageView resultIconImage,
      @NonNull ImageView resultImage, @NonNull RoundFrameLayout resultLayout,
      @NonNull TextView resultText, @NonNull TextView topHintText) {
    this.rootView = rootView;
    this.bubbleTailImage = bubbleTailImage;
    this.rcLayout = rcLayout;
    this.locationCard = locationCard;
    this.locationCardLayout = locationCardLayout;
    this.locationHintText = locationHintText;
    this.resultIconImage = resultIconImage;
    this.resultImage = resultImage;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.topHintText = topHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only contributes layout params. The attach
    // below is explicit, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.rc_item_location_message, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A break from any of the ten checks skips the constructor and falls to the exception, so a
    // binding is never returned with only some of its views found.
    missingId: {
      id = R.id.iv_bubble_tail;
      // Each findViewById searches rootView and its descendants, and its generic result is cast to
      // the declared type on assignment.
      ImageView bubbleTailImage = rootView.findViewById(id);
      if (bubbleTailImage == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = rootView.findViewById(id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_card;
      FrameLayout locationCard = rootView.findViewById(id);
      if (locationCard == null) {
        break missingId;
      }

      id = R.id.rc_location_card_layout;
      FrameLayout locationCardLayout = rootView.findViewById(id);
      if (locationCardLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_hint;
      TextView locationHintText = rootView.findViewById(id);
      if (locationHintText == null) {
        break missingId;
      }

      id = R.id.rc_location_result_icon;
      ImageView resultIconImage = rootView.findViewById(id);
      if (resultIconImage == null) {
        break missingId;
      }

      id = R.id.rc_location_result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.rc_location_result_layout;
      RoundFrameLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rc_location_result_txt;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.rc_location_top_hint;
      TextView topHintText = rootView.findViewById(id);
      if (topHintText == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException here rather than being reported as a missing view.
      return new RcItemLocationMessageBinding((LinearLayout) rootView, bubbleTailImage, rcLayout,
          locationCard, locationCardLayout, locationHintText, resultIconImage, resultImage,
          resultLayout, resultText, topHintText);
    }
    // id still holds the last lookup tried, which is the one that failed. For example, if
    // rc_location_hint is missing, the message names R.id.rc_location_hint in package:id/entry
    // form, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
