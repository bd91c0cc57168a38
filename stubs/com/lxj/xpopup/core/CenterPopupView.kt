// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): a popup whose content sits in the
// middle of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity(): Int = Gravity.CENTER
}
