/*
 * Binds activity_splash_screen: a CheckBox, a MaterialButton, a ProgressBar and the nested ad
 * binding under a LinearLayout. inflate builds the views and passes the root to bind. bind looks
 * up the three plain views before the ad frame and returns a fully populated binding, or throws
 * with the name of the first absent id.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_splash_screen. It is built only
 * through bind, so every field is non-null.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkPrivacyPolicy;

  @NonNull
  public final MaterialButton getStarted;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Unlike the other screens, this ad frame uses the id splashAdFrameLayoutLoad, and the field
   * keeps that name.
   */
  @NonNull
  public final NativeAdLoadLargeBinding splashAdFrameLayoutLoad;

  /**
   * Private, so instances come only from bind with every view already resolved.
   */
  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkPrivacyPolicy, @NonNull MaterialButton getStarted,
      @NonNull ProgressBar progressCircular,
      @NonNull NativeAdLoadLargeBinding splashAdFrameLayoutLoad) {
    this.rootView = rootView;
    this.checkPrivacyPolicy = checkPrivacyPolicy;
    this.getStarted = getStarted;
    this.progressCircular = progressCircular;
    this.splashAdFrameLayoutLoad = splashAdFrameLayoutLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root is returned unattached.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed at false. The root is added with addView only when attachToParent is
   * true, and a null parent with true throws there.
   */
  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The ad frame is checked last here. If both progressCircular and the ad frame are absent, the
    // error names progressCircular.
    missingId: {
      id = R.id.checkPrivacyPolicy;
      // The variable's type makes the lookup expect a CheckBox. A different view class under this
      // id throws ClassCastException.
      CheckBox checkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.getStarted;
      MaterialButton getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // Looked up as a plain View and then wrapped by NativeAdLoadLargeBinding.bind.
      id = R.id.splashAdFrameLayoutLoad;
      View splashAdFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFrameLayoutLoad == null) {
        break missingId;
      }
      NativeAdLoadLargeBinding binding_splashAdFrameLayoutLoad = NativeAdLoadLargeBinding.bind(splashAdFrameLayoutLoad);

      // Reached when all four views exist; the cast assumes a LinearLayout root in
      // activity_splash_screen.
      return new ActivitySplashScreenBinding((LinearLayout) rootView, checkPrivacyPolicy,
          getStarted, progressCircular, binding_splashAdFrameLayoutLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, for example one ending in id/getStarted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
