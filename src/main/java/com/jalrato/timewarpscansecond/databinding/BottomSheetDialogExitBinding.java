/*
 * Binds the views of the bottom_sheet_dialog_exit layout: two buttons, a LinearLayout, a TextView
 * and a nested binding for an included ad area. Both inflate methods end in bind, which checks
 * each id in order and throws a NullPointerException naming the first missing one. The included
 * view is found as a plain View and wrapped by NativeAdLoadLargeBinding.bind, and the field keeps
 * that wrapper.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

public final class BottomSheetDialogExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Holds a nested binding, not a view: bind wraps the included view with
   * NativeAdLoadLargeBinding.bind and stores the result.
   */
  @NonNull
  public final NativeAdLoadLargeBinding splashAdFrameLayoutLoad;

  @NonNull
  public final TextView textMessage;

  private BottomSheetDialogExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnYes,
      @NonNull LinearLayout linearLayout3,
      @NonNull NativeAdLoadLargeBinding splashAdFrameLayoutLoad, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.linearLayout3 = linearLayout3;
    this.splashAdFrameLayoutLoad = splashAdFrameLayoutLoad;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind needs; parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogExitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.splashAdFrameLayoutLoad;
      // Looked up as a plain View because it is passed on to another binding's bind rather than
      // stored directly.
      View splashAdFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFrameLayoutLoad == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; textMessage
      // is checked only after this wrapping step.
      NativeAdLoadLargeBinding binding_splashAdFrameLayoutLoad = NativeAdLoadLargeBinding.bind(splashAdFrameLayoutLoad);

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type throws a
      // ClassCastException here.
      return new BottomSheetDialogExitBinding((ConstraintLayout) rootView, btnNo, btnYes,
          linearLayout3, binding_splashAdFrameLayoutLoad, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
