/*
 * Binds the views of the meet_dialog_layout resource to typed final fields. The inflate methods
 * build the view tree and hand its root to bind, which finds four child views by id and passes
 * them, with the root cast to LinearLayout, to the constructor. Callers then read the fields or
 * call getRoot. The fields never change after construction, and bind either returns a complete
 * binding or throws.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.local.view.RecycleLottieAnimatorView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class MeetDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecycleLottieAnimatorView lottieMeetAnim;

  @NonNull
  public final TextView tvGotoMap;

  @NonNull
  public final TextView tvMeetName;

  @NonNull
  public final TextView tvNext;

  public MeetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecycleLottieAnimatorView lottieMeetAnim, @NonNull TextView tvGotoMap,
      @NonNull TextView tvMeetName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.lottieMeetAnim = lottieMeetAnim;
    this.tvGotoMap = tvGotoMap;
    this.tvMeetName = tvMeetName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is added to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root. Attaching
    // is always false here and is done by addView below, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.meet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first missing view in lookup order. For example, if lottieMeetAnim is found but tv_goto_map
    // is not, the exception reports tv_goto_map.
    missingId: {
      id = R.id.lottieMeetAnim;
      RecycleLottieAnimatorView lottieMeetAnim = (RecycleLottieAnimatorView) rootView.findViewById(id);
      if (lottieMeetAnim == null) {
        break missingId;
      }

      id = R.id.tv_goto_map;
      TextView tvGotoMap = (TextView) rootView.findViewById(id);
      if (tvGotoMap == null) {
        break missingId;
      }

      id = R.id.tvMeetName;
      TextView tvMeetName = (TextView) rootView.findViewById(id);
      if (tvMeetName == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      return new MeetDialogLayoutBinding((LinearLayout) rootView, lottieMeetAnim, tvGotoMap,
          tvMeetName, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
