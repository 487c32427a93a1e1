/*
 * Binds the views of the bottom_sheet_dialog_rating layout: two buttons, a LinearLayout, a
 * SmileyRating widget, three TextViews and a nested binding for an included ad area. Callers get
 * an instance from either inflate method or from bind, and every route passes through bind's
 * ordered lookups. The first id without a matching descendant ends the lookups with a
 * NullPointerException naming its resource. The included area is located as a plain View and
 * wrapped through NativeAdLoadLargeBinding.bind before the remaining TextViews are checked.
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
import com.hsalf.smileyrating.SmileyRating;
import com.jalrato.timewarpscansecond.R;

public final class BottomSheetDialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Typed as the SmileyRating class from its library, so the lookup in bind fails with a
   * ClassCastException if the layout puts another view type under this id.
   */
  @NonNull
  public final SmileyRating simpleRatingBar;

  /**
   * Holds the wrapper that NativeAdLoadLargeBinding.bind returns for the included view, not the
   * view itself.
   */
  @NonNull
  public final NativeAdLoadLargeBinding splashAdFrameLayoutLoad;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewNew;

  private BottomSheetDialogRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNo, @NonNull MaterialButton btnSubmit,
      @NonNull LinearLayout layoutAction, @NonNull SmileyRating simpleRatingBar,
      @NonNull NativeAdLoadLargeBinding splashAdFrameLayoutLoad, @NonNull TextView text1,
      @NonNull TextView textView, @NonNull TextView textViewNew) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.layoutAction = layoutAction;
    this.simpleRatingBar = simpleRatingBar;
    this.splashAdFrameLayoutLoad = splashAdFrameLayoutLoad;
    this.text1 = text1;
    this.textView = textView;
    this.textViewNew = textViewNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; attaching, when
    // asked, is done by addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Because id is updated before every lookup, a break leaves it on the first failed id. If
    // text1 and textViewNew were both missing, only text1 would be named.
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      SmileyRating simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.splashAdFrameLayoutLoad;
      // Found as a generic View since it is handed on to the nested binding rather than kept as a
      // typed widget.
      View splashAdFrameLayoutLoad = ViewBindings.findChildViewById(rootView, id);
      if (splashAdFrameLayoutLoad == null) {
        break missingId;
      }
      // Reached only when the included view exists, so the nested bind is never given null.
      NativeAdLoadLargeBinding binding_splashAdFrameLayoutLoad = NativeAdLoadLargeBinding.bind(splashAdFrameLayoutLoad);

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textViewNew;
      TextView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view, into the splashAdFrameLayoutLoad slot; the
      // root is cast to ConstraintLayout without a check.
      return new BottomSheetDialogRatingBinding((ConstraintLayout) rootView, btnNo, btnSubmit,
          layoutAction, simpleRatingBar, binding_splashAdFrameLayoutLoad, text1, textView,
          textViewNew);
    }
    // Converts the failing id to its resource name so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
