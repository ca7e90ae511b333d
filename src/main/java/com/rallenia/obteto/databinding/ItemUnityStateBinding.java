/*
 * Holds typed references to the views of the item_unity_state layout so callers avoid repeated
 * lookups. A binding comes either from inflate, which inflates the layout and then hands the root
 * to bind, or from bind directly on a root the caller already holds. bind looks up five child
 * views by id in a fixed order and throws on the first one that is absent, so every field of a
 * finished binding is non-null.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallenia.obteto.local.view.AssetsLoadingView;
import com.rallenia.obteto.local.view.AssetsNewVersionView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemUnityStateBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AssetsLoadingView alv;

  @NonNull
  public final AssetsNewVersionView anv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView tvIcon;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemUnityStateBinding(@NonNull ConstraintLayout rootView, @NonNull AssetsLoadingView alv,
      @NonNull AssetsNewVersionView anv, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView tvIcon, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.alv = alv;
    this.anv = anv;
    this.container = container;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnityStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-supplied layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnityStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params while
    // attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.item_unity_state, parent, false);
    // Attaching needs a non-null parent; true with a null parent ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnityStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id of the
    // view that was not found.
    missingId: {
      id = R.id.alv;
      AssetsLoadingView alv = rootView.findViewById(id);
      if (alv == null) {
        break missingId;
      }

      id = R.id.anv;
      AssetsNewVersionView anv = rootView.findViewById(id);
      if (anv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      AppCompatImageView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ItemUnityStateBinding((ConstraintLayout) rootView, alv, anv, container, tvIcon,
          tvName);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the error
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
