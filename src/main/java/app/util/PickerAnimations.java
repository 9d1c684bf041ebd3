/*
 * Maps a picker gravity and direction to a slide animation resource; only bottom gravity has
 * animations, and every other gravity returns -1.
 */
package app.util;

import android.view.Gravity;

import com.synonor.pickview.R;

public abstract class PickerAnimations {

    public static int getPickerAnimation(int gravity, boolean enter) {
        switch (gravity) {
            case Gravity.BOTTOM:
                if (enter) return R.anim.pickerview_slide_in_bottom;
                else return R.anim.pickerview_slide_out_bottom;
            default:
                return -1;
        }
    }

}
