/*
 * Binds refund records into rows of item_ding_refund, copying order id, amount, booking time,
 * order start time and user from each OrderContract.OrderVM into text views.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;

import java.util.List;

public class DingRefundAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    public DingRefundAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_ding_refund, data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item,int pos) {
        helper.setTextView(R.id.tvNumberHeader,item.getOrderid());



        helper.setTextView(R.id.tvAmountText,item.getAmount());

        // Two times are shown: getOrdertime fills the booking slot and getStartOrderTime fills the
        // order time.
        helper.setTextView(R.id.appointment_time,item.getOrdertime());
        helper.setTextView(R.id.order_time,item.getStartOrderTime());



        // The operation column shows the item's user value, not a button.
        helper.setTextView(R.id.operation,item.getUser());
    }
}
