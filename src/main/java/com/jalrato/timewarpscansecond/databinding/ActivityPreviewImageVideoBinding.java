/*
 * Binds activity_preview_image_video: the nested ad binding, three MaterialButtons, an ImageView
 * and a VideoView under a LinearLayout. inflate builds the view tree and calls bind. bind resolves
 * all six ids in a fixed order and either returns a binding with every reference set or throws at
 * the first id it cannot find. Holding the references here means callers do no further lookups on
 * this screen.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_preview_image_video. It is built only
 * through bind, so every field is non-null.
 */
public final class ActivityPreviewImageVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdLoadLargeBinding adFrameLayoutLoad;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDeleteImage;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so the only path to an instance is bind, which passes arguments it has already
   * null-checked.
   */
  private ActivityPreviewImageVideoBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdLoadLargeBinding adFrameLayoutLoad, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnDeleteImage, @NonNull MaterialButton btnShare,
      @NonNull ImageView resultImageView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.adFrameLayoutLoad = adFrameLayoutLoad;
    this.btnBack = btnBack;
    this.btnDeleteImage = btnDeleteImage;
    this.btnShare = btnShare;
    this.resultImageView = resultImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the resulting root is detached and has no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityPreviewImageVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets attachToRoot false. Attaching, if requested, happens afterwards
   * through addView, which throws if parent is null.
   */
  @NonNull
  public static ActivityPreviewImageVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_image_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewImageVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The search is limited to this rootView. The id adFrameLayoutLoad, also used in other
    // layouts, therefore resolves to the view inside this layout only.
    missingId: {
      // Looked up as a plain View and then wrapped by NativeAdLoadLargeBinding.bind.
      id = R.id.adFrameLayoutLoad;
      View adFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutLoad == null) {
        break missingId;
      }
      NativeAdLoadLargeBinding binding_adFrameLayoutLoad = NativeAdLoadLargeBinding.bind(adFrameLayoutLoad);

      // The buttons are checked before the image and video views. If btnShare and videoView are
      // both absent, the error names btnShare.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDeleteImage;
      MaterialButton btnDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteImage == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      // The result is typed as ImageView, so a view of another class with this id throws
      // ClassCastException here.
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the LinearLayout cast requires that root type
      // in the layout.
      return new ActivityPreviewImageVideoBinding((LinearLayout) rootView,
          binding_adFrameLayoutLoad, btnBack, btnDeleteImage, btnShare, resultImageView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the package-qualified resource name, for example one ending in
    // id/videoView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
