/*
 * Opens a game in the full-screen web activity using the url field of a code 200 JSON reply;
 * otherwise it toasts the parse error or the server message.
 */
package com.live.fox.common

import androidx.fragment.app.FragmentActivity
import com.live.fox.ui.game.GameFullWebViewActivity
import com.live.fox.utils.LogUtils
import com.live.fox.utils.ToastUtils
import org.json.JSONException
import org.json.JSONObject

class GameUrlCallback(private val activity: FragmentActivity) : HttpCallback<String>() {
    override fun onResponse(code: Int, msg: String, json: String?) {
        if (code == 200) {
            try {
                val jsonObject = JSONObject(json ?: "")
                // optString gives an empty string when url is absent, and that value is still
                // passed on.
                val url = jsonObject.optString("url")
                LogUtils.w("url: $url")
                GameFullWebViewActivity.start(activity, 7, url, "")
            } catch (e: JSONException) {
                ToastUtils.showToast(e.message)
            }
        } else {
            ToastUtils.showToast(msg)
        }
    }
}
