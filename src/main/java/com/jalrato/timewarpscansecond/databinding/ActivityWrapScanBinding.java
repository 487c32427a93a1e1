/*
 * Holds typed references to the views of the activity_wrap_scan layout, so callers can reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both routes end in bind. bind
 * looks up each required child id in a fixed order. At the first id with no matching descendant it
 * throws a NullPointerException naming that id's resource. On success the private constructor
 * fills every field once, and no field is reassigned afterwards.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.jalrato.timewarpscansecond.R;

/**
 * The layout's root must be a ConstraintLayout: bind casts the root without checking, so any other
 * root type fails with a ClassCastException rather than with the missing-view error.
 */
public final class ActivityWrapScanBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object for this field and for theLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView VideoCamera;

  /**
   * Bound from the resource id adView_container1, so the field name and the id differ in form.
   */
  @NonNull
  public final FrameLayout adViewContainer1;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView bright;

  @NonNull
  public final ImageView brightnessBack;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final ImageView camera;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final TextView cameraTimer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView fiveSec;

  @NonNull
  public final ConstraintLayout layoutResultantImage;

  @NonNull
  public final LinearLayout lineSpeedLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final LinearLayout optionsTimer;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageView previewViewImage;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarLineSpeed;

  @NonNull
  public final TabLayout selectionTabs;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView speedBack;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final TextView tenSec;

  /**
   * Not looked up as a child: bind assigns the root view itself here, so this field and getRoot
   * always return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout theLayout;

  @NonNull
  public final TextView threeSec;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ImageView timerBack;

  @NonNull
  public final TextView tvDownloadStatus;

  @NonNull
  public final TextView tvPermissionDenied;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call in bind exactly, because many parameters share a type and
   * a swapped pair of, say, two TextViews would still compile.
   */
  private ActivityWrapScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView VideoCamera, @NonNull FrameLayout adViewContainer1,
      @NonNull LottieAnimationView animationView, @NonNull TextView bright,
      @NonNull ImageView brightnessBack, @NonNull LinearLayout brightnessLayout,
      @NonNull ImageView camera, @NonNull ImageView cameraFlash, @NonNull TextView cameraTimer,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView fiveSec,
      @NonNull ConstraintLayout layoutResultantImage, @NonNull LinearLayout lineSpeedLayout,
      @NonNull LinearLayout optionsLayout, @NonNull LinearLayout optionsTimer,
      @NonNull PreviewView previewView, @NonNull ImageView previewViewImage,
      @NonNull ImageView resultImageView, @NonNull SeekBar seekBar, @NonNull SeekBar seekBarLineSpeed,
      @NonNull TabLayout selectionTabs, @NonNull TextView speed, @NonNull ImageView speedBack,
      @NonNull ImageView switchCamera, @NonNull TextView tenSec, @NonNull ConstraintLayout theLayout,
      @NonNull TextView threeSec, @NonNull TextView timer, @NonNull ImageView timerBack,
      @NonNull TextView tvDownloadStatus, @NonNull TextView tvPermissionDenied) {
    this.rootView = rootView;
    this.VideoCamera = VideoCamera;
    this.adViewContainer1 = adViewContainer1;
    this.animationView = animationView;
    this.bright = bright;
    this.brightnessBack = brightnessBack;
    this.brightnessLayout = brightnessLayout;
    this.camera = camera;
    this.cameraFlash = cameraFlash;
    this.cameraTimer = cameraTimer;
    this.constraintLayout = constraintLayout;
    this.fiveSec = fiveSec;
    this.layoutResultantImage = layoutResultantImage;
    this.lineSpeedLayout = lineSpeedLayout;
    this.optionsLayout = optionsLayout;
    this.optionsTimer = optionsTimer;
    this.previewView = previewView;
    this.previewViewImage = previewViewImage;
    this.resultImageView = resultImageView;
    this.seekBar = seekBar;
    this.seekBarLineSpeed = seekBarLineSpeed;
    this.selectionTabs = selectionTabs;
    this.speed = speed;
    this.speedBack = speedBack;
    this.switchCamera = switchCamera;
    this.tenSec = tenSec;
    this.theLayout = theLayout;
    this.threeSec = threeSec;
    this.timer = timer;
    this.timerBack = timerBack;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvPermissionDenied = tvPermissionDenied;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives the top view that bind received, which an activity would hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityWrapScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWrapScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and passes parent only so the inflater can build
    // layout params for the root. With true, the inflater would return parent instead of the
    // layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.activity_wrap_scan, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView here throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths converge here, so the missing-view check runs the same way whether the
    // caller inflates or binds an existing tree.
    return bind(root);
  }

  @NonNull
  public static ActivityWrapScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each step sets id before its lookup, so after a break id holds the first missing view in
    // check order. For example, if both camera and timer were absent, camera is reported because
    // it is checked earlier.
    missingId: {
      id = R.id.VideoCamera;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id. A view that has the id but another type fails with a ClassCastException at this
      // assignment instead.
      ImageView VideoCamera = ViewBindings.findChildViewById(rootView, id);
      if (VideoCamera == null) {
        break missingId;
      }

      id = R.id.adView_container1;
      FrameLayout adViewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer1 == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bright;
      TextView bright = ViewBindings.findChildViewById(rootView, id);
      if (bright == null) {
        break missingId;
      }

      id = R.id.brightnessBack;
      ImageView brightnessBack = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBack == null) {
        break missingId;
      }

      id = R.id.brightnessLayout;
      LinearLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraFlash;
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.cameraTimer;
      TextView cameraTimer = ViewBindings.findChildViewById(rootView, id);
      if (cameraTimer == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.fiveSec;
      TextView fiveSec = ViewBindings.findChildViewById(rootView, id);
      if (fiveSec == null) {
        break missingId;
      }

      id = R.id.layoutResultantImage;
      ConstraintLayout layoutResultantImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultantImage == null) {
        break missingId;
      }

      id = R.id.lineSpeedLayout;
      LinearLayout lineSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeedLayout == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.optionsTimer;
      LinearLayout optionsTimer = ViewBindings.findChildViewById(rootView, id);
      if (optionsTimer == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.previewViewImage;
      ImageView previewViewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewViewImage == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekBarLineSpeed;
      SeekBar seekBarLineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLineSpeed == null) {
        break missingId;
      }

      id = R.id.selectionTabs;
      TabLayout selectionTabs = ViewBindings.findChildViewById(rootView, id);
      if (selectionTabs == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speedBack;
      ImageView speedBack = ViewBindings.findChildViewById(rootView, id);
      if (speedBack == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.tenSec;
      TextView tenSec = ViewBindings.findChildViewById(rootView, id);
      if (tenSec == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root itself. Sitting between the tenSec
      // and threeSec checks, it can never take the missing-view path.
      ConstraintLayout theLayout = (ConstraintLayout) rootView;

      id = R.id.threeSec;
      TextView threeSec = ViewBindings.findChildViewById(rootView, id);
      if (threeSec == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerBack;
      ImageView timerBack = ViewBindings.findChildViewById(rootView, id);
      if (timerBack == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      TextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvPermissionDenied;
      TextView tvPermissionDenied = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDenied == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for rootView, so
      // rootView and theLayout refer to one object.
      return new ActivityWrapScanBinding((ConstraintLayout) rootView, VideoCamera, adViewContainer1,
          animationView, bright, brightnessBack, brightnessLayout, camera, cameraFlash, cameraTimer,
          constraintLayout, fiveSec, layoutResultantImage, lineSpeedLayout, optionsLayout,
          optionsTimer, previewView, previewViewImage, resultImageView, seekBar, seekBarLineSpeed,
          selectionTabs, speed, speedBack, switchCamera, tenSec, theLayout, threeSec, timer,
          timerBack, tvDownloadStatus, tvPermissionDenied);
    }
    // Turns the numeric id into its full resource name, so the message names the layout id instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause; a layout that
    // lacks a view fails here at binding rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
