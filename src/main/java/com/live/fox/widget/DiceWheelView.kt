/*
 * Dice reel that shows faces one to six three times in a vertical list and scrolls it to land on a
 * requested face. scrollToFace maps a face to a row in the last cycle. It either jumps there
 * directly, or rewinds to the top and smooth-scrolls down through the earlier cycles using
 * DiceLayoutManager's slow scroller.
 */
package com.live.fox.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.live.fox.R
import com.yichen.androidktx.core.bindData

class DiceWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Three identical cycles give a forward spin two full rounds to pass before landing; Dice.face
     * here is a drawable resource.
     */
    private val dices by lazy {
        listOf(
            Dice(R.drawable.ic_dice_1,1), Dice(R.drawable.ic_dice_2,2), Dice(R.drawable.ic_dice_3,3),
            Dice(R.drawable.ic_dice_4,4), Dice(R.drawable.ic_dice_5,5), Dice(R.drawable.ic_dice_6,6),
            Dice(R.drawable.ic_dice_1,1), Dice(R.drawable.ic_dice_2,2), Dice(R.drawable.ic_dice_3,3),
            Dice(R.drawable.ic_dice_4,4), Dice(R.drawable.ic_dice_5,5), Dice(R.drawable.ic_dice_6,6),
            Dice(R.drawable.ic_dice_1,1), Dice(R.drawable.ic_dice_2,2), Dice(R.drawable.ic_dice_3,3),
            Dice(R.drawable.ic_dice_4,4), Dice(R.drawable.ic_dice_5,5), Dice(R.drawable.ic_dice_6,6)
        )
    }
    private var recyclerView: RecyclerView? = null

    init {
        val view = inflate(context, R.layout.view_dice_wheel, this)
        setupRecycler(view)
    }

    private fun setupRecycler(view: View) {
        recyclerView = view.findViewById(R.id.rvDice)
        recyclerView?.let {
            it.layoutManager = DiceLayoutManager(context)
            it.isNestedScrollingEnabled = false
            it.bindData(dices, R.layout.item_dice_wheel_view_list) { holder, item, _ ->
                holder.getView<ImageView>(R.id.ivDice).setImageResource(item.face)
            }
        }
    }

    fun scrollToFace(face: Int, isForward: Boolean) {
        // Rows 12 to 17 form the last cycle. For example, face 3 gives 18 minus 4, row 14, which
        // holds the third die. Any value other than 1 to 5 lands on row 17.
        val position = dices.size - when(face) {
            1 -> 6; 2 -> 5; 3 -> 4; 4 -> 3; 5 -> 2; else -> 1 }
        if (isForward) {
            recyclerView?.scrollToPosition(0)
            // The delay lets the jump to row 0 take effect before the smooth scroll starts.
            postDelayed({ recyclerView?.smoothScrollToPosition(position) }, 100)
        } else {
            recyclerView?.scrollToPosition(position)
        }
    }

    class Dice(val face: Int,value: Int)

    companion object {
        @JvmStatic
        fun scrollToFaceFrom(v: DiceWheelView, face: Int?, isForward: Boolean) {
            // Null, zero and negative faces are ignored.
            face?.takeIf { it > 0 }?.let { v.scrollToFace(it, isForward) }
        }
    }
}
