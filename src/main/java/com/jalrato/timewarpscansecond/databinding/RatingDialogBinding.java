/*
 * Ties R.layout.rating_dialog to typed fields. inflate builds the root without attaching it, adds
 * it to the parent when asked, and passes it to bind. bind finds each child by id in a fixed order
 * and throws NullPointerException naming the first id it cannot find. On success, bind casts the
 * root to LinearLayout, so a layout with another root type fails with ClassCastException.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hsalf.smileyrating.SmileyRating;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.rating_dialog. It is built only through bind, so
 * every field, including the SmileyRating, is non-null.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final SmileyRating simpleRatingBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to get an instance; the constructor itself checks nothing.
   */
  private RatingDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnSubmit, @NonNull SmileyRating simpleRatingBar,
      @NonNull TextView text1, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.simpleRatingBar = simpleRatingBar;
    this.text1 = text1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * The root is attached here, never by the inflater.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when attachToParent is false so the inflater can build the root's
    // LayoutParams from it without adding the view.
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the first
      // one, with btnNo checked before btnSubmit.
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

      id = R.id.simpleRatingBar;
      // findChildViewById is generic, so the cast happens at this assignment; a view with this id
      // but another type throws ClassCastException instead of breaking out.
      SmileyRating simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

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

      return new RatingDialogBinding((LinearLayout) rootView, btnNo, btnSubmit, simpleRatingBar,
          text1, textView);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "…:id/btnNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
