// Stand-in for SVGAPlayer's view (com.opensource.svgaplayer.SVGAImageView): an ImageView that keeps the
// animating state and the current frame.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only sets a flag, while SVGAPlayer's view runs an animator that steps its drawable
     * through the frames.
     */
    public void startAnimation() {
        animating = true;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        if (getDrawable() instanceof SVGADrawable) ((SVGADrawable) getDrawable()).currentFrame = frame;
        animating = andPlay;
    }
}
