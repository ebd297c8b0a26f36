/*
 * Adapts a list of OrderContract.OrderVM delivery orders to rows of item_order_delivery_data
 * through YzBaseAdapter. convert copies fields from each item's getAppPosOrderList() into text
 * views and stores the item as the tag of three clickable views, so click handlers read the order
 * from the clicked view. The reprint view calls kygotoPrinter, which asks the static
 * AccountPresenter instance to re-push the order by app id and order number. The other two views
 * call WXAppletUtil.WXLaunchApplet. gotoPrinter instead loads a saved order from the local
 * SocketPrinter table on the io scheduler and hands it to PrinterManner on the main thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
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
import com.sankuai.meituan.meituanwaimaibusiness.utils.WXAppletUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class Applet_OrderDeliveryAdapter extends YzBaseAdapter<OrderContract.OrderVM> {

    public Applet_OrderDeliveryAdapter(@Nullable List<OrderContract.OrderVM> data) {
        // Each row inflates the given layout; the nullable list is handed straight to the base
        // adapter.
        super(R.layout.item_order_delivery_data, data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, OrderContract.OrderVM item, int position) {

        // Everything is wrapped in one try. If getAppPosOrderList() returns null or a cast fails,
        // the exception is only printed, and the remaining views of a recycled row keep the text
        // from their previous binding.
        try {
            // Serializes the entire item to JSON on every bind, so this runs for each row as it
            // scrolls into view.
            YzLog.e("配送定的列：" + GsonUtils.toJson(item));
            ((AppCompatTextView) helper.get(R.id.applet_eatps_code)).setText(item.getAppPosOrderList().getDaySeq());
            ((AppCompatTextView) helper.get(R.id.txt_dingps_wmnamea)).setText(item.getAppPosOrderList().getDeliver_name());
            ((AppCompatTextView) helper.get(R.id.txt_dingps_orderpricea)).setText("配送费：" + item.getAppPosOrderList().getOrder_deliver_Fee());
            ((AppCompatTextView) helper.get(R.id.txt_dingps_orderstatea)).setText(item.getAppPosOrderList().getKy_order_status_label() + "    ");
            ((AppCompatTextView) helper.get(R.id.txt_dingps_ordertimea)).setText(item.getAppPosOrderList().getCreated_at());
            ((AppCompatTextView) helper.get(R.id.txt_dingps_tepy)).setText(item.getAppPosOrderList().getDelivery_id_label());
            AppCompatTextView txt_dingps_oederstatus = (AppCompatTextView) helper.get(R.id.applet_ps_oederstatus);

            TextView btn_dingps_ysesdozena = (TextView) helper.get(R.id.btn_dingps_ysesdozena);
            btn_dingps_ysesdozena.setText("点击补打");
            // The tag holds the bound item, so the click handler acts on whatever order the row
            // shows now. Rebinding a recycled row replaces it.
            btn_dingps_ysesdozena.setTag(item);
            btn_dingps_ysesdozena.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    kygotoPrinter(v);
                }
            });

            AppCompatTextView txt_dingps_hujiao = (AppCompatTextView) helper.get(R.id.txt_dingps_hujiao);
            txt_dingps_hujiao.setTag(item);
            txt_dingps_hujiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Launches through AccountPresenter's static context rather than the clicked
                    // view's context; the row's tagged item is not read here.
                    WXAppletUtil.WXLaunchApplet(AccountPresenter.getMContext(), "");
                }
            });


            AppCompatTextView txt_dingps_canorder = (AppCompatTextView) helper.get(R.id.txt_dingps_canorder);
            txt_dingps_canorder.setTag(item);
            txt_dingps_canorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WXAppletUtil.WXLaunchApplet(AccountPresenter.getMContext(), "");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过接口请求补打该订单
     */
    private void kygotoPrinter(View v) {
        // Guards against views without a tag or with a tag of another type; either case does
        // nothing.
        if (v.getTag() == null) return;
        if (v.getTag() instanceof OrderContract.OrderVM) {
            OrderContract.OrderVM item = (OrderContract.OrderVM) v.getTag();
            // The presenter is reached statically and may be null, for example before it has been
            // created. In that case there is no request, only a log line and a toast.
            if (AccountPresenter.getAccountPresenter()!=null){
                // The request is keyed by the app id and the order_no of the nested order, whereas
                // the failure log prints getOrderid().
                AccountPresenter.getAccountPresenter().getAppRepushorder(AccountPresenter.getApp_id(),item.getAppPosOrderList().getOrder_no(),false);
            }else {
                YzLog.e("-----外卖获取补打信息失败--------" + item.getOrderid());
                // mContext comes from the base adapter.
                AlertToast.make(mContext, "补打信息不存在").show();
            }
        }
    }


    /**
     * 从本地保存的打印记录中取出订单数据并重新打印
     */
    private void gotoPrinter(View v) {
        if (v.getTag() == null) return;
        if (v.getTag() instanceof OrderContract.OrderVM) {
            OrderContract.OrderVM item = (OrderContract.OrderVM) v.getTag();
            // Single.create runs the lookup on the io scheduler through subscribeOn. Each path
            // calls exactly one of onSuccess or onError, and anything thrown inside the lambda is
            // also routed to onError.
            Single.create((SingleEmitter<DealKyOrderInfo> emitter) -> {
                // greenDAO's unique() returns null when no row has this order id and throws when
                // more than one does, which ends up in doOnError.
                SocketPrinter socketPrinter = DbUtil.getInstance().getSocketPrinterService().queryBuilder()
                        .where(SocketPrinterDao.Properties.Order_id.eq(item.getOrderid())).unique();

                if (socketPrinter != null && !TextUtils.isEmpty(socketPrinter.getOrderData())) {
                    // The TypeToken keeps the generic argument, so getContent() is parsed as
                    // DealKyOrderInfo rather than as a generic map.
                    BaseOrderInfo<DealKyOrderInfo> orderInfo = GsonUtils.fromJson(socketPrinter.getOrderData(),
                            new TypeToken<BaseOrderInfo<DealKyOrderInfo>>() {
                            }.getType());
                    if (orderInfo != null && orderInfo.getContent() != null) {
                        YzLog.e("-----获取补打信息成功--------");
                        emitter.onSuccess(orderInfo.getContent());
                    } else {
                        YzLog.e("-----获取补打信息orderInfo为空--------");
                        emitter.onError(new YzException(-1, "获取补打信息失败"));
                    }
                } else {
                    YzLog.e("-----获取补打信息socketPrinter为空--------");
                    emitter.onError(new YzException(-1, "获取补打信息socketPrinter为空"));
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess(dealOrderInfo -> {
                        // The success toast is shown before the job is handed to PrinterManner, so
                        // it does not confirm that printing happened.
                        AlertToast.make(mContext, "补打成功").show();
                        PrinterManner.getManner()
                                .toPinterSeletorList(null, dealOrderInfo, "dc", false, "", true);
                    })
                    .doOnError(throwable -> {
                        // A missing row, empty stored data, a null parse result and a thrown
                        // exception all end in this same toast.
                        AlertToast.make(mContext, "补打信息不存在").show();
                    })
                    .subscribe();
        }
    }
}
