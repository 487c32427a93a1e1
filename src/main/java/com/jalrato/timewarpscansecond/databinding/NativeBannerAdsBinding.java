/*
 * Wraps the NativeAdView at the root of the native banner ad layout, either by inflating it or
 * from a view already inflated. No children are looked up, so bind only checks and casts the root.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds the root of R.layout.native_banner_ads. The asset views inside it are found by
 * populateNativeAdView, so this binding exposes only the NativeAdView.
 */
public final class NativeBannerAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  private NativeBannerAdsBinding(@NonNull NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.native_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBannerAdsBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, a Java caller can still pass null, which fails here with
    // the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NativeAdView fails here with a ClassCastException.
    return new NativeBannerAdsBinding((NativeAdView) rootView);
  }
}
