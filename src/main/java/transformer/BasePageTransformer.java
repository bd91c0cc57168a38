/*
 * Adapts ViewPager's transform callback to a subclass hook: transformPage forwards each page and
 * its unchanged position to the abstract onTransform.
 */
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A page transformer that hands each page and its position to onTransform. */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    /** position: 0 for the page in front, -1 one page to the left, 1 one to the right. */
    protected abstract void onTransform(View view, float position);
}
