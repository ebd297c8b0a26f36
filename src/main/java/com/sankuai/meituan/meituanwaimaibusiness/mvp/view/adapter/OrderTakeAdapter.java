/*
 * Binds each order view model to one item_order row and turns the row's operation view into a
 * reprint button. A tap reads the order back from the view's tag and asks the shared
 * AccountPresenter to push the order again for the current app id. gotoPrinter is a separate,
 * local route: it loads the saved printer record for the order on an IO thread, parses its JSON,
 * and hands the result to PrinterManner on the main thread, keyed by order source.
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
import com.sankuai.meituan.meituanwaimaibusiness.socket.data.DealOrderInfo;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.SocketPrinterDao;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderTakeAdapter extends YzBaseAdapter<OrderContract.OrderVM> {


    /**
     * Every row uses R.layout.item_order, and the list goes to YzBaseAdapter as given.
     */
    public OrderTakeAdapter(@Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(BaseRecViewHolder holder, OrderContract.OrderVM item, int position) {

        // The number header shows the order's own getPostion() value, not the adapter position
        // argument. Adding "" turns that value into text whatever its type.
        holder.setTextView(R.id.numberHeader, item.getPostion() + "");
        holder.setTextView(R.id.tvNumberHeader, item.getOrderid());
        holder.setTextView(R.id.order_status,item.getOrderType());
        /**
         * 总金额
         */
        holder.setTextView(R.id.tvAmountText,item.getAmount());

        /**
         * 联系电话
         */
        holder.setTextView(R.id.contact_num,item.getDelivery_no());

        /**
         * 桌号
         */
        holder.setTextView(R.id.tables_num,item.getTableNum());

        /**
         * 取餐码
         */
        if(!item.getFoodNum().equals("立即配送"))
        {
            // Any food number other than the exact text 立即配送 marks a pre-order: food_code gets the
            // fixed pre-order label and the food number moves to is_take_food. For 立即配送 itself,
            // food_code shows that text and is_take_food shows getGetFood(). A null getFoodNum()
            // throws here.
            holder.setTextView(R.id.food_code,"预订单");
            holder.setTextView(R.id.is_take_food,item.getFoodNum());
        }
        else
        {
            holder.setTextView(R.id.food_code,item.getFoodNum());
            holder.setTextView(R.id.is_take_food,item.getGetFood());
        }

        /**
         * 预出餐时间
         */
        holder.setTextView(R.id.appointment_time,item.getOrdertime());

        /**
         * 下单时间
         */
        holder.setTextView(R.id.order_time,item.getStartOrderTime());

        /**
         * 完成时间
         */
        holder.setTextView(R.id.completion_time,item.getEndOrderTime());

        // The item is stored as the view's tag, so the click handler reads the order that is bound
        // at tap time. Each bind sets a new listener, which replaces the one a recycled row had.
        TextView view = holder.get(R.id.operation);
        view.setText("补打");
        view.setTag(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kygotoPrinter(v);
            }
        });

    }

    /**
     * AccountPresenter must already exist, since it is read through its static accessor. When it
     * is null, the tap only logs the order id and shows a toast. The reprint result is handled
     * inside getAppRepushorder, not here.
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

    private void gotoPrinter(View view) {
        if (view.getTag() != null && view.getTag() instanceof OrderContract.OrderVM) {

            OrderContract.OrderVM orderVM = (OrderContract.OrderVM) view.getTag();
            Single.create((SingleOnSubscribe<DealOrderInfo>) emitter -> {
                // greenDAO's unique() gives null when no record matches and throws when several
                // do. A throw inside Single.create reaches doOnError just like the explicit
                // onError calls.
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
                        // Source "el" is passed to the printer as "elm", while "mt" passes
                        // unchanged. Any other source prints nothing. A null source throws, and
                        // the doOnError that follows turns that into the not-found toast.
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
