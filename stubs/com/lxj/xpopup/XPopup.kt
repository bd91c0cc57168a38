// Stand-in for XPopup's entry point (com.lxj.xpopup.XPopup), which no registry serves: the Builder
// sets the popup's options and hands the popup back to show(). asCustom is also called build,
// setCustomView, setContent, attach and setCustom, and dismissOnTouchOutside setDismissOnTouchOutside
// and setCancelable, by the callers.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

class XPopup {
    class Builder(private val context: Context) {
        private var dismissOnTouchOutside = true
        private var maxHeight = 0

        fun dismissOnTouchOutside(value: Boolean): Builder {
            dismissOnTouchOutside = value
            return this
        }

        fun setDismissOnTouchOutside(value: Boolean): Builder = dismissOnTouchOutside(value)
        fun setCancelable(value: Boolean): Builder = dismissOnTouchOutside(value)

        fun maxHeight(height: Int): Builder {
            maxHeight = height
            return this
        }

        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.dismissOnTouchOutside = dismissOnTouchOutside
            popupView.builderMaxHeight = maxHeight
            return popupView
        }

        fun build(popupView: BasePopupView): BasePopupView = asCustom(popupView)
        fun setCustomView(popupView: BasePopupView): BasePopupView = asCustom(popupView)
        fun setContent(popupView: BasePopupView): BasePopupView = asCustom(popupView)
        fun attach(popupView: BasePopupView): BasePopupView = asCustom(popupView)
        fun setCustom(popupView: BasePopupView): BasePopupView = asCustom(popupView)
    }
}
