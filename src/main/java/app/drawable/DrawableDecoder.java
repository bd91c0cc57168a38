/*
 * Glide decoder that passes a Drawable through unchanged: decode wraps the source in a
 * SimpleDrawableResource, and handles accepts every source whatever the options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;

/**
 * Drawable Decoder
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public Resource<Drawable> decode(Drawable source, int width, int height, Options options) {
        return SimpleDrawableResource.wrap(source);
    }

    @Override
    public boolean handles(Drawable source, Options options) {
        return true;
    }
}
