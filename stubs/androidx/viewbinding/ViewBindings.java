/*
 * Stand-in for androidx.viewbinding's ViewBindings: no version of it is served here. Written from
 * the binding classes in databinding/, which look up each view by id under the layout's root and
 * report a missing one when this answers null.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The view with this id among rootView's descendants, or null when there is none. rootView
     * itself is not a candidate: a binding takes its root by casting, not by lookup.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
