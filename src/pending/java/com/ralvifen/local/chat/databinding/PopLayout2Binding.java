/*
 * Gives typed access to the views of the pop_layout2 layout, so callers can wire up its first,
 * second and reply buttons without their own lookups. Both inflate methods create the view tree
 * and hand its root to bind, and bind can also be called directly on a tree inflated elsewhere.
 * bind looks up seven child views by id in a fixed order and constructs the binding only if every
 * lookup succeeds. Otherwise it throws a NullPointerException naming the first missing id. All
 * references are final and set once, so a binding stays tied to the tree it was made from.
 */
package com.ralvifen.local.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvifen.local.chat.R;

import androidx.viewbinding.ViewBinding;

public final class PopLayout2Binding implements ViewBinding {
  /**
   * The View given to bind, narrowed to RelativeLayout; getRoot returns exactly this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout blackFirstButton;

  @NonNull
  public final ImageView blackFirstImage;

  @NonNull
  public final TextView blackFirstText;

  @NonNull
  public final LinearLayout blackPopContent;

  @NonNull
  public final RelativeLayout blackPopLayout;

  @NonNull
  public final LinearLayout blackReplyButton;

  @NonNull
  public final LinearLayout blackSecondButton;

  public PopLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout blackFirstButton, @NonNull ImageView blackFirstImage,
      @NonNull TextView blackFirstText, @NonNull LinearLayout blackPopContent,
      @NonNull RelativeLayout blackPopLayout, @NonNull LinearLayout blackReplyButton,
      @NonNull LinearLayout blackSecondButton) {
    this.rootView = rootView;
    this.blackFirstButton = blackFirstButton;
    this.blackFirstImage = blackFirstImage;
    this.blackFirstText = blackFirstText;
    this.blackPopContent = blackPopContent;
    this.blackPopLayout = blackPopLayout;
    this.blackReplyButton = blackReplyButton;
    this.blackSecondButton = blackSecondButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the returned root is
    // the layout itself rather than the parent; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayout2Binding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block with id still holding the failed id; the
    // lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.black_first_button;
      LinearLayout blackFirstButton = rootView.findViewById(id);
      if (blackFirstButton == null) {
        break missingId;
      }

      id = R.id.black_first_image;
      ImageView blackFirstImage = rootView.findViewById(id);
      if (blackFirstImage == null) {
        break missingId;
      }

      id = R.id.black_first_text;
      TextView blackFirstText = rootView.findViewById(id);
      if (blackFirstText == null) {
        break missingId;
      }

      id = R.id.black_pop_content;
      LinearLayout blackPopContent = rootView.findViewById(id);
      if (blackPopContent == null) {
        break missingId;
      }

      id = R.id.black_pop_layout;
      RelativeLayout blackPopLayout = rootView.findViewById(id);
      if (blackPopLayout == null) {
        break missingId;
      }

      id = R.id.black_reply_button;
      LinearLayout blackReplyButton = rootView.findViewById(id);
      if (blackReplyButton == null) {
        break missingId;
      }

      id = R.id.black_second_button;
      LinearLayout blackSecondButton = rootView.findViewById(id);
      if (blackSecondButton == null) {
        break missingId;
      }

      return new PopLayout2Binding((RelativeLayout) rootView, blackFirstButton, blackFirstImage,
          blackFirstText, blackPopContent, blackPopLayout, blackReplyButton, blackSecondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
