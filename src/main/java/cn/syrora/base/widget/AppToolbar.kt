/*
 * A custom toolbar that inflates its own layout and reads the starting title, menu text, back
 * arrow and divider options from XML attributes. Code can then change these through properties and
 * click setters. Each property setter stores the value and pushes it straight into a child view,
 * so init must look up the children before any setter runs. Separate setters attach click actions
 * to the back arrow, the text menu and the nav image.
 */
package cn.syrora.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import cn.syrora.base.R

class AppToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var titleText: TextView
    private var navigationUpMenu: ImageView
    private var toolbarMenu: Button
    private var toolbarDivider: View
    private var navigationImage: ImageView

    var menu: CharSequence? = null
        set(value) {
            field = value
            toolbarMenu.text = value
        }

    /**
     * Setting a drawable resource id swaps the text menu for the image view: the menu button is
     * hidden and the image is shown.
     */
    var navImage: Int = 0
        set(value) {
            field = value
            toolbarMenu.visibility = View.GONE
            navigationImage.visibility = View.VISIBLE
            navigationImage.setImageResource(value)
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleText.text = value
        }

    var titletextColor: Int = Color.parseColor("#2B2B2B")
        set(value) {
            field = value
            titleText.setTextColor(value)
        }

    var navigationUpMenuColor: Int = Color.parseColor("#2B2B2B")
        set(value) {
            field = value
            navigationUpMenu.setColorFilter(value)
        }

    var toolbarDividerColor: Int = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            toolbarDivider.setBackgroundColor(value)
        }

    init {
        // Passing true for attaching adds the inflated layout to this FrameLayout, so the returned
        // view is the toolbar itself and the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_toolbar, this, true)
        titleText = view.findViewById(R.id.toolbarTitle)
        navigationUpMenu = view.findViewById(R.id.navigationUpMenu)
        toolbarMenu = view.findViewById(R.id.toolbarMenu)
        toolbarDivider = view.findViewById(R.id.toolbarDivider)
        navigationImage = view.findViewById(R.id.navigationImage)

        val array = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar, 0, 0)
        val title = array.getString(R.styleable.AppToolbar_tb_title)
        val menu = array.getString(R.styleable.AppToolbar_tb_menu)
        // If an attribute is absent, the back arrow, the divider and the menu default to enabled,
        // and the image resource defaults to 0, which keeps the layout's own icon.
        val enableBack = array.getBoolean(R.styleable.AppToolbar_enable_back, true)
        val enableImageBack = array.getResourceId(R.styleable.AppToolbar_tb_image_back, 0)
        val showToolbarDivider = array.getBoolean(R.styleable.AppToolbar_showToolbarDivider, true)
        val enableToolbarMenu = array.getBoolean(R.styleable.AppToolbar_enable_menu, true)
        array.recycle()

        // Assigning through the properties runs their setters, so the XML values reach the child
        // views.
        this.title = title
        if (!enableBack) navigationUpMenu.visibility = View.GONE
        if (enableImageBack > 0) navigationUpMenu.setImageResource(enableImageBack)
        if (!showToolbarDivider) toolbarDivider.visibility = View.GONE

        this.menu = menu
        toolbarMenu.isEnabled = enableToolbarMenu
    }

    fun enableNavigationUp(enable: Boolean) {
        navigationUpMenu.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setOnMenuClick(action: () -> Unit) {
        toolbarMenu.setOnClickListener { action() }
    }

    fun setOnNavigationUp(action: () -> Unit) {
        navigationUpMenu.setOnClickListener { action() }
    }

    fun setOnNavigationImage(action: () -> Unit) {
        navigationImage.setOnClickListener { action() }
    }
}
