/*
 * Binds the item_soulmate_recommand layout to typed fields: a CardView root, a chat TextView, a
 * UserOnlineStatusHeaderView and two AppCompatTextViews. Both inflate overloads end in bind. bind
 * looks up each child by ID in a fixed order, then either builds the immutable binding or throws
 * naming the first view it could not find.
 */
package com.rallenia.obteto.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.local.chat.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;

public final class ItemSoulmateRecommandBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind gets it by casting the view it was given, so the
   * layout's root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final UserOnlineStatusHeaderView profile;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNickName;

  private ItemSoulmateRecommandBinding(@NonNull CardView rootView, @NonNull TextView btnChat,
      @NonNull UserOnlineStatusHeaderView profile, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.profile = profile;
    this.tvDesc = tvDesc;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_* attributes on the root have no parent LayoutParams to
   * apply to.
   */
  @NonNull
  public static ItemSoulmateRecommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoulmateRecommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build LayoutParams;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_soulmate_recommand, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoulmateRecommandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id set to the first view
    // not found; e.g. if btnChat is found but profile is not, the exception names the profile ID.
    missingId: {
      id = R.id.btnChat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.profile;
      UserOnlineStatusHeaderView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new ItemSoulmateRecommandBinding((CardView) rootView, btnChat, profile, tvDesc,
          tvNickName);
    }
    // getResourceName gives the full package:type/entry name, so the message reads like "Missing
    // required view with ID: <package>:id/tvDesc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
