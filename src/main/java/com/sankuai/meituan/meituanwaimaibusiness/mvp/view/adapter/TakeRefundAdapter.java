/*
 * Fills one item_take_refund row for each order view model, writing six refund values as plain
 * text. The view ids reuse order-list names: appointment_man holds the refunded quantity and
 * order_time holds the start-order time, which the inline note calls the refund time.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;

import java.util.List;

public class TakeRefundAdapter extends YzBaseAdapter<OrderContract.OrderVM> {

    /**
     * Each row inflates item_take_refund; the list may be passed as null.
     */
    public TakeRefundAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_take_refund,data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item, int position) {
        // The six values go to their views in this fixed order with no formatting.
        helper.setTextView(R.id.tvNumberHeader,item.getOrderid());//订单号
        helper.setTextView(R.id.tvAmountText,item.getAmount());//订单价
        helper.setTextView(R.id.appointment_man,item.getFoodNum());//退单份数
        helper.setTextView(R.id.appointment_time,item.getOrdertime());//下单时间
        helper.setTextView(R.id.order_time,item.getStartOrderTime());//退单时间
        helper.setTextView(R.id.operation,item.getUser());//处理人员
    }
}
