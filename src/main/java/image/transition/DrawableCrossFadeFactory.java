/*
 * Supplies Glide transitions for drawables. Images served from the memory cache get NoTransition,
 * so they appear at once, and every other data source gets a cross-fade. The first non-cache
 * request creates one DrawableCrossFadeTransition, and the same object is returned for all later
 * ones, carrying the factory's duration and cross-fade flag. Instances are made through the nested
 * Builder, which defaults the duration to 300 ms.
 */
package image.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * A {@link TransitionFactory} that cross fades {@link Drawable}s, except for ones
 * coming from the memory cache.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int durationMillis;
    private final boolean crossFadeEnabled;
    /**
     * Created on first use and then reused, since its settings never change.
     */
    private DrawableCrossFadeTransition transition;

    protected DrawableCrossFadeFactory(int durationMillis, boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // Only the data source decides; isFirstResource plays no part.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.get()
                : buildTransition();
    }

    private Transition<Drawable> buildTransition() {
        // The first call creates the transition; later calls return the cached one.
        if (transition == null) {
            transition = new DrawableCrossFadeTransition(durationMillis, crossFadeEnabled);
        }
        return transition;
    }

    /**
     * Builds {@link DrawableCrossFadeFactory} instances.
     */
    public static class Builder {
        private final int durationMillis;
        /**
         * Has no setter here, so it keeps Java's default of false when build runs.
         */
        private boolean crossFadeEnabled;

        public Builder() {
            // With no argument, the fade lasts 300 ms.
            this(300);
        }

        public Builder(int durationMillis) {
            this.durationMillis = durationMillis;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(durationMillis, crossFadeEnabled);
        }
    }
}
