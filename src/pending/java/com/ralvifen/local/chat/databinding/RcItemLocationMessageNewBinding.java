/*
 * Holds typed references to the views of the rc_item_location_message_new layout. These cover a
 * bubble tail, a card with hint texts, a result area built from an icon, image, text and
 * RoundFrameLayout, and a time row made of a RelativeLayout, an icon and a text. Both inflate
 * overloads build the layout and hand its root to bind, which resolves thirteen children by id in
 * a fixed order and throws on the first one missing. The root is kept only as rootView and is cast
 * to LinearLayout after every lookup succeeds. All fields are final and set once by the
 * constructor.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;
import com.github.xiaofeidev.round.RoundFrameLayout;

import androidx.viewbinding.ViewBinding;

public final class RcItemLocationMessageNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bubbleTailImage;

  @NonNull
  public final LinearLayout rcLayout;

  /**
   * locationCard and locationCardLayout are separate FrameLayouts found under different ids, so a
   * swap of the two ids would not be caught by type.
   */
  @NonNull
  public final FrameLayout locationCard;

  @NonNull
  public final FrameLayout locationCardLayout;

  @NonNull
  public final TextView locationHintText;

  @NonNull
  public final ImageView resultIconImage;

  @NonNull
  public final ImageView resultImage;

  /**
   * Must be a RoundFrameLayout or a subclass in the layout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundFrameLayout resultLayout;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ImageView timeIconImage;

  @NonNull
  public final TextView topHintText;

  /**
   * Looked up by R.id.rl_location_time. timeIconImage and locationTimeText are found by searching
   * from the root, not from this layout.
   */
  @NonNull
  public final RelativeLayout locationTimeLayout;

  @NonNull
  public final TextView locationTimeText;

  /**
   * The constructor stores the views as given and checks nothing itself; bind is the path that
   * verifies every reference is present.
   */
  public RcItemLocationMessageNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubbleTailImage, @NonNull LinearLayout rcLayout,
      @NonNull FrameLayout locationCard, @NonNull FrameLayout locationCardLayout,
      @NonNull TextView locationHintText, @NonNull ImageView resultIconImage,
      @NonNull ImageView resultImage, @NonNull RoundFrameLayout resultLayout,
      @NonNull TextView resultText, @NonNull ImageView timeIconImage,
      @NonNull TextView topHintText, @NonNull RelativeLayout locationTimeLayout,
      @NonNull TextView locationTimeText) {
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
    this.timeIconImage = timeIconImage;
    this.topHintText = topHintText;
    this.locationTimeLayout = locationTimeLayout;
    this.locationTimeText = locationTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static RcItemLocationMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcItemLocationMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off in the inflater. parent, if given, only supplies layout params, and
    // attaching is done explicitly afterward.
    View root = inflater.inflate(R.layout.rc_item_location_message_new, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcItemLocationMessageNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any failed check breaks out to the exception, so the constructor runs only after all
    // thirteen lookups return views.
    missingId: {
      id = R.id.iv_bubble_tail;
      // findViewById searches rootView and its descendants. Its generic result is cast to
      // ImageView here, so a view of another type under this id throws ClassCastException.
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

      id = R.id.rc_location_time_icon;
      // rc_location_time_icon is checked between the result text and the top hint. This lookup
      // order decides which id is reported when several views are missing.
      ImageView timeIconImage = rootView.findViewById(id);
      if (timeIconImage == null) {
        break missingId;
      }

      id = R.id.rc_location_top_hint;
      TextView topHintText = rootView.findViewById(id);
      if (topHintText == null) {
        break missingId;
      }

      id = R.id.rl_location_time;
      RelativeLayout locationTimeLayout = rootView.findViewById(id);
      if (locationTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView locationTimeText = rootView.findViewById(id);
      if (locationTimeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A root of another type
      // throws ClassCastException instead of a missing-view error.
      return new RcItemLocationMessageNewBinding((LinearLayout) rootView, bubbleTailImage, rcLayout,
          locationCard, locationCardLayout, locationHintText, resultIconImage, resultImage,
          resultLayout, resultText, timeIconImage, topHintText, locationTimeLayout,
          locationTimeText);
    }
    // id holds the lookup that failed. For example, if only tv_location_time is absent, all twelve
    // earlier checks pass and the message names R.id.tv_location_time in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
