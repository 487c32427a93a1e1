/*
 * Binds activity_settings_screen: the nested ad binding and five MaterialButtons under a
 * LinearLayout root. Both inflate overloads end in bind. bind resolves the ad frame first and then
 * each button in declaration order. It returns a binding only when all six views exist and
 * otherwise throws naming the first one missing.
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
 * Holds typed references to the views of R.layout.activity_settings_screen. It is built only
 * through bind, so every field is non-null.
 */
public final class ActivitySettingsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NativeAdLoadLargeBinding adFrameLayoutLoad;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnFeedBack;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnRateUs;

  @NonNull
  public final MaterialButton btnShare;

  /**
   * Private; every argument arrives from bind after its null check, so no field can hold null.
   */
  private ActivitySettingsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdLoadLargeBinding adFrameLayoutLoad, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnFeedBack, @NonNull MaterialButton btnPrivacyPolicy,
      @NonNull MaterialButton btnRateUs, @NonNull MaterialButton btnShare) {
    this.rootView = rootView;
    this.adFrameLayoutLoad = adFrameLayoutLoad;
    this.btnBack = btnBack;
    this.btnFeedBack = btnFeedBack;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateUs = btnRateUs;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for inflating with no parent; the root gets no parent LayoutParams and stays
   * detached.
   */
  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. addView runs only for a true attachToParent, and throws if
   * parent is null in that case.
   */
  @NonNull
  public static ActivitySettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The ad frame is resolved before any button. If it is missing, the error names
    // adFrameLayoutLoad even when buttons are missing too.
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

      // Example: if btnFeedBack and btnRateUs are both missing, the block is left when id holds
      // R.id.btnFeedBack, and btnRateUs is never looked up.
      id = R.id.btnFeedBack;
      MaterialButton btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      MaterialButton btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnShare;
      // Typed as MaterialButton, so a view of another class under btnShare throws
      // ClassCastException here rather than the missing-view error.
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // All six views were found. The cast requires a LinearLayout as the layout's top element.
      return new ActivitySettingsScreenBinding((LinearLayout) rootView, binding_adFrameLayoutLoad,
          btnBack, btnFeedBack, btnPrivacyPolicy, btnRateUs, btnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the package-qualified resource name from rootView's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
