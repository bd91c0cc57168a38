/*
 * Runs a splash screen's startup sequence. It checks the environment, asks for runtime
 * permissions, fetches encrypted configuration from a gateway, and then requests base info from
 * each configured app server in turn before opening the main screen. Control moves from loadData
 * to checkEnvironment, requestPermissions, fetchServerConfig, handleBaseInfoData, parseBaseInfo
 * and tryNextServer. Along the way, settings are handed to EventTracker, AppStateHolder, MMKV and
 * SpUtils. Failures on the gateway path, and running out of servers, are reported by posting
 * ReLoadDataEvent on the default EventBus. A successful start posts CloseSplashEvent instead.
 */
package com.live.fox.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import api.client.ApiBase
import api.client.ConfigApi
import api.client.RegisterApi
import app.state.AppConstants
import app.state.AppStateHolder
import app.user.EventTracker
import app.user.MessageCenter
import app.user.UserConfigManager
import app.user.UserManager
import com.google.gson.Gson
import com.live.fox.R
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.BaseInfo
import com.live.fox.data.entity.MessageEvent
import com.live.fox.data.entity.event.CloseSplashEvent
import com.live.fox.data.entity.event.ReLoadDataEvent
import com.live.fox.utils.AuthCrypto
import com.live.fox.utils.LogUtils
import com.live.fox.utils.SpUtils
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.okgo.OkGoHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import config.DomainConfig
import app.sdk.ThirdPartyInit
import dora.http.log.FormatLogInterceptor
import java.io.IOException
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SplashPresenter(context: Activity) {

    companion object {
        /* ---------- msg interception ---------- */
        private fun shouldHandleMessage(msg: Message): Boolean {
            return false
        }

        /* ---------- header interceptor for the OkHttp client ---------- */
        private fun addHeaders(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            // Uses header() rather than addHeader(), so each header from ApiBase.createHeaders
            // replaces any header of the same name already on the request instead of adding a
            // second value.
            ApiBase.createHeaders().headersMap.forEach { (k, v) -> builder.header(k, v) }
            return chain.proceed(builder.build())
        }
    }

    /* ---------- basic fields ---------- */
    private val activity: Activity = context
    /**
     * This tag marks the OkGo base-info request and the ConfigApi and RegisterApi calls.
     * cancelRequests cancels the OkGo requests made under this tag.
     */
    private val tag = "SplashPresenter"

    init {
        Handler(Handler.Callback { message -> shouldHandleMessage(message) })
    }

    /**
     * This list is shared between parseBaseInfo, which replaces it with the servers from the
     * decrypted configuration, and tryNextServer, which always tries index 0 and removes it on
     * failure. Outside code can read the list but cannot reassign it.
     */
    var appServiceUrls: MutableList<String> = mutableListOf()
        private set

    /* ---------- service loading logic ---------- */
    private fun fetchServerConfig() {
        // Builds a dedicated client that bypasses any system proxy. callTimeout caps the whole
        // call at two minutes, even though the connect timeout alone allows one minute.
        val client = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .callTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(FormatLogInterceptor())
            .addInterceptor { chain -> addHeaders(chain) }
            .proxy(Proxy.NO_PROXY)
            .build()

        val request = if ("prod".contains("prod")) {
            val channel = EventTracker.getChannel()
            Request.Builder()
                .url("${DomainConfig.getGatewayUrl()}/release/p$channel")
                .build()
        } else {
            Request.Builder()
                .url("${DomainConfig.getGatewayUrl()}/test/t0")
                .build()
        }

        // The callback runs on an OkHttp background thread. Both a transport failure and any
        // exception while handling the response lead to ReLoadDataEvent, so the splash has a
        // single retry signal.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                EventBus.getDefault().post(ReLoadDataEvent())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    ConfigApi.getCountryInfo(tag)
                    // A missing body throws at the non-null assertion, and a body without a "data"
                    // string makes getString throw. Either case lands in the catch below.
                    val responseBody = response.body!!.string()
                    val data = JSONObject(responseBody).getString("data")
                    handleBaseInfoData(data, true)
                } catch (e: Exception) {
                    EventBus.getDefault().post(ReLoadDataEvent())
                }
            }
        })
    }

    /**
     * When encrypted is true, data is first decrypted by AuthCrypto into JSON. An empty result
     * finishes the activity and also posts ReLoadDataEvent, while any exception only posts the
     * event.
     */
    private fun handleBaseInfoData(data: String, encrypted: Boolean) {
        try {
            val json = if (encrypted) AuthCrypto.decryptAuthToJson(data) else data
            LogUtils.warn("formatBaseInfo $json")
            if (!TextUtils.isEmpty(json)) parseBaseInfo(json)
            else {
                activity.finish()
                EventBus.getDefault().post(ReLoadDataEvent())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            EventBus.getDefault().post(ReLoadDataEvent())
        }
    }

    /**
     * The HttpCallback ignores the result of the getBaseInfo call. Once the request finishes,
     * onFinish applies the BaseInfo that was passed in.
     */
    private fun fetchBaseInfo(data: BaseInfo) {
        RegisterApi.getInstance().getBaseInfo(tag, object : HttpCallback<String?>() {
            override fun onResult(code: Int, msg: String?, data: String?) { /* ignore */ }
            override fun onFinish() { super.onFinish(); applyBaseInfo(data) }
        })
    }

    /**
     * Pushes the sharing, domain and feature switches into EventTracker. It then either blocks on
     * a maintenance dialog, whose button shows a toast and finishes the activity, or clears the
     * user configuration, launches MainActivity and closes the splash.
     */
    private fun applyBaseInfo(baseInfo: BaseInfo) {
        EventTracker.setShareUrl(baseInfo.shareUrl)
        EventTracker.setDomain(baseInfo.domain)
        EventTracker.setDomainTwo(baseInfo.domainTwo)
        EventTracker.setGameStart(baseInfo.isGameStart)
        EventTracker.setCpStart(baseInfo.isCpStart)
        EventTracker.setCpButton(baseInfo.isCpButton)
        EventTracker.setLotterySwitch(baseInfo.withLotterySwitch)

        if (baseInfo.maintain) {
            showDialog(
                activity.getString(R.string.xtwhz),
                activity.getString(R.string.see),
                DialogInterface.OnClickListener { _, _ ->
                    ToastUtils.showToast(activity.getString(R.string.xtwhz))
                    activity.finish()
                }
            )
        } else {
            UserConfigManager.getInstance().clear()
            MainActivity.launcher.launch(activity)
            EventBus.getDefault().post(CloseSplashEvent())
        }
    }

    /**
     * Only requests registered with OkGoHelper under this tag are reached here.
     */
    fun cancelRequests() { OkGoHelper.getInstance().cancelTag(tag) }

    /** The start sequence: environment check, permissions, then the server configuration. */
    fun loadData() { checkEnvironment() }

    fun release() { cancelRequests() }

    /* ---------- UI helpers ---------- */
    fun showDialog(content: String?, confirm: String?, listener: DialogInterface.OnClickListener?) {
        // setCancelable(false) means back presses and outside taps do not dismiss the dialog. Only
        // the positive button, with its listener, does.
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setMessage(content)
            .setPositiveButton(confirm, listener)
            .show()
    }

    /* ---------- permission handling ---------- */
    fun loadConfig() { fetchServerConfig() }

    fun requestPermissions() {
        // On API 23 and below, no permission request is made and the configuration is loaded
        // directly.
        if (Build.VERSION.SDK_INT <= 23) { loadConfig(); return }

        // This cast requires the presenter to be built with a FragmentActivity. Any other Activity
        // throws ClassCastException here.
        val rxPermission = RxPermissions(activity as FragmentActivity)
        // From Android 12 (S) on, the single BLUETOOTH permission is replaced by BLUETOOTH_CONNECT
        // and BLUETOOTH_SCAN. That gives five permissions instead of four.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) else arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // RxPermissions emits one combined result, which is true only when every listed permission
        // is granted. On denial, the dialog's button calls requestPermissions again, so the flow
        // repeats until all permissions are granted.
        val disposable = rxPermission.request(*permissions).subscribe { granted ->
            if (granted) loadConfig() else {
                LogUtils.warn("有的权限被拒绝")
                showDialog(
                    activity.getString(R.string.smqx),
                    activity.getString(R.string.immiPer),
                    DialogInterface.OnClickListener { _, _ -> this.requestPermissions() }
                )
            }
        }
        if (disposable.isDisposed) LogUtils.warn("Disposable")
    }

    /**
     * Gson returns null for empty input, so the safe call also covers an empty string. With a null
     * bean or an empty server list, nothing is stored and ReLoadDataEvent is posted.
     */
    fun parseBaseInfo(baseInfo: String) {
        val gson = Gson()
        val baseInfoBean = gson.fromJson(baseInfo, BaseInfo::class.java)
        if (baseInfoBean?.appServiceUrls == null || baseInfoBean.appServiceUrls!!.isEmpty()) {
            EventBus.getDefault().post(ReLoadDataEvent())
            return
        }
        EventTracker.setSignKey(baseInfoBean.signKey)
        // The list here is the deserialized object's own list, and tryNextServer shrinks it in
        // place as servers fail.
        appServiceUrls = baseInfoBean.appServiceUrls!!
        Log.e("doBaseApi", " doBaseApi formatBaseInfo")
        tryNextServer(baseInfoBean)
    }

    private fun tryNextServer(baseInfo: BaseInfo) {
        // Stops silently when the list is empty. parseBaseInfo only calls in with a non-empty
        // list, so in practice the list shrinks to one and ends through the ReLoadDataEvent
        // branch.
        if (appServiceUrls.isEmpty()) return

        // The head of the list is recorded as the current server before each base-info attempt.
        EventTracker.setCurrentServer(appServiceUrls[0])
        requestBaseInfo(tag, object : HttpCallback<String?>() {
            override fun onResult(code: Int, msg: String, data: String?) {
                // REFRESH_HOME is posted for every result, before the code is checked.
                EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_HOME))
                // Success needs code 200 and a non-null body. The raw JSON is then stored in MMKV
                // under "appServiceUrls", and sync() writes it out before the values are used.
                if (code == 200 && data != null) {
                    val response = Gson().fromJson(data, BaseInfo::class.java)
                    val mmkv = MMKV.defaultMMKV()
                    mmkv.encode("appServiceUrls", data)
                    mmkv.sync()
                    Log.e("doBaseApi", " doBaseApi getBaseInfo")
                    AppStateHolder.setBaseInfo(response)

                    // The IM SDK app id is written only when it differs from the stored value.
                    if (SpUtils.getDefault().getString("im sdk app id key") != response.sdkappid)
                        SpUtils.getDefault().putString3("im sdk app id key", response.sdkappid)

                    response.sdkappid?.let { MessageCenter.instance.setSdkAppId(it) }
                    if (!TextUtils.isEmpty(response.floorUrl))
                        SpUtils.getInstance("Panda").putString3(AppConstants.aboutAppKey, response.floorUrl)

                    EventTracker.setShareUrl(response.shareUrl)
                    EventTracker.setDomain(response.domain)
                    EventTracker.setDomainTwo(response.domainTwo)
                    EventTracker.setGameStart(response.isGameStart)
                    EventTracker.setCpStart(response.isCpStart)
                    EventTracker.setCpButton(response.isCpButton)
                    EventTracker.setLotterySwitch(response.withLotterySwitch)

                    // A logged-in user goes through fetchBaseInfo, which applies this response
                    // after a further base-info request. Otherwise the maintenance check and the
                    // launch of MainActivity happen right here.
                    if (UserManager.getInstance().isLoggedIn()) fetchBaseInfo(response)
                    else {
                        if (response.maintain) {
                            val title = activity.getString(R.string.xtwhz)
                            val confirm = activity.getString(R.string.see)
                            showDialog(
                                title,
                                confirm,
                                DialogInterface.OnClickListener { _, _ -> activity.finish() }
                            )
                        } else {
                            UserConfigManager.getInstance().clear()
                            MainActivity.launcher.launch(activity)
                            EventBus.getDefault().post(CloseSplashEvent())
                        }
                    }
                } else if (appServiceUrls.size > 1) {
                    appServiceUrls.removeAt(0)
                    tryNextServer(baseInfo)
                } else {
                    // The last server failed too: the splash offers exit or retry, as a failed
                    // config call does.
                    EventBus.getDefault().post(ReLoadDataEvent())
                }
            }
        })
    }

    /**
     * The URL is built from ApiBase.getBaseUrl() plus the base-info path. The request carries the
     * tag so that cancelRequests can cancel it.
     */
    fun requestBaseInfo(tag: String, callback: HttpCallback<String?>) {
        val baseUrl = ApiBase.getBaseUrl()
        val url = "$baseUrl/config/app/base/baseInfo"
        OkGoHelper.getInstance().getRequest(tag, url, ApiBase.createHeaders()).execute(callback)
    }

    fun checkEnvironment() {
        // When ThirdPartyInit.isBlocked reports true, a non-cancelable dialog finishes the
        // activity and the permission step never starts.
        if (ThirdPartyInit.isBlocked(activity, null)) {
            val title = activity.getString(R.string.czbzcmlqsyx)
            val confirm = activity.getString(R.string.see)
            showDialog(
                title,
                confirm,
                DialogInterface.OnClickListener { _, _ -> activity.finish() }
            )
            // Otherwise, requestPermissions is posted to the UI thread, because it shows dialogs
            // and subscribes to RxPermissions from there.
            return
        } else activity.runOnUiThread { this.requestPermissions() }
    }
}
