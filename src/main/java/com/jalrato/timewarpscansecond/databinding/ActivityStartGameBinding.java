/*
 * Binds activity_start_game, exposing its single MaterialButton and LinearLayout root. inflate
 * creates the view tree and calls bind. bind returns a binding when playBtn is found and otherwise
 * throws with that id's name.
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
 * Holds typed references to the views of R.layout.activity_start_game. It is built only through
 * bind, so playBtn is non-null.
 */
public final class ActivityStartGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton playBtn;

  /**
   * Private, so the only instances are those bind builds after finding playBtn.
   */
  private ActivityStartGameBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton playBtn) {
    this.rootView = rootView;
    this.playBtn = playBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to parent only when attachToParent is true; true
   * with a null parent throws at addView.
   */
  @NonNull
  public static ActivityStartGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartGameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With a single lookup, any failure leaves id at R.id.playBtn, so the exception always names
    // playBtn.
    missingId: {
      id = R.id.playBtn;
      MaterialButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // The cast requires activity_start_game's top element to be a LinearLayout.
      return new ActivityStartGameBinding((LinearLayout) rootView, playBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
