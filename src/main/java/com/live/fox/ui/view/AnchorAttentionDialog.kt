/*
 * Shows a small bottom-left dialog with an anchor's avatar and nickname and lets the user follow
 * that anchor. The anchor travels in the fragment arguments set by create, is read back in
 * onCreate, and is then used by onCreateDialog to fill the views. A follow tap first passes a
 * login check and then sends a follow request. On success the local follow flag flips and the
 * listener is told; the dialog closes whether the request succeeds or fails.
 */
package com.live.fox.ui.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import api.client.ApiClient
import com.live.fox.R
import com.live.fox.common.CommonApp
import com.live.fox.common.DefaultConfig
import com.live.fox.common.HttpCallback
import com.live.fox.data.entity.Anchor
import com.live.fox.utils.ImageLoader
import com.live.fox.utils.ToastUtils
import com.live.fox.utils.WeixinBindDialogManager

class AnchorAttentionDialog : DialogFragment() {

    /**
     * Must be non-null by the time onCreateDialog runs, since bindViews and followAnchor read it
     * with !!.
     */
    private var anchor: Anchor? = null
    private var listener: FollowListener? = null

    private var avatarImage: ImageView? = null
    private var nameText: TextView? = null
    private var followText: TextView? = null
    private var closeView: View? = null
    private var actionView: View? = null

    interface FollowListener {
        fun onFollowed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs before onCreateDialog, so the anchor is already in place when bindViews reads
            // it.
            anchor = it.getSerializable("anchor") as Anchor?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(R.layout.layout_attention_anchor)
        dialog.setCanceledOnTouchOutside(true)

        bindViews(dialog)

        // Sizes the window to its content, pins it bottom-left and makes the window background
        // transparent so only the layout shows.
        dialog.window!!.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setGravity(Gravity.BOTTOM or Gravity.LEFT)
            setBackgroundDrawableResource(R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            attributes = params
        }

        return dialog
    }

    private fun bindViews(dialog: Dialog) {
        avatarImage = dialog.findViewById(R.id.mImgUser)
        nameText = dialog.findViewById(R.id.mTvName)
        followText = dialog.findViewById(R.id.mTvAttention)
        closeView = dialog.findViewById(R.id.mView)
        actionView = dialog.findViewById(R.id.mView2)

        ImageLoader.loadDefaultSize(context, anchor!!.imgUrl, avatarImage)
        nameText?.setText(anchor!!.nickname)

        // The close view and the second action view both just dismiss; only the follow text starts
        // a request.
        followText?.setOnClickListener { doFollow() }
        closeView?.setOnClickListener { dismiss() }
        actionView?.setOnClickListener { dismiss() }
    }

    private fun doFollow() {
        // followAnchor runs only after the login check calls back.
        WeixinBindDialogManager.getInstance().checkLoginAndGo(activity) { followAnchor() }
    }

    private fun followAnchor() {
        // An anchor that is already followed just closes the dialog, so the request below always
        // asks to follow, e.g. isFollow false sends !false = true.
        if (anchor!!.isFollow) {
            dismiss()
            return
        }

        ApiClient.getInstance().follow(anchor!!.anchorId, !anchor!!.isFollow, object : HttpCallback<String?>() {
            override fun onResult(code: Int, message: String, data: String?) {
                // Success needs both code 200 and non-null data; otherwise the server's message is
                // shown and the flag stays as it was.
                if (code == 200 && data != null) {
                    anchor!!.isFollow = !anchor!!.isFollow
                    listener?.onFollowed()
                    ToastUtils.showToast(CommonApp.getInstance().getString(R.string.successFocus))
                } else {
                    ToastUtils.showToast(message)
                }
                dismiss()
            }
        })
    }

    override fun getTheme(): Int {
        return R.style.dialog_left
    }

    fun getAnchor(): Anchor? {
        return anchor
    }

    fun setListener(listener: FollowListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * Stores the anchor under "anchor" so onCreate can restore it, and also adds the new
         * dialog to DefaultConfig.dialogFragments.
         */
        fun create(anchor: Anchor?): AnchorAttentionDialog {
            val dialog = AnchorAttentionDialog()
            val args = Bundle()
            args.putSerializable("anchor", anchor)
            dialog.arguments = args
            DefaultConfig.dialogFragments.add(dialog)
            return dialog
        }
    }
}
