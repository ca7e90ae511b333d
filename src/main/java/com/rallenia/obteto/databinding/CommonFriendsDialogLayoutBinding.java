/*
 * Binds the common_friends_dialog_layout, a LinearLayout root holding a ViewPager, a
 * CirclePageIndicator, an empty-state layout, name and title texts, a button text and a close
 * image. Inflate always ends in bind, which resolves the eight children by id in a fixed order.
 * The first missing one stops binding with an exception naming it, so every field of a returned
 * binding is set.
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
import androidx.viewpager.widget.ViewPager;

import com.rallenia.obteto.R;
import com.viewpagerindicator.CirclePageIndicator;

import androidx.viewbinding.ViewBinding;

public final class CommonFriendsDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView recommendedFriendButton;

  /**
   * This LinearLayout comes from R.id.comment_friends_view_page and is a separate view from
   * commonFriendViewPager, which comes from R.id.common_friend_viewPager.
   */
  @NonNull
  public final LinearLayout commentFriendsViewPage;

  @NonNull
  public final ViewPager commonFriendViewPager;

  @NonNull
  public final LinearLayout emptyCommonFriends;

  @NonNull
  public final TextView friendName;

  @NonNull
  public final TextView friendTitle;

  /**
   * Only looked up here; nothing in this class connects the indicator to the ViewPager.
   */
  @NonNull
  public final CirclePageIndicator indicatorViewPager;

  @NonNull
  public final ImageView recommendClose;

  public CommonFriendsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recommendedFriendButton,
      @NonNull LinearLayout commentFriendsViewPage, @NonNull ViewPager commonFriendViewPager,
      @NonNull LinearLayout emptyCommonFriends, @NonNull TextView friendName,
      @NonNull TextView friendTitle, @NonNull CirclePageIndicator indicatorViewPager,
      @NonNull ImageView recommendClose) {
    this.rootView = rootView;
    this.recommendedFriendButton = recommendedFriendButton;
    this.commentFriendsViewPage = commentFriendsViewPage;
    this.commonFriendViewPager = commonFriendViewPager;
    this.emptyCommonFriends = emptyCommonFriends;
    this.friendName = friendName;
    this.friendTitle = friendTitle;
    this.indicatorViewPager = indicatorViewPager;
    this.recommendClose = recommendClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFriendsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFriendsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated LinearLayout, which bind needs,
    // rather than the parent. Attaching is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.common_friends_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFriendsDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block exits at the first null. The lookups run in id order starting with
    // btn_recommended_friend, so with several views missing the earliest in this sequence is the
    // one reported.
    missingId: {
      id = R.id.btn_recommended_friend;
      TextView recommendedFriendButton = rootView.findViewById(id);
      if (recommendedFriendButton == null) {
        break missingId;
      }

      id = R.id.comment_friends_view_page;
      LinearLayout commentFriendsViewPage = rootView.findViewById(id);
      if (commentFriendsViewPage == null) {
        break missingId;
      }

      id = R.id.common_friend_viewPager;
      // Findviewbyid casts to the declared type, so a view with this id that is not a ViewPager
      // throws ClassCastException rather than returning null.
      ViewPager commonFriendViewPager = rootView.findViewById(id);
      if (commonFriendViewPager == null) {
        break missingId;
      }

      id = R.id.empty_common_friends;
      LinearLayout emptyCommonFriends = rootView.findViewById(id);
      if (emptyCommonFriends == null) {
        break missingId;
      }

      id = R.id.friend_name;
      TextView friendName = rootView.findViewById(id);
      if (friendName == null) {
        break missingId;
      }

      id = R.id.friend_title;
      TextView friendTitle = rootView.findViewById(id);
      if (friendTitle == null) {
        break missingId;
      }

      id = R.id.indicator_viewPager;
      CirclePageIndicator indicatorViewPager = rootView.findViewById(id);
      if (indicatorViewPager == null) {
        break missingId;
      }

      id = R.id.recommend_close;
      ImageView recommendClose = rootView.findViewById(id);
      if (recommendClose == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new CommonFriendsDialogLayoutBinding((LinearLayout) rootView,
          recommendedFriendButton, commentFriendsViewPage, commonFriendViewPager,
          emptyCommonFriends, friendName, friendTitle, indicatorViewPager, recommendClose);
    }
    // Turns the failed id into its resource name, e.g. the name of R.id.recommend_close if only
    // the close image is absent, and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
