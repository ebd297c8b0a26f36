/*
 * Binds meal orders into rows of item_order, showing position, ids, amounts, table and pickup
 * details and three times from each OrderContract.OrderVM. Each row's reprint button stores the
 * item as its view tag; kygotoPrinter reads that tag and asks AccountPresenter to re-push the
 * order. gotoPrinter looks up the saved order in the local SocketPrinter table on an IO thread and
 * prints it on the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;
import cn.syrora.base.exceptions.YzException;
import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;

import com.google.gson.reflect.TypeToken;
import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * List adapter over OrderContract.OrderVM rows using the item_order layout.
 */
public class OrderDingAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    public OrderDingAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item,int pos) {
        // The position is turned into text by concatenation, since setTextView takes text.
        helper.setTextView(R.id.numberHeader, "" + item.getPostion());

        helper.setTextView(R.id.tvNumberHeader,item.getOrderid());

        helper.setTextView(R.id.order_status,item.getOrderType());

        helper.setTextView(R.id.tvAmountText,item.getAmount());

        helper.setTextView(R.id.contact_num,item.getContactNum());
        helper.setTextView(R.id.tables_num,item.getTableNum());
        helper.setTextView(R.id.food_code,item.getFoodNum());
        helper.setTextView(R.id.is_take_food,item.getGetFood());

        // Three separate times are shown: booking, order start and order completion.
        helper.setTextView(R.id.appointment_time,item.getOrdertime());
        helper.setTextView(R.id.order_time,item.getStartOrderTime());
        helper.setTextView(R.id.completion_time,item.getEndOrderTime());

        // Keeps the TextView itself, not just its text, because it needs a tag and a click
        // listener.
        TextView opReprint = helper.get(R.id.operation);

        opReprint.setText("补打");
        // Setting the tag on each bind keeps it pointing at the current item when the holder is
        // reused for another row.
        opReprint.setTag(item);
        opReprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kygotoPrinter(v);
            }
        });


    }


    //点餐补打 - 请求后台重推订单
    private void kygotoPrinter(View v){
        // A click with no tag, or a tag of another type, returns without any message.
        if (v.getTag() == null) {
            return;
        }

        if (!(v.getTag() instanceof OrderContract.OrderVM)) {
            return;
        }

        OrderContract.OrderVM order = (OrderContract.OrderVM) v.getTag();

        AccountPresenter accountPresenter = AccountPresenter.getAccountPresenter();
        // A null presenter means the request cannot be sent, so the order id is logged and a toast
        // is shown.
        if (accountPresenter == null) {
            YzLog.e("-----外卖获取补打信息失败--------" + order.getOrderid());
            AlertToast.make(mContext, "补打信息不存在").show();
            return;
        }

        // The order is not printed here; the presenter is asked to re-push it by app id and order
        // id, with the flag set to false.
        accountPresenter.getAppRepushorder(AccountPresenter.getApp_id(), order.getOrderid(),false);
    }

    //点餐补打 - 从本地保存的订单数据打印
    private void gotoPrinter(View v) {
        // Uses the same tag checks as kygotoPrinter, so the clicked view must carry the order as
        // its tag.
        if (v.getTag() == null) {
            return;
        }

        if (!(v.getTag() instanceof OrderContract.OrderVM)) {
            return;
        }
        OrderContract.OrderVM order = (OrderContract.OrderVM) v.getTag();

        Single.create((SingleOnSubscribe<DealKyOrderInfo>) e -> {
            // Runs inside the Single on the IO scheduler; unique() expects at most one saved row
            // for the order id.
            SocketPrinter socketPrinter = DbUtil.getInstance().getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Order_id.eq(order.getOrderid())).unique();
            // A missing row or empty saved data becomes an error, which ends in the same toast as
            // a missing presenter.
            if (null != socketPrinter && !TextUtils.isEmpty(socketPrinter.getOrderData())) {
                // The TypeToken keeps the full generic type so Gson builds a DealKyOrderInfo as
                // the content.
                BaseOrderInfo<DealKyOrderInfo> orderInfo = GsonUtils.fromJson(socketPrinter.getOrderData(), new TypeToken<BaseOrderInfo<DealKyOrderInfo>>() {
                }.getType());
                if (null != orderInfo && null != orderInfo.getContent()) {
                    YzLog.e("-----获取补打信息成功--------");
                    e.onSuccess(orderInfo.getContent());
                } else {
                    YzLog.e("-----获取补打信息orderInfo为空--------");
                    e.onError(new YzException(-1, "获取补打信息失败"));
                }
            } else {
                YzLog.e("-----获取补打信息socketPrinter为空--------");
                e.onError(new YzException(-1, "获取补打信息socketPrinter为空"));
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSuccess(kyOrderInfo -> {
            AlertToast.make(mContext, "补打成功").show();
            // The printer manager gets the parsed order with the "dc" type string and the flags
            // exactly as given.
            PrinterManner.getManner().toPinterSeletorList(null, kyOrderInfo, "dc", false, "", true);
        })
        .doOnError(throwable -> {
            AlertToast.make(mContext, "补打信息不存在").show();
        }).subscribe();
    }
}
