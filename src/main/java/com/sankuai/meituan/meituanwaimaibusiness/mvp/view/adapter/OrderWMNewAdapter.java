/*
 * Binds each order view model to an item_order_wmdata row and wires three actions on it: reprint,
 * call a rider, and open details. Reprint hands the order id to the shared AccountPresenter.
 * Calling a rider requests a delivery order through ShopHuoRepository and hides the button on
 * success. Details are fetched through KuanyiStatisticRepository and shown in
 * OrderDetailsListActivity. Whether the call button shows is decided on each bind from the
 * per-source switches in the "default" SharedPreferences and the order's call_rider value. Each
 * handler reads its order from the tapped view's tag, and network results arrive on the main
 * thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.KuanyiStatisticRepository;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource.ShopHuoRepository;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderContract;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity.OrderDetailsListActivity;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.PrinterManner;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.SocketPrinter;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.BaseOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderWMNewAdapter extends YzBaseAdapter<OrderContract.OrderVM> {

    /**
     * Shared by every row of the adapter rather than kept per order; convert resets it to 0 on
     * each bind.
     */
    private int clickCount = 0;
    private long preClickTime;

    public OrderWMNewAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order_wmdata, data);
    }

    @Override
    protected void convert(BaseRecViewHolder holder, OrderContract.OrderVM item, int position) {
        // Any exception while binding, such as a null getter result, is logged with its message.
        // The rest of the row then keeps whatever a recycled view last held, including its earlier
        // texts, tags and listeners.
        try {
            TextView txt_wmnamea = holder.get(R.id.txt_wmnamea);
            // Leading spaces pad the texts, and each view's colour is set again on every bind.
            txt_wmnamea.setText("  " + item.getOrderType());
            txt_wmnamea.setTextColor(Color.rgb(252, 168, 43));
            TextView txt_orderpricea = holder.get(R.id.txt_orderpricea);
            txt_orderpricea.setText("  +" +item.getEndOrderTime());
            txt_orderpricea.setTextColor(Color.rgb(102, 102, 102));
            TextView txt_ordertimea = holder.get(R.id.txt_ordertimea);

            txt_ordertimea.setText("  " + item.getGetFood());

            txt_ordertimea.setTextColor(Color.rgb(153, 153, 153));
            TextView txt_orderstatea = holder.get(R.id.txt_orderstatea);

            txt_orderstatea.setText(item.getStartOrderTime() + "  ");
            txt_orderstatea.setTextColor(Color.rgb(255, 255, 255));

            Button btn_ysesdozena = holder.get(R.id.btn_ysesdozena);
            btn_ysesdozena.setTextColor(Color.rgb(255, 255, 255));

            // The reprint button carries the item as its tag, and kygotoPrinter reads the order
            // from there.
            btn_ysesdozena.setTag(item);
            btn_ysesdozena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kygotoPrinter(v);
                }
            });



            //呼叫骑手
            Button btn_hujiao = holder.get(R.id.btn_hujiao);
            btn_hujiao.setTag(item);
            // Visibility is reset to shown on each bind before the rules below run, so a row
            // recycled from a hidden call button starts visible again.
            btn_hujiao.setVisibility(View.VISIBLE);

            SharedPreferences sharedPreferences = mContext.getSharedPreferences("default", Context.MODE_PRIVATE);

            if (sharedPreferences != null) {
                // getOrderStatus() is compared with the source codes "mt" and "el". Any other
                // value leaves the button shown, as the layout has it.
                if (item.getOrderStatus() != null) {
                    // The "1" start value is always replaced inside the mt and el branches. For
                    // any other source it is never read.
                    String value = "1";
                    if (item.getOrderStatus().equals("mt"))//美团
                    {
                        // A missing switch key reads as "0", the enabled state, so the call_rider
                        // rules apply until the setting is saved with another value.
                        value = sharedPreferences.getString("mt_auth_callrider", "0");
                        // With the switch at "0", the button shows only when call_rider is "0" and
                        // hides when it is "1". Other call_rider values leave it shown. A null
                        // call_rider throws, and the outer catch logs it.
                        if (value.equals("0"))//开启呼叫骑手，控制显示
                        {
                            String callstatus = item.getCall_rider();
                            YzLog.e("------callrider-mt-------" + callstatus);
                            if (callstatus != "1" && !callstatus.equals("1")) {
                                if (callstatus.equals("0")) {
                                    btn_hujiao.setVisibility(View.VISIBLE);
                                }
                            } else {
                                btn_hujiao.setVisibility(View.GONE);
                            }
                        } else {
                            btn_hujiao.setVisibility(View.GONE);
                        }
                    } else if (item.getOrderStatus().equals("el")) {
                        // The el switch follows the mt rules. Any switch value other than "0"
                        // hides the button. With "0", call_rider "1" hides it, "0" shows it, and
                        // other values leave it shown. A null call_rider throws into the outer
                        // catch.
                        value = sharedPreferences.getString("el_auth_callrider", "0");
                        if (value.equals("0"))//el开启呼叫骑手，控制显示
                        {
                            String callstatuse = item.getCall_rider();
                            YzLog.e("------callrider---el-----" + callstatuse);
                            if (callstatuse.equals("1")) {
                                btn_hujiao.setVisibility(View.GONE);
                            } else if (callstatuse.equals("0")) {
                                btn_hujiao.setVisibility(View.VISIBLE);
                            }
                        } else {
                            btn_hujiao.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // The button is passed along so a successful call can hide it directly, without a
            // rebind.
            btn_hujiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kygotocreateorder(v, btn_hujiao);
                }
            });

            //订单详情
            LinearLayout bt_condians = holder.get(R.id.bt_condians);
            // The details area carries the item too, and its click handler reads the order back
            // from the tag.
            bt_condians.setTag(item);


            clickCount = 0;
            bt_condians.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() instanceof OrderContract.OrderVM) {
                        OrderContract.OrderVM orialdVM = (OrderContract.OrderVM) v.getTag();
                        // Details are fetched by getId(), not by getOrderid(). An empty id makes
                        // the tap do nothing and shows no message.
                        if (!TextUtils.isEmpty(orialdVM.getId())) {
                            KuanyiStatisticRepository.providerStatisticalDataSource(mContext).orderactiondetail(orialdVM.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError(e -> {
                                        YzLog.e("--orderactiondetail----doOnError------" + e.toString());
                                    })
                                    .doOnSuccess(order1 -> {
                                            YzLog.e("----orderactiondetail--doOnSuccess------" + order1);
                                            // The result fetched on the IO thread is passed to
                                            // OrderDetailsListActivity under the extra key
                                            // "orderdetail". The activity is started from the
                                            // adapter's context on the main thread.
                                            Intent intent = new Intent(mContext, OrderDetailsListActivity.class);
                                            intent.putExtra("orderdetail", order1);
                                            mContext.startActivity(intent);
                                    }).subscribe();
                        }
                    } else {
                        // A tag that is not an order view model is logged as JSON, and the tap
                        // ends there.
                        YzLog.e("----orderactiondetail--kong------" + GsonUtils.toJson(v.getTag()));
                    }
                }
            });

        } catch (Exception e) {
            YzLog.e("-----外卖获取订单数据出错--------" + e.getMessage());
        }

    }

    /**
     * Calls createDeliveryOrder for the tagged order with the fixed arguments "0" and "1", running
     * on an IO thread with results on the main thread. A response string containing 成功 counts as
     * success: it toasts and hides the call button. Any other response is shown as is. Failures
     * are toasted and sent to HttpPostXml's log, and successful responses are logged there as
     * well.
     */
    private void kygotocreateorder(View v, Button btn_hujiac) {
        try {
            if (v.getTag() != null && v.getTag() instanceof OrderContract.OrderVM) {
                OrderContract.OrderVM vdata = (OrderContract.OrderVM) v.getTag();
                // A null order id throws here. The surrounding catch only covers this synchronous
                // setup, not the callbacks that run later.
                if (!vdata.getOrderid().isEmpty()) {
                    if (mContext == null) {
                        return;
                    }
                    ShopHuoRepository.providerShopDataSource(mContext).createDeliveryOrder(vdata.getOrderid(), "0", "1")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(e -> {
                                YzLog.e("--wmorder_create_order----doOnError------" + e.toString());
                                AlertToast.make(mContext, "呼叫骑手失败:" + e.toString()).show();
                                HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手失败:" + e.toString());
                            })
                            .doOnSuccess(s -> {
                                HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手成功:" + s.toString());

                                if (s.contains("成功")) {
                                    AlertToast.make(mContext, "呼叫成功").show();
                                    btn_hujiac.setVisibility(View.GONE);
                                } else {
                                    AlertToast.make(mContext, s.toString()).show();

                                }
                            }).subscribe();
                }
            }
        }catch (Exception e){
            HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手异常:"+e.toString());
        }
    }

    /**
     * Same reprint path as in the take-order list. It needs an existing AccountPresenter; without
     * one, the order id is logged and a toast is shown.
     */
    private void kygotoPrinter(View view) {
        if (view.getTag() != null && view.getTag() instanceof OrderContract.OrderVM) {
            OrderContract.OrderVM orderVM = (OrderContract.OrderVM) view.getTag();
            if(AccountPresenter.getAccountPresenter()!=null)
            {
                AccountPresenter.getAccountPresenter().getAppRepushorder(AccountPresenter.getApp_id(), orderVM.getOrderid(), true);
            }
            else
            {
                YzLog.e("-----外卖获取补打信息失败--------" + orderVM.getOrderid());
                AlertToast.make(mContext, "补打信息不存在").show();
            }
        }
    }

    /**
     * Local reprint route: reads the saved SocketPrinter record by order id on an IO thread,
     * parses its JSON into BaseOrderInfo<DealOrderInfo> and emits its params. It errors when the
     * record, its data or its params are missing.
     */
    private void gotoPrinter(View view) {
        if (view.getTag() != null && view.getTag() instanceof OrderContract.OrderVM) {

            OrderContract.OrderVM orderVM = (OrderContract.OrderVM) view.getTag();
            Single.create((SingleOnSubscribe<DealOrderInfo>) emitter -> {
                SocketPrinter socketPrinter = DbUtil.getInstance().getSocketPrinterService().queryBuilder().where(SocketPrinterDao.Properties.Order_id.eq(orderVM.getOrderid())).unique();
                if (socketPrinter != null && !TextUtils.isEmpty(socketPrinter.getOrderData())) {
                    BaseOrderInfo<DealOrderInfo> orderInfo = GsonUtils.fromJson(socketPrinter.getOrderData(), new TypeToken<BaseOrderInfo<DealOrderInfo>>() {
                    }.getType());
                    if (orderInfo != null && orderInfo.getParams() != null) {
                        YzLog.e("-----外卖获取补打信息成功--------" + orderVM.getOrderid());
                        emitter.onSuccess(orderInfo.getParams());
                    } else {
                        emitter.onError(new YzException(-1, "外卖获取补打信息orderInfo为空"));
                        YzLog.e("-----外卖获取补打信息orderInfo为空--------" + orderVM.getOrderid());
                    }
                } else {
                    YzLog.e("-----外卖获取补打信息socketPrinter为空--------" + orderVM.getOrderid());
                    emitter.onError(new YzException(-1, "外卖获取补打信息orderInfo为空"));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(info -> {
                        // Source "mt" prints under "mt" and "el" under "elm". Other sources give
                        // no toast and no print. Errors, including one thrown here, end in the
                        // not-found toast.
                        if (info.getOrder_source().equals("mt")) {
                            YzLog.e("-----外卖获取补打美团订单--------");
                            AlertToast.make(mContext, "补打美团订单成功").show();
                            PrinterManner.getManner().toPinterSeletorList(null, info, "mt", false, "", true);
                        } else if (info.getOrder_source().equals("el")) {
                            YzLog.e("-----外卖获取补打饿了么订单--------");
                            AlertToast.make(mContext, "补打饿了么订单成功").show();
                            PrinterManner.getManner().toPinterSeletorList(null, info, "elm", false, "", true);
                        }
                    }).doOnError(e -> AlertToast.make(mContext, "补打信息不存在").show()).subscribe();
        }
    }
}
