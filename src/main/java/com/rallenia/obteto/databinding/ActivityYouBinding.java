/*
 * Holds typed references into the activity_you layout: a RelativeLayout root holding a web
 * container frame, a text view and a YouTubePlayerView. Callers either use inflate, which builds
 * the tree and passes the root to bind, or call bind on a view they already have. Bind resolves
 * each child by id and either returns a complete binding or throws, so a returned binding has no
 * null field.
 */
package com.rallenia.obteto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.rallenia.obteto.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityYouBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final TextView testView;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  public ActivityYouBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout webContainer,
      @NonNull TextView testView, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.testView = testView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent, which bind
    // needs; attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYouBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block is left at the first lookup that returns null. Id still holds that failed
    // id, and the code after the block turns it into a resource name.
    missingId: {
      id = R.id.fly_webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.test;
      TextView testView = rootView.findViewById(id);
      if (testView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout's top view to
      // be a RelativeLayout.
      return new ActivityYouBinding((RelativeLayout) rootView, webContainer, testView,
          youtubePlayerView);
    }
    // If the test view is absent, for example, the message ends with the resource name of
    // R.id.test, in the package:id/test form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
