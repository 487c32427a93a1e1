/*
 * Wraps an inflated activity_clear layout so callers reach its root FrameLayout and the nested ad
 * binding without searching the tree again. Both inflate overloads end in bind. bind finds the
 * included ad view and wraps it, then either returns the finished binding or throws an exception
 * that names the absent id.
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

import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_clear: only its included ad frame.
 */
public final class ActivityClearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once inside bind. Callers read the fields of this nested binding instead of calling
   * findViewById themselves.
   */
  @NonNull
  public final NativeAdLoadLargeBinding adFrameLayoutClear;

  private ActivityClearBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdLoadLargeBinding adFrameLayoutClear) {
    this.rootView = rootView;
    this.adFrameLayoutClear = adFrameLayoutClear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so it gets LayoutParams from parent but
   * is not attached. It is added by hand only when attachToParent is true, and passing true with a
   * null parent fails at addView.
   */
  @NonNull
  public static ActivityClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Looked up as a plain View and then wrapped by NativeAdLoadLargeBinding.bind.
      id = R.id.adFrameLayoutClear;
      View adFrameLayoutClear = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutClear == null) {
        break missingId;
      }
      NativeAdLoadLargeBinding binding_adFrameLayoutClear = NativeAdLoadLargeBinding.bind(adFrameLayoutClear);

      // The root is cast to FrameLayout, so a layout whose top element is any other type throws
      // ClassCastException here.
      return new ActivityClearBinding((FrameLayout) rootView, binding_adFrameLayoutClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
