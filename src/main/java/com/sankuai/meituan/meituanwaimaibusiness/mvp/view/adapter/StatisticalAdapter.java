/*
 * Fills one item_statistical row for each order view model, writing six order values as plain
 * text. Several view ids do not match what they show: appointment_man holds the end-order time and
 * appointment_time holds the order type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;

import java.util.List;

public class StatisticalAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    /**
     * Each row inflates item_statistical; the list may be passed as null.
     */
    public StatisticalAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_statistical,data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item, int position) {
        // Values go straight to setTextView with no formatting or null handling here.
        helper.setTextView(R.id.tvNumberHeader,item.getOrderid());//订单号
        helper.setTextView(R.id.tvAmountText,item.getAmount());//订单价
        helper.setTextView(R.id.appointment_man,item.getEndOrderTime());//截单时间
        helper.setTextView(R.id.appointment_time,item.getOrderType());//订单类型
        helper.setTextView(R.id.order_time,item.getOrdertime());//下单时间
        helper.setTextView(R.id.operation,item.getUser());//处理人员
    }

}
