// Stand-in for EasyAdapter (com.lxj.easyadapter), which no registry serves: a RecyclerView adapter
// over a list and one row layout, binding rows through functions (with or without payloads).
package com.lxj.easyadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class EasyAdapter<T>(var data: List<T>, private val layoutId: Int) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Rows are bound through these function properties; the library's EasyAdapter has subclasses
     * override its bind methods instead.
     */
    var bindFn: ((ViewHolder, T, Int) -> Unit)? = null
    var bindFnWithPayloads: ((ViewHolder, T, Int, List<Any>) -> Unit)? = null
    private var onItemClick: ((View, RecyclerView.ViewHolder, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (view: View, holder: RecyclerView.ViewHolder, position: Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(v, holder, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindFn?.invoke(holder, data[position], position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        val withPayloads = bindFnWithPayloads
        if (payloads.isNotEmpty() && withPayloads != null) {
            withPayloads(holder, data[position], position, payloads)
        } else {
            onBindViewHolder(holder, position)
        }
    }
}
