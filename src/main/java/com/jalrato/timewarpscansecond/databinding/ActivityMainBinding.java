/*
 * Gives typed access to the views of activity_main: four MaterialButtons and the nested ad
 * binding. Both inflate overloads finish in bind, which looks up each id in field order and leaves
 * the labelled block at the first one that is absent. Otherwise bind builds the binding with the
 * ad frame already passed through NativeAdLoadLargeBinding.bind. getRoot returns the LinearLayout
 * the layout inflates to.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_main. It is built only through bind,
 * so every field is non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdLoadLargeBinding adFrameLayoutLoad;

  @NonNull
  public final MaterialButton btnTimeWarp;

  @NonNull
  public final MaterialButton myWorkIV;

  @NonNull
  public final MaterialButton settingIV;

  @NonNull
  public final MaterialButton timeWarpGameIV;

  /**
   * The constructor is private, so an instance exists only after bind has checked each of its
   * arguments for null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdLoadLargeBinding adFrameLayoutLoad, @NonNull MaterialButton btnTimeWarp,
      @NonNull MaterialButton myWorkIV, @NonNull MaterialButton settingIV,
      @NonNull MaterialButton timeWarpGameIV) {
    this.rootView = rootView;
    this.adFrameLayoutLoad = adFrameLayoutLoad;
    this.btnTimeWarp = btnTimeWarp;
    this.myWorkIV = myWorkIV;
    this.settingIV = settingIV;
    this.timeWarpGameIV = timeWarpGameIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to LayoutInflater. The root is added with addView afterwards, so
   * a true flag with a null parent throws there.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in the order the views are declared. If both btnTimeWarp and settingIV are
    // absent, id still holds btnTimeWarp when the block is left, so the error names btnTimeWarp
    // alone.
    missingId: {
      // Looked up as a plain View and then wrapped by NativeAdLoadLargeBinding.bind.
      id = R.id.adFrameLayoutLoad;
      View adFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLayoutLoad == null) {
        break missingId;
      }
      NativeAdLoadLargeBinding binding_adFrameLayoutLoad = NativeAdLoadLargeBinding.bind(adFrameLayoutLoad);

      // Each findChildViewById result is typed by the variable it is assigned to. A view with this
      // id that is not a MaterialButton fails with ClassCastException, not with the missing-view
      // error.
      id = R.id.btnTimeWarp;
      MaterialButton btnTimeWarp = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeWarp == null) {
        break missingId;
      }

      id = R.id.myWorkIV;
      MaterialButton myWorkIV = ViewBindings.findChildViewById(rootView, id);
      if (myWorkIV == null) {
        break missingId;
      }

      id = R.id.settingIV;
      MaterialButton settingIV = ViewBindings.findChildViewById(rootView, id);
      if (settingIV == null) {
        break missingId;
      }

      id = R.id.timeWarpGameIV;
      MaterialButton timeWarpGameIV = ViewBindings.findChildViewById(rootView, id);
      if (timeWarpGameIV == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, binding_adFrameLayoutLoad,
          btnTimeWarp, myWorkIV, settingIV, timeWarpGameIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, for example ending in id/settingIV,
    // which makes the message clear on which view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
