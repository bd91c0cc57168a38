// Stand-in for BGATransformersTip's tip popup (cn.bingoogolapple.transformerstip), which no registry
// serves, under the one-letter names its callers use: a PopupWindow over an inflated layout, shown
// below its anchor view. s(contentView) sets the content up once; y/v set the x/y offset, z/A the
// width/height, x whether a tap outside dismisses it, w whether the window is kept inside the screen;
// B() shows the tip and e() dismisses it.
package cn.bingoogolapple.transformerstip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class b_2 extends PopupWindow {

    private final View anchorView;
    private int xOffset;
    private int yOffset;

    public b_2(View anchorView, int layoutId) {
        super(LayoutInflater.from(anchorView.getContext()).inflate(layoutId, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchorView = anchorView;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        s(getContentView());
    }

    /** Sets up the inflated content view. */
    protected abstract void s(View contentView);

    public b_2 y(int xOffset) {
        this.xOffset = xOffset;
        return this;
    }

    public b_2 v(int yOffset) {
        this.yOffset = yOffset;
        return this;
    }

    public b_2 z(int width) {
        setWidth(width);
        return this;
    }

    public b_2 A(int height) {
        setHeight(height);
        return this;
    }

    public b_2 x(boolean dismissOnTouchOutside) {
        setOutsideTouchable(dismissOnTouchOutside);
        setFocusable(dismissOnTouchOutside);
        return this;
    }

    public b_2 w(boolean keepInsideScreen) {
        setClippingEnabled(keepInsideScreen);
        return this;
    }

    public b_2 B() {
        showAsDropDown(anchorView, xOffset, yOffset);
        return this;
    }

    public void e() {
        dismiss();
    }
}
