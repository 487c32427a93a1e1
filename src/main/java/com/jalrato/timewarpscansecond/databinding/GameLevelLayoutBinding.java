/*
 * Binds the views of the game_level_layout layout: four ImageViews under a ConstraintLayout root.
 * Both inflate methods end in bind, which looks up each id in order and throws a
 * NullPointerException naming the first one with no matching descendant. On success every field is
 * set once through the private constructor.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrato.timewarpscansecond.R;

public final class GameLevelLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the view bind received, cast to ConstraintLayout without a
   * check.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLevelTitle;

  /**
   * Bound from the resource id level_img, so the field name and the id differ in form.
   */
  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final ImageView wrapBtn;

  private GameLevelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgLevelTitle, @NonNull ImageView levelImg, @NonNull ImageView wrapBtn) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgLevelTitle = imgLevelTitle;
    this.levelImg = levelImg;
    this.wrapBtn = wrapBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout's own root; parent only supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLevelLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view, checked in the
    // order imgCancel, imgLevelTitle, level_img, wrapBtn.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLevelTitle;
      ImageView imgLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgLevelTitle == null) {
        break missingId;
      }

      // A view carrying this id but not an ImageView fails with a ClassCastException at this
      // assignment rather than taking the missing-view path.
      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.wrapBtn;
      ImageView wrapBtn = ViewBindings.findChildViewById(rootView, id);
      if (wrapBtn == null) {
        break missingId;
      }

      return new GameLevelLayoutBinding((ConstraintLayout) rootView, imgCancel, imgLevelTitle,
          levelImg, wrapBtn);
    }
    // Looks up the resource name of the failing id, so the exception reads as the layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
