/*
 * Binds payment transaction records into rows of item_order_trading, copying order numbers,
 * payment way, amounts, times and statuses from each OrderContract.OrderVM into text views.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;
import cn.syrora.base.utils.YzLog;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;

import java.util.List;

public class FuOrderAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    public FuOrderAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order_trading, data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item ,int pos) {
        // Any exception while filling a row is caught and logged, so the list keeps drawing;
        // fields after the failing call keep whatever the reused holder showed before.
        try {
            // Concatenating with an empty string turns the position into text, which setTextView
            // needs.
            helper.setTextView(R.id.numberHeader, "" + item.getPostion());

            helper.setTextView(R.id.order_zhifu, item.getOrder_no());

            helper.setTextView(R.id.tvAmountpos, item.getOut_order_no());

            helper.setTextView(R.id.tvAmountpos, item.getOut_order_no());

            // The desk number column is filled from getAdditional_data.
            helper.setTextView(R.id.desk_no, item.getAdditional_data());

            helper.setTextView(R.id.zhifufangshi, item.getWay());

            helper.setTextView(R.id.zhifujinge, item.getPay_price());

            // The appointment_time view holds the received amount, not a time.
            helper.setTextView(R.id.appointment_time, item.getReceive_money());

            helper.setTextView(R.id.completion_time, item.getPay_time());


            helper.setTextView(R.id.completion_e, item.getOrder_status());

            helper.setTextView(R.id.completion_jiaoyizhuangtai, item.getPay_status());

            helper.setTextView(R.id.is_tuikuan, item.getRefund_price());

            // The last two columns show refund time and the operator value.
            helper.setTextView(R.id.completion_ea, item.getRefund_time());
            helper.setTextView(R.id.completion_ess, item.getOperate());
        }catch (Exception e){
            YzLog.e("----item_order_trading----view-"+e.getMessage());
        }


    }
}
