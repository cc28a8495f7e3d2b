/*
 * Keeps the screen size and the scale from 480×320 design units to pixels in statics that every
 * view reads, with helpers that place a view by margins and turn design coordinates into pixels.
 */
package cb.Addictive_Hoopsp;

import android.widget.RelativeLayout;

/**
 * Screen globals: DrawActivity.onCreate sets the landscape size and the factors that scale the
 * 480×320 design to it. regDone tells whether the player has signed up; nothing sets it here.
 */
public class G {
    public static int width;
    public static int height;
    public static float scaleX;
    public static float scaleY;
    public static boolean regDone = false;

    /** Layout params of w×h pixels placed at (x, y) in the parent RelativeLayout. */
    public static RelativeLayout.LayoutParams setParams(int w, int h, int x, int y) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;
        return params;
    }

    /**
     * Scales a design x to pixels; for example, with scaleX 2.0, design x 240 gives 480.0.
     */
    public static float getX(int n) {
        return n * scaleX;
    }

    public static float getY(int n) {
        return n * scaleY;
    }
}
