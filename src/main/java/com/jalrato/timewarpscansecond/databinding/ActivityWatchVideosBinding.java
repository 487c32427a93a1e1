/*
 * Binds activity_watch_videos: a MaterialButton, an ExoPlayer StyledPlayerView and a ProgressBar
 * under a FrameLayout root. inflate builds the views and passes the root to bind. bind finds the
 * three views in order and returns them together, or throws at the first one absent.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_watch_videos. It is built only through
 * bind, so every field is non-null.
 */
public final class ActivityWatchVideosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnTry;

  /**
   * Typed as the ExoPlayer UI view, so the layout must declare StyledPlayerView or a subclass at
   * this id.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind supplies each argument only after its lookup succeeded.
   */
  private ActivityWatchVideosBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnTry,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches the root. addView does, only for a true attachToParent, and
   * throws if parent is null.
   */
  @NonNull
  public static ActivityWatchVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchVideosBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if playerView is absent, btnTry is found, id becomes R.id.playerView, and the block
    // is left before progress_bar is checked.
    missingId: {
      id = R.id.btnTry;
      MaterialButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A view under this id that is not a StyledPlayerView throws ClassCastException rather than
      // reaching the missing-view path.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The field progressBar is read from the id progress_bar, so a missing-view error
      // names progress_bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three views were found. The cast requires a FrameLayout as the layout's root.
      return new ActivityWatchVideosBinding((FrameLayout) rootView, btnTry, playerView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
