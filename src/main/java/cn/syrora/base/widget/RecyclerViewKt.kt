/*
 * Gives a support RecyclerView a vertical, non-reversed LinearLayoutManager, replacing any manager
 * it already had.
 */
@file:JvmName("RecyclerViewKt")

package cn.syrora.base.widget

import android.support.v7.widget.LinearLayoutManager

fun android.support.v7.widget.RecyclerView.configLayoutManager() {
    this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
}
