package image.options;

import com.facebook.common.internal.Preconditions;

import java.util.Locale;

/**
 * Options for image resizing.
 */
public class ResizeOptions {

    /** image's width */
    public final int width;

    /** image's height */
    public final int height;

    /** maximum bitmap dimension */
    public final float maxBitmapDimension;

    /** fraction used when rounding up */
    public final float roundUpFraction;

    /**
     * @param width image's width
     * @param height image's height
     */
    public ResizeOptions(int width, int height) {
        // Default maximum bitmap dimension is 2048.
        this(width, height, 2048.0f);
    }

    /**
     * @param width image's width
     * @param height image's height
     * @param maxBitmapDimension maximum bitmap dimension
     */
    public ResizeOptions(int width, int height, float maxBitmapDimension) {
        // Default round-up fraction is 0.6666667f.
        this(width, height, maxBitmapDimension, 0.6666667f);
    }

    /**
     * @param width image's width, must be positive
     * @param height image's height, must be positive
     * @param maxBitmapDimension maximum bitmap dimension
     * @param roundUpFraction fraction used when rounding up
     */
    public ResizeOptions(int width, int height, float maxBitmapDimension, float roundUpFraction) {
        // Width and height are documented as required to be positive.
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);
        this.width = width;
        this.height = height;
        this.maxBitmapDimension = maxBitmapDimension;
        this.roundUpFraction = roundUpFraction;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof ResizeOptions)) {
            return false;
        }

        ResizeOptions resizeOptions = (ResizeOptions) o;
        // Only width and height count; options that differ just in max dimension or fraction
        // compare equal.
        return (this.width == resizeOptions.width) && (this.height == resizeOptions.height);
    }

    @Override
    public int hashCode() {
        // Hashes width and height only, matching equals.
        return com.facebook.common.util.HashCodeUtil.hashCode(width, height);
    }

    @Override
    public String toString() {
        // A null Locale means no localization, giving text like "640x480".
        return String.format((Locale) null, "%dx%d", width, height);
    }
}
