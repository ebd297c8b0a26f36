package cn.syrora.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页面切换容器
 */
public class ViewPager extends android.support.v4.view.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
