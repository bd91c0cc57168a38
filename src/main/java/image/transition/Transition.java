package image.transition;

import android.graphics.drawable.Drawable;

/**
 * An interface that animates a view to a new resource.
 *
 * @param <R> The type of resource to animate in.
 */
public interface Transition<R> {
    /**
     * Gives a transition access to the drawable of a view.
     */
    interface ViewAdapter {
        /** Returns the current {@link android.graphics.drawable.Drawable} displayed by the view. */
        Drawable getCurrentDrawable();

        /**
         * Sets the given {@link android.graphics.drawable.Drawable} on the view.
         *
         * @param drawable The drawable to display in the view.
         */
        void setDrawable(Drawable drawable);
    }

    /**
     * Animates the given resource using the given {@link ViewAdapter}.
     *
     * @param current The resource to animate.
     * @param adapter An adapter for a view.
     * @return True if the {@link ViewAdapter} has been updated and false otherwise.
     */
    boolean transition(R current, Transition.ViewAdapter adapter);
}
