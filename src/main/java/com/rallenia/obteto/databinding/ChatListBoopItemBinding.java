/*
 * Binds the chat_list_boop_item layout, whose RelativeLayout root holds images, text views and two
 * included layouts. For each include, bind finds the include's root view by its include id and
 * passes it to that include's own bind. The nested binding objects that come back become fields
 * here. inflate builds the tree and defers to bind, the only creator of instances, which either
 * returns with every field set or throws. Lookups run in a fixed order, and the first failure
 * stops the rest.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.rallenia.obteto.R;

public final class ChatListBoopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView boopItemBg;

  @NonNull
  public final ShapeableImageView errorIcon;

  @NonNull
  public final ShapeableImageView ivChatListProfile;

  /**
   * Binding of the included keyword layout, built from the view found under
   * kwTextContainerInclude; it is a binding object, not a View.
   */
  @NonNull
  public final ChatListBoopKwItemBinding kwTextContainerInclude;

  @NonNull
  public final TextView name;

  @NonNull
  public final ChatListBoopPhotoItemBinding photoContainerInclude;

  @NonNull
  public final RelativeLayout profileContainer;

  @NonNull
  public final TextView tvChatNumDouble;

  private ChatListBoopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView boopItemBg, @NonNull ShapeableImageView errorIcon,
      @NonNull ShapeableImageView ivChatListProfile,
      @NonNull ChatListBoopKwItemBinding kwTextContainerInclude, @NonNull TextView name,
      @NonNull ChatListBoopPhotoItemBinding photoContainerInclude,
      @NonNull RelativeLayout profileContainer, @NonNull TextView tvChatNumDouble) {
    this.rootView = rootView;
    this.boopItemBg = boopItemBg;
    this.errorIcon = errorIcon;
    this.ivChatListProfile = ivChatListProfile;
    this.kwTextContainerInclude = kwTextContainerInclude;
    this.name = name;
    this.photoContainerInclude = photoContainerInclude;
    this.profileContainer = profileContainer;
    this.tvChatNumDouble = tvChatNumDouble;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBoopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListBoopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added to parent afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_list_boop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListBoopItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.boop_item_bg;
      ShapeableImageView boopItemBg = ViewBindings.findChildViewById(rootView, id);
      if (boopItemBg == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ShapeableImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.iv_chatListProfile;
      ShapeableImageView ivChatListProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivChatListProfile == null) {
        break missingId;
      }

      id = R.id.kwTextContainerInclude;
      // Found as a plain View because it is the root of an included layout; its children are
      // checked by the nested bind below.
      View kwTextContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (kwTextContainerInclude == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming the include's child id, not an id from
      // this layout, and does so before name and later views are looked up. For example, a missing
      // voice_icon inside the include is reported as voice_icon.
      ChatListBoopKwItemBinding binding_kwTextContainerInclude = ChatListBoopKwItemBinding.bind(kwTextContainerInclude);

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.photoContainerInclude;
      View photoContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (photoContainerInclude == null) {
        break missingId;
      }
      // Works like the keyword include: a failure here throws from
      // ChatListBoopPhotoItemBinding.bind, so profileContainer and tvChatNumDouble are never
      // checked.
      ChatListBoopPhotoItemBinding binding_photoContainerInclude = ChatListBoopPhotoItemBinding.bind(photoContainerInclude);

      id = R.id.profileContainer;
      RelativeLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_num_double;
      TextView tvChatNumDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNumDouble == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the include views, to the constructor; the cast
      // fails with ClassCastException if the root is not a RelativeLayout.
      return new ChatListBoopItemBinding((RelativeLayout) rootView, boopItemBg, errorIcon,
          ivChatListProfile, binding_kwTextContainerInclude, name, binding_photoContainerInclude,
          profileContainer, tvChatNumDouble);
    }
    // Resolves the id of the first view missing at this level into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
