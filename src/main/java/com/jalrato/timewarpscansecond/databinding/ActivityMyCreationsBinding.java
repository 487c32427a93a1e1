/*
 * Binds activity_my_creations: a back button, a RecyclerView and a TextView under a LinearLayout
 * root. inflate creates the view tree and then calls bind. bind checks the three ids one after
 * another and returns a binding only when all are present; otherwise it throws with the name of
 * the first absent one.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalrato.timewarpscansecond.R;

/**
 * Holds typed references to the views of R.layout.activity_my_creations. The layout gives the
 * RecyclerView a two-span GridLayoutManager, which the activity casts.
 */
public final class ActivityMyCreationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so instances are made only by bind after each view has been found.
   */
  private ActivityMyCreationsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching, then added to parent only when attachToParent is true.
   * A null parent together with true throws at addView.
   */
  @NonNull
  public static ActivityMyCreationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_creations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if only tvNoData is absent, btnBack and recyclerView are found, id becomes
    // R.id.tvNoData, the null check breaks out, and the exception below names tvNoData.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment fixes the expected type. A view with this id that is not a RecyclerView
      // throws ClassCastException rather than reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the top element of activity_my_creations is a
      // LinearLayout; any other root type fails here.
      return new ActivityMyCreationsBinding((LinearLayout) rootView, btnBack, recyclerView,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from rootView's Resources, so the message shows the
    // package-qualified id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
