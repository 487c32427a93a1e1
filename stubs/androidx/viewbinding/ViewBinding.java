/*
 * Stand-in for androidx.viewbinding's ViewBinding: no version of it is served here. Written from
 * the binding classes in databinding/, which implement it and return their root view.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; getRoot is the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
