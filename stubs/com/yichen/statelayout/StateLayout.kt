// Stand-in for StateLayout (com.yichen.statelayout fork), which no registry serves: a FrameLayout
// that shows its content, a loading spinner, an empty note or an error note.
package com.yichen.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.live.fox.R

open class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { Loading, Content, Empty, Error }

    var state = State.Loading
        private set

    private val loadingView: View = ProgressBar(context)
    private val emptyView: TextView = note(R.string.statelayout_empty)
    private val errorView: TextView = note(R.string.statelayout_error)
    private val stateViews = listOf(loadingView, emptyView, errorView)

    private fun note(text: Int) = TextView(context).apply {
        setText(text)
        gravity = Gravity.CENTER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        stateViews.forEach { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
        show(state)
    }

    fun showLoading() = show(State.Loading)
    fun showContent() = show(State.Content)
    fun showEmpty() = show(State.Empty)
    fun showError() = show(State.Error)

    private fun show(newState: State): StateLayout {
        state = newState
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val visible = when (child) {
                loadingView -> newState == State.Loading
                emptyView -> newState == State.Empty
                errorView -> newState == State.Error
                else -> newState == State.Content
            }
            child.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        return this
    }
}
