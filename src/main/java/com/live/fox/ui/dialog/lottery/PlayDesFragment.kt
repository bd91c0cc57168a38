/*
 * Shows a lottery play-method description, an HTML fragment, in a WebView inside a fixed styled
 * page. newInstance puts the text, the lottery name and a main flag in the argument bundle, and
 * lazy fields read them back. initData sets up the root background and the WebView. initView then
 * shows the passed text at once. If the text is blank, initView observes AppVM's shared game list,
 * looks the text up by lottery name and calls ensureBaseUrlAndLoad to start loading.
 * loadDescription is public, so a caller can swap the shown text later.
 */
package com.live.fox.ui.dialog.lottery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebSettings
import com.live.fox.R
import com.live.fox.vm.AppVM
import com.yichen.androidktx.base.PagerLazyFragment
import com.yichen.androidktx.core.color
import com.yichen.androidktx.core.observeState
import kotlinx.android.synthetic.main.fragment_play_des.*

class PlayDesFragment : PagerLazyFragment() {

    // Gives an empty string when the arguments or the key are missing, and initView takes that to
    // mean no text was passed.
    private val playMethodHolder: String by lazy { arguments?.getString("PlayMethod") ?: "" }
    private val lotteryNameHolder: String by lazy { arguments?.getString("LotteryName") ?: "" }
    // Defaults to false; true gives the root and the WebView the #FBEEBF background.
    private val isMainHolder: Boolean by lazy { arguments?.getBoolean("IsMain") ?: false }

    fun loadDescription(playMethod: String) {
        // The style block sets grey 16px text and full-width images, so images in the fragment
        // scale to the view's width.
        val html = "<html><head>" +
                "<meta name=\\\"viewport\\\" content=\\\"width=device-width,initial-scale=1.0\\\">" +
                "<style>" +
                "html {width: 100%;margin: 0;padding: 10;} " +
                "body {width: 100%;font-family: \\\"PingFangSC-Regular\\\", sans-serif;color: #9D9D9D;font-size: 16px;margin: 0;padding: 0;} " +
                ".wrapper { padding: -15px; } " +
                "h2 { width: 100%; display: block; } " +
                "img {width: 100%;display: block;} " +
                " p { margin-bottom: -10px; line-height: 1.6 } " +
                ".tip-declare { margin-top: -5px; color: #000; padding-bottom: 5px; } " +
                ".declare-title { font-size: 16px; } " +
                ".declare-text { color: #000; font-family: \\\"PingFangSC-Regular\\\"; font-size: 13px; } " +
                "</style> " +
                "</head> <body>" + playMethod + "</div> </div> </div> </body> </html>"
        // Loaded as a data string with a null base URL; both the MIME type and the encoding name
        // UTF-8, so Chinese text decodes correctly.
        webview.loadDataWithBaseURL(
            null,
            html,
            "text/html;charset=utf-8",
            "utf-8",
            null
        )
    }

    // These keys must match the ones the lazy fields read.
    companion object Factory {
        fun newInstance(
            playMethod: String,
            lotteryName: String,
            isMain: Boolean = false
        ): PlayDesFragment {
            val fragment = PlayDesFragment()
            val bundle = Bundle()
            bundle.putString("PlayMethod", playMethod)
            bundle.putString("LotteryName", lotteryName)
            bundle.putBoolean("IsMain", isMain)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_play_des

    @SuppressLint("NewApi", "SetJavaScriptEnabled")
    override fun initData() {
        if (isMainHolder) fl_root.setup(Color.parseColor("#FBEEBF"))
        webview.isLongClickable =
            false
        webview.isVerticalScrollBarEnabled = false
        webview.isHorizontalScrollBarEnabled = false
        // Zoom is off as controls, as a built-in feature and as support, and useWideViewPort is
        // false, so the page lays out at the view's width and cannot be zoomed.
        webview.settings.apply {
            //支持JavaScript
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            displayZoomControls = false//不显示webview缩放按钮
            //设置可以访问文件
            allowFileAccess = true
            builtInZoomControls = false//设置是否使用内置缩放机制
            setSupportZoom(false)//不可缩放
            useWideViewPort = false
        }
    }

    override fun initView() {
        webview.setBackgroundColor(color(if (isMainHolder) R.color.colorFBEEBF else R.color.transparent))
        // isNotBlank alone already rejects an empty string; a text of only spaces also goes to the
        // lookup branch.
        if (playMethodHolder.isNotEmpty() && playMethodHolder.isNotBlank()) {
            stateLayout.showContent()
            loadDescription(playMethodHolder)
        } else {
            // 未传入玩法说明时，按彩种名从游戏列表中取
            stateLayout.observeState(this, AppVM.gameListLiveData, onSuccess = {
                if (null == AppVM.gameListLiveData.value) return@observeState
                loadDescription(AppVM.getPlayMethodByName(lotteryNameHolder))
            })
            // Called after the observer is registered, so the loaded list reaches it.
            AppVM.ensureBaseUrlAndLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
