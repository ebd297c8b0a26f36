/*
 * Binds mini-program meal orders into list rows, shows fields from each OrderContract.OrderVM, and
 * wires the row's buttons. The reprint button stores the row's item as the view tag, and
 * kygotoPrinter reads that tag back to ask AccountPresenter to re-push the order. Three call
 * buttons launch WXAppletUtil.WXLaunchApplet no matter which row was tapped. The detail area opens
 * OrderDingDetailsListActivity with the order payload as JSON. gotoPrinter instead loads the saved
 * order from the local SocketPrinter table on an IO thread and prints it on the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.OrderDingDetailsListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealKyOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.utils.WXAppletUtil;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * List adapter whose rows are OrderContract.OrderVM items, drawn with the item_order_dingdata
 * layout.
 */
public class Applet_OrderDingAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    /**
     * The list may be null, as the annotation allows; the base YzBaseAdapter receives it as given.
     */
    public Applet_OrderDingAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order_dingdata, data);
    }

    /**
     * The meal-type branch below only sets the label for codes 1 to 5. A null order payload, or
     * any other code, leaves the label empty. Unknown codes are logged with the whole item.
     */
    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item,int pos) {
        // Every bind serializes the whole item to JSON for the log, so the cost grows with the
        // number of rows scrolled.
        YzLog.e("新小程序点餐：" + GsonUtils.toJson(item));

        AppCompatTextView tvfoodNum = helper.get(R.id.applet_eat_code);
        tvfoodNum.setText(item.getFoodNum());

        AppCompatTextView orderid = helper.get(R.id.txt_ding_wmnamea);
        orderid.setText(item.getOrderid());

        AppCompatTextView amount = helper.get(R.id.txt_ding_orderpricea);
        amount.setText(item.getAmount());

        AppCompatTextView status = helper.get(R.id.txt_ding_orderstatea);
        status.setText(item.getOrderType());

        //下单开始时间
        AppCompatTextView startOrderTime = helper.get(R.id.txt_ding_ordertimea);
        startOrderTime.setText(item.getStartOrderTime());

        //餐食类型
        AppCompatTextView type = helper.get(R.id.applet_oederstatus);
        // View holders are reused across rows, so the label is cleared first; without this a row
        // with no payload or an unknown code would keep the previous row's label.
        type.setText("");
        if(item.getKuanyiorderdata()==null){
        }else if(item.getKuanyiorderdata().getEat_type()==1){
            type.setText("堂食");
        }else if(item.getKuanyiorderdata().getEat_type()==2){
            type.setText("外带");
        }else if(item.getKuanyiorderdata().getEat_type()==3){
            type.setText("外卖");
        }else if(item.getKuanyiorderdata().getEat_type()==4){
            type.setText("自取");
        }else if(item.getKuanyiorderdata().getEat_type()==5){
            type.setText("外卖");
        }else{
            YzLog.e("新小程序点餐吖aaaa：" + GsonUtils.toJson(item));
        }

        // The item is stored as the view tag because kygotoPrinter gets the order only from the
        // clicked view's tag.
        TextView opReprint = helper.get(R.id.btn_ding_ysesdozena);
        opReprint.setText("点击补打");
        opReprint.setTag(item);
        opReprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kygotoPrinter(v);
            }
        });

        TextView btHujiao = helper.get(R.id.btn_ding_hujiao);
        // The tag is set, but this listener does not read it, so every row launches the same
        // applet call.
        btHujiao.setTag(item);
        btHujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXAppletUtil.WXLaunchApplet(AccountPresenter.getMContext(),"");
            }
        });


        // 呼叫服务 跳转到小程序
        AppCompatTextView txthuijiao = helper.get(R.id.txt_ding_hujiao);
        // Same launch call as the button above; the row item is not passed on.
        txthuijiao.setTag(item);
        txthuijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXAppletUtil.WXLaunchApplet(AccountPresenter.getMContext(),"");
            }
        });

        // 可点餐 跳转到小程序
        AppCompatTextView cording = helper.get(R.id.txt_ding_canorder);
        // Same launch call again; nothing from the row reaches WXLaunchApplet.
        cording.setTag(item);
        cording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WXAppletUtil.WXLaunchApplet(AccountPresenter.getMContext(),"");
            }
        });


        //查看详情
        LinearLayout btcondian = helper.get(R.id.bt_condiansding);
        btcondian.setTag(item);
        btcondian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderDingDetailsListActivity.class);
                // Only the order payload is sent, as JSON under the key kuanyiorderdatalist; the
                // detail screen must parse it back with the matching type.
                intent.putExtra("kuanyiorderdatalist", GsonUtils.toJson(item.getKuanyiorderdata()));

                mContext.startActivity(intent);
            }
        });

    }


    //小程序点餐补打 - 请求后台重推订单
    private void kygotoPrinter(View v){
        // Both guards drop the click silently when the view carries no tag or a tag of another
        // type, so no toast is shown.
        if (v.getTag() == null) {
            return;
        }

        if (!(v.getTag() instanceof OrderContract.OrderVM)) {
            return;
        }

        OrderContract.OrderVM order = (OrderContract.OrderVM) v.getTag();

        AccountPresenter accountPresenter = AccountPresenter.getAccountPresenter();
        // With no presenter there is nothing to send the request through, so the user gets a toast
        // and the order id is logged.
        if (accountPresenter == null) {
            YzLog.e("-----外卖获取补打信息失败--------" + order.getOrderid());
            AlertToast.make(mContext, "补打信息不存在").show();
            return;
        }

        // Nothing is printed here; the presenter is asked to re-push the order, keyed by app id
        // and order id, with the flag set to false.
        accountPresenter.getAppRepushorder(AccountPresenter.getApp_id(), order.getOrderid(),false);
    }

    //小程序点餐补打 - 从本地保存的订单数据打印
    private void gotoPrinter(View v) {
        // Uses the same tag guards as kygotoPrinter, so it needs the same setTag(item) on the
        // clicked view.
        if (v.getTag() == null) {
            return;
        }

        if (!(v.getTag() instanceof OrderContract.OrderVM)) {
            return;
        }
        OrderContract.OrderVM order = (OrderContract.OrderVM) v.getTag();

        Single.create((SingleOnSubscribe<DealKyOrderInfo>) e -> {
            // The query runs inside the Single so it happens on the IO scheduler; unique() expects
            // at most one saved row per order id.
            SocketPrinter socketPrinter = DbUtil.getInstance().getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Order_id.eq(order.getOrderid())).unique();
            // A missing row or empty order data ends in onError, which shows the same toast as the
            // presenter-missing case above.
            if (null != socketPrinter && !TextUtils.isEmpty(socketPrinter.getOrderData())) {
                // The TypeToken keeps the generic type BaseOrderInfo<DealKyOrderInfo> so Gson can
                // build the content object and not a plain map.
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
                    // The order content is handed to PrinterManner with the "dc" type string and
                    // the flags exactly as shown.
                    PrinterManner.getManner().toPinterSeletorList(null, kyOrderInfo, "dc", false, "", true);
                })
                .doOnError(throwable -> {
                    AlertToast.make(mContext, "补打信息不存在").show();
                }).subscribe();
    }
}
