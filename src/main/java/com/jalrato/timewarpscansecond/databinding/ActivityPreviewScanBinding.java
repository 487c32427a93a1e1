/*
 * Binds activity_preview_scan: the nested ad binding, three MaterialButtons, an ImageView and a
 * VideoView inside a LinearLayout root. inflate creates the views and hands the root to bind. bind
 * looks up each id in a set order and returns a fully populated binding. If an id is absent, it
 * throws with that id's resource name instead.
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
 * Holds typed references to the views of R.layout.activity_preview_scan. It is built only through
 * bind, so every field is non-null.
 */
public final class ActivityPreviewScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdLoadLargeBinding adFrameLayoutLoad;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnSaveImage;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final VideoView videoView;

  /**
   * The constructor is private, so bind is the only place instances are created, and each view has
   * already been found when they are.
   */
  private ActivityPreviewScanBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdLoadLargeBinding adFrameLayoutLoad, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnSaveImage, @NonNull MaterialButton btnTryAgain,
      @NonNull ImageView resultImageView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.adFrameLayoutLoad = adFrameLayoutLoad;
    this.btnBack = btnBack;
    this.btnSaveImage = btnSaveImage;
    this.btnTryAgain = btnTryAgain;
    this.resultImageView = resultImageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is unattached and uses default layout
   * parameters.
   */
  @NonNull
  public static ActivityPreviewScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is never asked to attach. The root is added to parent only when attachToParent
   * is true, and a null parent with true throws at addView.
   */
  @NonNull
  public static ActivityPreviewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if btnSaveImage is absent, the ad frame and btnBack are found first, id is then set
    // to R.id.btnSaveImage, and the break skips the remaining lookups. The exception names
    // btnSaveImage.
    missingId: {
      // Looked up as a plain View and then wrapped by NativeAdLoadLargeBinding.bind.
      id = R.id.adFrameLayoutLoad;
      View adFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutLoad == null) {
        break missingId;
      }
      NativeAdLoadLargeBinding binding_adFrameLayoutLoad = NativeAdLoadLargeBinding.bind(adFrameLayoutLoad);

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The declared type of the variable decides the cast. A non-MaterialButton with this id
      // throws ClassCastException, not the missing-view exception.
      id = R.id.btnSaveImage;
      MaterialButton btnSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImage == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Looked up as the framework VideoView, so the layout must declare that class or a subclass
      // at this id.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Only reached when all six lookups return views. The cast assumes activity_preview_scan has
      // a LinearLayout root.
      return new ActivityPreviewScanBinding((LinearLayout) rootView, binding_adFrameLayoutLoad,
          btnBack, btnSaveImage, btnTryAgain, resultImageView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:id/entry name, so the message shows which view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
