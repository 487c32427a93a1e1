/*
 * Binds the views of the large native-ad frame layout, either by inflating that layout or by
 * wrapping a root that is already inflated. Both inflate overloads end in bind. bind looks up each
 * required child by id and builds the binding only when every one is found; otherwise it throws,
 * naming the first id that was missing.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.native_ad_load_large, the ad frame that other
 * layouts include. Its root takes the id of the include tag.
 */
public final class NativeAdLoadLargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSetting;

  private NativeAdLoadLargeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adFrameLayout, @NonNull ShimmerFrameLayout shimmerContainerSetting) {
    this.rootView = rootView;
    this.adFrameLayout = adFrameLayout;
    this.shimmerContainerSetting = shimmerContainerSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLoadLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLoadLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added by hand, so the layout params still
    // come from parent but the root stays in hand for bind; with attachToParent true, parent must
    // not be null or addView fails.
    View root = inflater.inflate(R.layout.native_ad_load_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLoadLargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adFrameLayout;
      FrameLayout adFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayout == null) {
        break missingId;
      }

      // The lookups run in this order, so when both views are absent the error names
      // adFrameLayout, not shimmerContainerSetting.
      id = R.id.shimmerContainerSetting;
      ShimmerFrameLayout shimmerContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSetting == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new NativeAdLoadLargeBinding((FrameLayout) rootView, adFrameLayout,
          shimmerContainerSetting);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/adFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
