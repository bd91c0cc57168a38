package image.options;

import java.util.Locale;

/** Rotation option for an image pipeline. */
public class RotationOptions {
    /**
     * Sentinels are negative so they cannot clash with a real angle.
     */
    private static final int USE_IMAGE_METADATA = -1;
    private static final int NO_ROTATION_APPLIED = -2;

    private static final RotationOptions AUTO_ROTATE =
            new RotationOptions(USE_IMAGE_METADATA, false);
    private static final RotationOptions NO_ROTATION =
            new RotationOptions(NO_ROTATION_APPLIED, false);
    /**
     * Same angle as AUTO_ROTATE and differs only in deferred, so equals must compare both fields.
     */
    private static final RotationOptions AUTO_ROTATE_AT_RENDER_TIME =
            new RotationOptions(USE_IMAGE_METADATA, true);

    private final int angle;
    private final boolean deferred;

    /**
     * Rotation options that use the image metadata.
     *
     * @return Rotation options
     */
    public static RotationOptions getAutoRotate() {
        return AUTO_ROTATE;
    }

    /**
     * Rotation options that use the image metadata, deferred until render time.
     *
     * @return Deferred rotation options
     */
    public static RotationOptions getAutoRotateAtRenderTime() {
        return AUTO_ROTATE_AT_RENDER_TIME;
    }

    /**
     * Private, so the only instances are the shared constants above.
     */
    private RotationOptions(int angle, boolean deferred) {
        this.angle = angle;
        this.deferred = deferred;
    }

    /**
     * @return true if the rotation is deferred until render time
     */
    public boolean shouldDeferUntilRender() {
        return deferred;
    }

    /**
     * Gets the forced angle.
     *
     * @return the forced angle
     * @throws IllegalStateException if the rotation is set to use EXIF
     */
    public int getForcedAngle() {
        // Options that read the image metadata have no fixed angle to return.
        if (useEmbeddedExif()) {
            throw new IllegalStateException("Rotation is set to use EXIF");
        }
        // For the no-rotation option this returns NO_ROTATION_APPLIED (-2), so check
        // isRotationEnabled first.
        return angle;
    }

    /**
     * @return true if rotation is enabled
     */
    public boolean isRotationEnabled() {
        return angle != NO_ROTATION_APPLIED;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RotationOptions)) {
            return false;
        }
        RotationOptions rotationOptions = (RotationOptions) o;
        // Both fields matter, so auto rotate and auto rotate at render time are unequal.
        return (angle == rotationOptions.angle) && (deferred == rotationOptions.deferred);
    }

    /**
     * If this is true we'll use the embedded exif orientation code to determine the rotation.
     *
     * @return true if we should use the embedded exif code to determine the rotation.
     */
    public boolean useEmbeddedExif() {
        return angle == USE_IMAGE_METADATA;
    }

    @Override
    public int hashCode() {
        return com.facebook.common.util.HashCodeUtil.hashCode(angle, deferred);
    }

    @Override
    public String toString() {
        // Example output: "-1 defer:true" for auto rotate at render time.
        return String.format((Locale) null, "%d defer:%b", angle, deferred);
    }
}
