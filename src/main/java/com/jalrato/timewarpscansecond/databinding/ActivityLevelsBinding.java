/*
 * Binds the layout's cancel image, ten level images and retry text to typed final fields. An
 * instance comes from inflate, which inflates R.layout.activity_levels unattached and passes the
 * root to bind, or from calling bind on a root that is already inflated. bind looks up each id in
 * turn and stops at the first missing one with a NullPointerException that names it. The
 * constructor runs only once all twelve views are found, so no field is null.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_levels. Each level view carries, as its
 * tag, the saved progress that opens it.
 */
public final class ActivityLevelsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Fields follow the string order of the ids, so level10 sits between level1 and level2; bind
   * passes the views to the constructor in that same order.
   */
  @NonNull
  public final ImageView level1;

  @NonNull
  public final ImageView level10;

  @NonNull
  public final ImageView level2;

  @NonNull
  public final ImageView level3;

  @NonNull
  public final ImageView level4;

  @NonNull
  public final ImageView level5;

  @NonNull
  public final ImageView level6;

  @NonNull
  public final ImageView level7;

  @NonNull
  public final ImageView level8;

  @NonNull
  public final ImageView level9;

  @NonNull
  public final TextView tvRetry;

  private ActivityLevelsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView level1, @NonNull ImageView level10, @NonNull ImageView level2,
      @NonNull ImageView level3, @NonNull ImageView level4, @NonNull ImageView level5,
      @NonNull ImageView level6, @NonNull ImageView level7, @NonNull ImageView level8,
      @NonNull ImageView level9, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.level1 = level1;
    this.level10 = level10;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.level5 = level5;
    this.level6 = level6;
    this.level7 = level7;
    this.level8 = level8;
    this.level9 = level9;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * The root is attached here, never by the inflater.
   */
  @NonNull
  public static ActivityLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build the root's layout params from it, even though
    // it is not attached here.
    View root = inflater.inflate(R.layout.activity_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgCancel;
      // The generic return type is inferred as ImageView, so a view with this id but another type
      // throws ClassCastException here rather than the missing-view error.
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.level1;
      ImageView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      // When several views are missing, the error names whichever comes first in this lookup
      // order.
      id = R.id.level10;
      ImageView level10 = ViewBindings.findChildViewById(rootView, id);
      if (level10 == null) {
        break missingId;
      }

      id = R.id.level2;
      ImageView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      ImageView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level4;
      ImageView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level5;
      ImageView level5 = ViewBindings.findChildViewById(rootView, id);
      if (level5 == null) {
        break missingId;
      }

      id = R.id.level6;
      ImageView level6 = ViewBindings.findChildViewById(rootView, id);
      if (level6 == null) {
        break missingId;
      }

      id = R.id.level7;
      ImageView level7 = ViewBindings.findChildViewById(rootView, id);
      if (level7 == null) {
        break missingId;
      }

      id = R.id.level8;
      ImageView level8 = ViewBindings.findChildViewById(rootView, id);
      if (level8 == null) {
        break missingId;
      }

      id = R.id.level9;
      ImageView level9 = ViewBindings.findChildViewById(rootView, id);
      if (level9 == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLevelsBinding((LinearLayout) rootView, imgCancel, level1, level10, level2,
          level3, level4, level5, level6, level7, level8, level9, tvRetry);
    }
    // getResourceName turns the numeric id into its full resource name, so for a missing tvRetry
    // the message ends with id/tvRetry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
