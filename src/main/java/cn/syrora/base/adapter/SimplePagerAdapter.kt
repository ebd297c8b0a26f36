/*
 * Supplies ViewPager pages from a fixed list, inflating one layout per position and caching a
 * holder per position so that a revisited page reuses its view. Subclasses fill each page in
 * bindView, and an optional clickAction receives the clicked item.
 */
package cn.syrora.base.adapter

import android.support.v4.view.PagerAdapter
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Base PagerAdapter
 *
 */
abstract class SimplePagerAdapter<T>(private val layoutRes: Int, val list : List<T>) : PagerAdapter() {
    var clickAction: ((T) -> Unit)? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Holders are keyed by position and never removed, so destroyItem only detaches a view, and
     * the next instantiateItem for that position reattaches the same view.
     */
    private val viewSparseArray = SparseArray<BaseRecViewHolder>(list.size)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var holder = viewSparseArray.get(position)
        val view: View

        if (holder == null) {
            view = LayoutInflater.from(container.context)
                    .inflate(layoutRes, container, false)
            holder = BaseRecViewHolder(view)
            viewSparseArray.put(position, holder)
        } else {
            view = holder.convertView
        }
        // A cached view may still sit in a parent, and addView throws for a child that already has
        // one, so it is detached first.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        container.addView(view)
        view.setOnClickListener { clickAction?.invoke(list[position]) }
        bindView(holder, list[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }


    abstract fun bindView(holder: BaseRecViewHolder, data: T)

    override fun getItemPosition(`object`: Any): Int {
        //这句话的意思是凡是 集合里数量变动过的 或者位置变动过的干脆都刷新了。
        return PagerAdapter.POSITION_NONE
    }
}
