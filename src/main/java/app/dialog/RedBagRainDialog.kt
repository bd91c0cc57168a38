/*
 * Shows a square dialog with a received amount, and a tap anywhere on it closes it. newInstance
 * parses the amount into the arguments, onCreate sets the style, and onCreateView inflates the
 * layout. onViewCreated then calls bindViews to fill the text and set the click. onActivityCreated
 * sizes the window and makes it cancelable.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.tools.Ext
import com.live.fox.utils.DensityUtils

class RedBagRainDialog : DialogFragment() {

    private var statusLayout: ConstraintLayout? = null
    private var moneyText: TextView? = null

    /**
     * 便捷构造
     */
    companion object {
        fun newInstance(money: String?): RedBagRainDialog {
            val dialog = RedBagRainDialog()
            val bundle = Bundle()
            // A null or non-numeric string becomes 0.0, for example "12.5" gives 12.5 and "abc"
            // gives 0.0.
            val value = money?.toDoubleOrNull() ?: 0.0
            bundle.putDouble("money", value)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * 初始化视图
     */
    fun bindViews(rootView: View) {
        // Requires arguments to be set, as newInstance does; without them this throws.
        val money = arguments!!.getDouble("money", 0.0)

        statusLayout = rootView.findViewById(R.id.clRedBagRainStatus)
        moneyText = rootView.findViewById(R.id.tvRedBagRainGetMoney)

        // An amount of zero or less leaves the layout's own text unchanged.
        if (money > 0 && moneyText != null) {
            moneyText!!.text = Ext.formatMoney(money)
        }

        statusLayout?.setOnClickListener { dismissOnClick(it) }
    }

    private fun dismissOnClick(view: View?) {
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments

        // Fixes the window at 375dp square and assumes the dialog and its window already exist at
        // this point.
        val window = dialog!!.window!!
        window.setLayout(
            DensityUtils.dp2px(375f),
            DensityUtils.dp2px(375f)
        )
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.SplashDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        dialog!!.requestWindowFeature(1)
        return inflater.inflate(R.layout.dialog_red_bag_rain_status_new, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }
}
