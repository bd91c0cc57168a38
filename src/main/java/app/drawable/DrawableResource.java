/*
 * Glide resource base that holds one non-null Drawable and hands out copies of it. get returns a
 * new Drawable from the drawable's constant state when it has one, and otherwise returns the held
 * instance itself. initialize prepares a BitmapDrawable's bitmap, or a GifDrawable's first frame,
 * for drawing ahead of use.
 */
package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

/**
 * DrawableResource
 * 包装 Drawable 的资源
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }
    @Override
    public final T get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Without a constant state no copy can be made, so every caller receives the same instance
        // and shares its state, such as bounds and alpha.
        if (constantState == null) {
            return drawable;
        }
        return (T) constantState.newDrawable();
    }
    @Override
    public void initialize() {
        T current = drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (current instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
