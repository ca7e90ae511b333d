/*
 * Gives typed access to the interact_together_msg_layout layout: a LinearLayout root with one
 * image view and three text views. Both inflate overloads inflate the layout and hand it to bind.
 * bind looks up the four children in a fixed order, throws naming the first one it cannot find,
 * and otherwise returns a binding that only holds their references.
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
import androidx.viewbinding.ViewBinding;

import com.rallenia.obteto.R;

public final class InteractTogetherMsgLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView tvSelfJoined;

  @NonNull
  public final TextView tvSelfUnJoin;

  @NonNull
  public final TextView tvStatus;

  public InteractTogetherMsgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatusIcon, @NonNull TextView tvSelfJoined,
      @NonNull TextView tvSelfUnJoin, @NonNull TextView tvStatus) {
    // Stores the references unchecked. @NonNull is only a tool hint, so direct callers must pass
    // real views.
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.tvSelfJoined = tvSelfJoined;
    this.tvSelfUnJoin = tvSelfUnJoin;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractTogetherMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractTogetherMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it without attaching. With
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.interact_together_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractTogetherMsgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById returns the first matching view in rootView's tree, so with a duplicated ID
      // only one of those views is bound.
      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_self_joined;
      TextView tvSelfJoined = rootView.findViewById(id);
      if (tvSelfJoined == null) {
        break missingId;
      }

      id = R.id.tv_self_un_join;
      TextView tvSelfUnJoin = rootView.findViewById(id);
      if (tvSelfUnJoin == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new InteractTogetherMsgLayoutBinding((LinearLayout) rootView, ivStatusIcon,
          tvSelfJoined, tvSelfUnJoin, tvStatus);
    }
    // id holds the failed lookup's ID. If tv_self_joined and tv_status are both absent,
    // tv_self_joined is checked first and is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
