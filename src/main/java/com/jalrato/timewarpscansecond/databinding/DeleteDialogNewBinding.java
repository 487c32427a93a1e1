/*
 * Binds the views of the delete_dialog_new layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout. It exposes two buttons and two TextViews. Both inflate methods lead into bind,
 * which looks up each id in order and throws a NullPointerException naming the first one that has
 * no matching descendant.
 */
package com.jalrato.timewarpscansecond.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalrato.timewarpscansecond.R;

public final class DeleteDialogNewBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns that type and bind's cast fails with a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so instances exist only after bind has found all four views; btnCancel and btnDone
   * share a type, so swapping them here would still compile.
   */
  private DeleteDialogNewBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDone, @NonNull TextView deleteText, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.deleteText = deleteText;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the card itself, which bind needs; parent only
    // supplies layout params, and attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.delete_dialog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is set before every lookup, so after a break it names the first missing view in the order
    // btnCancel, btnDone, deleteText, dialogTitle.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views.
      return new DeleteDialogNewBinding((MaterialCardView) rootView, btnCancel, btnDone, deleteText,
          dialogTitle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
