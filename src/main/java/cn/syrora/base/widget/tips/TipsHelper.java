package cn.syrora.base.widget.tips;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

/**
 * 视图切换帮助类：在目标视图处显示加载中、空数据提示
 */
public interface TipsHelper {

    /**
     * @param hideTarget true hides the target view even when the helper keeps it while loading
     */
    void showLoading(boolean hideTarget);

    void showEmpty(@Nullable String msg);

    /**
     * @param textColor colour int of the text, 0 keeps the default
     */
    void showEmpty(@Nullable String msg, @DrawableRes int icon, int textColor);

    void hideAllTipsHlper();
}
