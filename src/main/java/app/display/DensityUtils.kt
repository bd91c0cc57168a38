/*
 * Converts dp values to pixels using the system display density.
 */
package app.display

import android.content.res.Resources

object DensityUtils {

    fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density + 0.5f
    }

}
