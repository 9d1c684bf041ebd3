/*
 * The constructor sets the duration, and prepareView adds three animators that play together: both
 * scale axes fall from 1 to 0.8 while alpha falls from 1 to 0, the reverse of EnterAnimation.
 */
package exitanim;

import android.animation.ObjectAnimator;
import android.view.View;

import com.synonor.base.dialog.BaseAnimator;

/** A dialog's exit animation: it shrinks slightly while fading out. */
public class ExitAnimation extends BaseAnimator {

    public ExitAnimation() {
        duration = 200;
    }

    @Override
    public void prepareView(View view) {
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f),
            ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f),
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
