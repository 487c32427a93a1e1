/*
 * Stand-in for com.hsalf.smileyrating.SmileyRating, which is not served here. Written from the
 * rating dialogs that use it: five faces the user taps, a title under each face, and a listener
 * told which face was tapped (the callers read the rating from that face's Type). The faces are
 * plain round text views, so no art is needed.
 */
package com.hsalf.smileyrating;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of five faces; tapping one selects it and tells the listener. */
public class SmileyRating extends LinearLayout {

    /** The five faces, worst first; getRating is 1 for TERRIBLE up to 5 for GREAT. */
    public enum Type {
        TERRIBLE(1, ">:("), BAD(2, ":("), OKAY(3, ":|"), GOOD(4, ":)"), GREAT(5, ":D");

        private final int rating;
        private final String face;

        Type(int rating, String face) {
            this.rating = rating;
            this.face = face;
        }

        public int getRating() {
            return rating;
        }
    }

    /** Told the face the user tapped. */
    public interface OnSmileySelectedListener {
        void onSmileySelected(Type type);
    }

    private static final int FACE_COLOR = Color.parseColor("#E0E0E0");
    private static final int SELECTED_FACE_COLOR = Color.parseColor("#FFC107");

    private final TextView[] faces = new TextView[Type.values().length];
    private final TextView[] titles = new TextView[Type.values().length];
    private OnSmileySelectedListener listener;

    public SmileyRating(Context context) {
        this(context, null);
    }

    public SmileyRating(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int faceSize = dp(44);
        for (Type type : Type.values()) {
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));

            TextView face = new TextView(context);
            face.setText(type.face);
            face.setTextColor(Color.parseColor("#212121"));
            face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            face.setGravity(Gravity.CENTER);
            cell.addView(face, new LayoutParams(faceSize, faceSize));

            TextView title = new TextView(context);
            title.setTextColor(Color.parseColor("#424242"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            cell.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));

            faces[type.ordinal()] = face;
            titles[type.ordinal()] = title;
            cell.setOnClickListener(v -> select(type));
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        paintFaces(null);
    }

    public void setTitle(Type type, String title) {
        titles[type.ordinal()].setText(title);
    }

    public void setSmileySelectedListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    private void select(Type type) {
        paintFaces(type);
        if (listener != null) {
            listener.onSmileySelected(type);
        }
    }

    /** The selected face is amber, the others grey. */
    private void paintFaces(Type selected) {
        for (Type type : Type.values()) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(type == selected ? SELECTED_FACE_COLOR : FACE_COLOR);
            faces[type.ordinal()].setBackground(circle);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
