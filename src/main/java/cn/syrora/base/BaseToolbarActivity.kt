/*
 * Builds a screen from a shared layout that holds a toolbar, a pull-to-refresh container and a
 * ViewStub, and inflates the subclass's own content layout into that stub. setContentView has to
 * run before the other helpers, because they reach the toolbar and refresh views through
 * properties of that layout. The inflated content becomes the target view. The toolbar helpers
 * pass title, colours, menu text and click actions on to AppToolbar. Pull-to-refresh stays off
 * until enableAndSetRefreshListener installs a listener.
 */
package cn.syrora.base

import android.graphics.Color
import android.view.View
import android.view.ViewStub

import cn.syrora.base.utils.YzLog
import cn.syrora.base.widget.AppToolbar
import cn.syrora.base.widget.Button
import cn.syrora.base.widget.SwipeRefreshLayout

import kotlinx.android.synthetic.main.activity_base_with_default_toolbar.*

/**
 * 带默认Toolbar的基础Activity
 */
abstract class BaseToolbarActivity<T : BasePresenter<*>> : BaseActivity<T>() {

    private var contentLayout: View? = null
    override fun setContentView() {
        setContentView(R.layout.activity_base_with_default_toolbar)
        // setContentLayout returns a layout resource id, and 0 means no content, so the stub is
        // left uninflated.
        val contentLayout = setContentLayout()
        if (contentLayout != 0) {
            val containerStub = findViewById<ViewStub>(R.id.containerStub)
            containerStub.layoutResource = contentLayout
            // inflate swaps the stub for the inflated layout and returns its root, which
            // getTargetView then uses.
            this.contentLayout = findViewById<ViewStub>(R.id.containerStub).inflate()
            YzLog.e("-------setContentLayout------" + contentLayout)
        } else {
            YzLog.e("-------setContentLayout------null")
        }
        // By default, up navigation just closes the activity; setOnNavigationUp replaces this
        // action.
        toolbar.setOnNavigationUp { finish() }
        // Refresh is disabled until a listener is attached.
        refresh.isEnabled = false
    }

    fun setOnNavigationUp(action: () -> Unit) {
        toolbar.setOnNavigationUp { action.invoke() }
    }

    override fun getTargetView(): View {
        // Falls back to the base target when no content layout was inflated.
        return this.contentLayout ?: return super.getTargetView()
    }

    fun getAppToolbar(): AppToolbar {
        return findViewById(R.id.toolbar)
    }

    override fun setTitle(title: CharSequence?) {
        toolbar.title = title
    }

    // Applies a fixed dark background with a white title and up icon, and gives the divider the
    // background colour.
    fun setappleiheicolor() {
        toolbar.setBackgroundColor(Color.parseColor("#232424"))
        toolbar.titletextColor = Color.parseColor("#FFFFFF")
        toolbar.navigationUpMenuColor = Color.parseColor("#FFFFFF")
        toolbar.toolbarDividerColor = Color.parseColor("#232424")
    }

    fun settitletextColor(ints: Int) {
        toolbar.titletextColor = ints
    }

    fun setnavigationUpMenuColor(ints: Int) {
        toolbar.navigationUpMenuColor = ints
    }

    fun settoolbarDividerColor(ints: Int) {
        toolbar.toolbarDividerColor = ints
    }

    /**
     * 设置工具栏菜单
     */
    fun setMenu(menu: CharSequence?,enable:Boolean=false, action: () -> Unit) {
        toolbar.menu = menu
        // enable defaults to false, so the menu button starts disabled unless the caller asks
        // otherwise.
        val toolbarMenu: Button = toolbar.findViewById(R.id.toolbarMenu)
        toolbarMenu.isEnabled = enable
        toolbar.setOnMenuClick(action)
    }

    fun setNavImage(i:Int, action: () -> Unit) {
        toolbar.navImage = i
        toolbar.setOnNavigationImage(action)
        toolbar.setOnMenuClick(action)
    }
    /**
     * 设置工具栏菜单
     */
    fun setMenu(menu: CharSequence?) {
        toolbar.menu = menu
    }

    /**
     * 设置菜单是否可用
     */
    fun setToolbarMenuEnable(enable: Boolean) {
        val toolbarMenu: Button = toolbar.findViewById(R.id.toolbarMenu)
        toolbarMenu.isEnabled = enable
    }

    /**
     * 获取下拉刷新控件
     */
    fun getRefreshLayout(): SwipeRefreshLayout {
        return findViewById(R.id.refresh)
    }

    /**
     * 使能下拉刷新
     */
    fun enableAndSetRefreshListener(action: () -> Unit) {
        refresh.setOnRefreshListener {
            action.invoke()
        }
        refresh.isEnabled = true
    }

    override fun setRefreshing(refreshing: Boolean) {
        refresh.isRefreshing = refreshing
    }
}
