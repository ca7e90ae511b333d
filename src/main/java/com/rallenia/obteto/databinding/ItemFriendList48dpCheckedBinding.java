/*
 * Binds the item_friend_list_48dp_checked layout, a RelativeLayout row with four children: a check
 * image, a TextView, a UserOnlineStatusHeaderView and a NickNameTextView. The inflate overloads
 * create the row and hand its root to bind. bind resolves the children by id in a fixed order and
 * builds the binding only when all four are found; otherwise it throws naming the first missing
 * resource.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rallenia.obteto.R;
import com.rallenia.obteto.local.profile.widget.UserOnlineStatusHeaderView;
import com.rallenia.obteto.local.widget.NickNameTextView;

public final class ItemFriendList48dpCheckedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView checkedBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final UserOnlineStatusHeaderView userImage;

  @NonNull
  public final NickNameTextView userName;

  private ItemFriendList48dpCheckedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView checkedBtn, @NonNull TextView nickName,
      @NonNull UserOnlineStatusHeaderView userImage, @NonNull NickNameTextView userName) {
    this.rootView = rootView;
    this.checkedBtn = checkedBtn;
    this.nickName = nickName;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendList48dpCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendList48dpCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row root and still uses the parent for
    // layout params; attaching, if asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.item_friend_list_48dp_checked, parent, false);
    // Requesting attachment with a null parent throws NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendList48dpCheckedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the failure path can name the missing one.
    int id;
    // These ids mix snake_case (checked_btn) and camelCase (nickName, userImage, userName) exactly
    // as declared in R.id. Renaming one in the layout breaks the matching lookup at compile time.
    missingId: {
      id = R.id.checked_btn;
      AppCompatImageView checkedBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkedBtn == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.userImage;
      // The lookup is typed to UserOnlineStatusHeaderView, so the view with this id in the layout
      // must be that class or a subclass, or the assignment fails with ClassCastException.
      UserOnlineStatusHeaderView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.userName;
      NickNameTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ItemFriendList48dpCheckedBinding((RelativeLayout) rootView, checkedBtn, nickName,
          userImage, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
