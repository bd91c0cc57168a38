// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a popup whose content sits at the
// bottom of the window, full width.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BottomPopupView(context: Context) : BasePopupView(context) {
    /**
     * Has no drag-to-dismiss, unlike the library's bottom popup.
     */
    override fun contentGravity(): Int = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
}
