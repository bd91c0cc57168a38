/*
 * Loads a drawable by resource id. It tries the AppCompat loader first, which can inflate vector
 * drawables, and falls back to ResourcesCompat with a theme. A process-wide flag switches the
 * AppCompat path off for good once its classes turn out to be missing.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.view.ContextThemeWrapper;

/**
 * 加载 drawable
 */
public final class ResourceDrawables {
    /**
     * Cleared on the first NoClassDefFoundError. It is volatile so other threads see the change
     * and skip the AppCompat path too.
     */
    private static volatile boolean vectorEnabled = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        return loadDrawableInternal(context, context, resId, theme);
    }

    public static Drawable loadDrawableFromContext(Context localContext, Context resourceContext, int resId) {
        return loadDrawableInternal(localContext, resourceContext, resId, null);
    }

    private static Drawable loadDrawableInternal(Context localContext, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (vectorEnabled) {
                return loadVectorDrawable(resourceContext, resId, theme);
            }
        } catch (NoClassDefFoundError unused) {
            vectorEnabled = false;
        } catch (IllegalStateException e) {
            // The exception is rethrown when both contexts report the same package. For a resource
            // context from another package, the drawable is loaded through ContextCompat with no
            // theme.
            if (localContext.getPackageName().equals(resourceContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(resourceContext, resId);
        } catch (Resources.NotFoundException unused2) {
        }
        // With no theme passed in, the resource context's own theme is used.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        return loadFromResources(resourceContext, resId, theme);
    }

    private static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    }

    private static Drawable loadVectorDrawable(Context context, int resId, Resources.Theme theme) {
        // Wrapping makes AppCompat resolve theme attributes against the given theme instead of the
        // context's own.
        if (theme != null) {
            context = new ContextThemeWrapper(context, theme);
        }
        return AppCompatResources.getDrawable(context, resId);
    }
}
