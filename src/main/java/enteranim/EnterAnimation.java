package enteranim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.synonor.base.dialog.BaseAnimator;

/** A dialog's enter animation: it grows from a slightly smaller size while fading in. */
public class EnterAnimation extends BaseAnimator {

    public EnterAnimation() {
        duration = 200;
    }

    @Override
    public void prepareView(View view) {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f),
            ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f),
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f));
    }
}
