package cn.syrora.base;

/**
 * 非Presenter控制模式页面使用的空Presenter。
 * 只是为了规范项目中的非MVP模式的页面与MVP模式页面的一致性。
 */

public class NonePresenter extends BasePresenter<BaseView> {
    /**
     * @param base Base View
     */
    public NonePresenter(BaseView base) {
        super(base);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * There is nothing to start here; unsubscribe still delegates to the base on destroy.
     */
    @Override
    public void onSubscribe() {
        // No implements
    }
}
