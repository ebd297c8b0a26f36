/*
 * Binds each delivery order row of a list to its views and wires the row's buttons to actions:
 * calling a rider, reprinting, a cancel label and opening the order details. convert fills the
 * texts, stores the bound OrderVM in each clickable view's tag, and sets the click handlers. The
 * private helpers read the order back from that tag when clicked. They then run repository calls
 * on the IO scheduler and show results on the main thread with toasts or a new activity. The
 * call-button visibility depends on the shared preferences file "default" and on the order's own
 * call_rider flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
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
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Adapter over OrderContract.OrderVM items; rows are built by the base adapter, which calls
 * convert once per bound position.
 */
public class OrderStandardHomeAdapter extends YzBaseAdapter<OrderContract.OrderVM> {

    /**
     * Every row uses the item_order_wmdata layout; the list may be null, as the Nullable
     * annotation allows, and is handed unchanged to the base adapter.
     */
    public OrderStandardHomeAdapter( @Nullable List<OrderContract.OrderVM> data) {
        super(R.layout.item_order_wmdata, data);
    }

    /**
     * Whole binding runs inside one try, so any exception here logs and leaves the rest of this
     * row's views as they were from their last bind.
     */
    @Override
    protected void convert(BaseRecViewHolder  helper, OrderContract.OrderVM item,int position) {
        try {
            TextView txt_ordertype = helper.get(R.id.txt_wmnamea);//外卖名称
            // The two leading spaces pad the label text; the colors are fixed per field (orange,
            // white, grey) rather than driven by order state.
            txt_ordertype.setText("  " + item.getOrderType());
            txt_ordertype.setTextColor(Color.rgb(252, 168, 43));
            TextView txt_orderprice = helper.get(R.id.txt_orderpricea);//订单金额
            // Shows the item's getEndOrderTime value after "  +"; the trailing empty string only
            // keeps the expression a String concatenation.
            txt_orderprice.setText("  +" + item.getEndOrderTime() + "");
            txt_orderprice.setTextColor(Color.rgb(255, 255, 255));//白色
            TextView txt_ordertime = helper.get(R.id.txt_ordertimea); //下单时间
            txt_ordertime.setText("  " + item.getGetFood());
            txt_ordertime.setTextColor((Color.rgb(153, 153, 153)));//灰色

            TextView txt_orderstate = helper.get(R.id.txt_orderstatea);//订单状态
            txt_orderstate.setText( item.getStartOrderTime()+"  ");
            txt_orderstate.setTextColor(Color.rgb(255, 255, 255));//白色

            Button dzbutton= helper.get(R.id.btn_ysesdozena);
            dzbutton.setTextColor(Color.rgb(255, 255, 255));
            // The item goes into the tag so the click handler reads the order from the view itself
            // rather than from a position that may change as rows are recycled.
            dzbutton.setTag(item);
            dzbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   kygotoPrinter(v);
                }
            });

            // Kept final so the dialog callbacks below can pass this same button to
            // kygotocreateorder, which hides it after a successful call.
            final Button btn_hujiao= helper.get(R.id.btn_hujiao);
            btn_hujiao.setTag(item);

            AppCompatTextView txt_wm_hujiao = (AppCompatTextView)helper.get(R.id.txt_wm_hujiao);
            txt_wm_hujiao.setTag(item);
            AppCompatTextView txt_wm_canorder = (AppCompatTextView)helper.get(R.id.txt_wm_canorder);
            txt_wm_canorder.setTag(item);

            // This label always offers a single rider type: confirming calls kygotocreateorder
            // with reason "0" and type "1".
            txt_wm_hujiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v ) {
           new AlertDialog.Builder(AccountPresenter.getMContext())
                   .setTitle("呼叫骑手")   .setMessage("是否呼叫骑手").setPositiveButton("确认呼叫", new DialogInterface.OnClickListener() {
               @SuppressLint("InlinedApi")
               @Override
               public void onClick(DialogInterface dialog, int which) {
           kygotocreateorder(v,btn_hujiao,"0","1");//顺丰
               }
           }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {

               }
           }).show();
                                        }
        });

        txt_wm_canorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cancel label only shows a no-permission toast; no request is made.
                AlertToast.make(mContext, "没有权限").show();
            }
        });

            // Preferences are read on every bind, so a change to the auth keys shows up the next
            // time a row is bound.
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences("default", Context.MODE_PRIVATE);
            if(mSharedPreferences != null && item.getOrderStatus() != null){
                // Only order status "mt" or "el" goes through the preference check; any other
                // status leaves the branch without touching the button.
                if( item.getOrderStatus().equals("mt")  ) {
                    // A missing key counts as "0"; any other stored value hides the button
                    // whatever the order's call_rider flag says.
                    if( mSharedPreferences.getString("mt_auth_callrider", "0").equals("0")){
                        // A null call_rider throws a NullPointerException at the equals call,
                        // which the outer catch handles by skipping the rest of this bind,
                        // including the details click below.
                        String call_rider = item.getCall_rider();
                        YzLog.e("------callrider-mt-------"+call_rider);
                        if(call_rider == "1" || call_rider.equals("1") )
                        {
                            btn_hujiao.setVisibility(View.GONE);
                        }
                        else if(call_rider.equals("0")){
                            btn_hujiao.setVisibility(View.VISIBLE);
                        }
                    }else{
                        btn_hujiao.setVisibility(View.GONE);
                    }
                }else if(item.getOrderStatus().equals("el")  ){
                    if( mSharedPreferences.getString("el_auth_callrider", "0").equals("0")){
                        String call_rider = item.getCall_rider();
                        YzLog.e("------callrider---el-----"+call_rider);
                        // Values other than "1" or "0" leave the button's visibility as it was.
                        if( call_rider.equals("1") )
                        {
                            btn_hujiao.setVisibility(View.GONE);
                        }
                        else if(call_rider.equals("0")){
                            btn_hujiao.setVisibility(View.VISIBLE);
                        }
                    }else{
                        btn_hujiao.setVisibility(View.GONE);
                    }
                }
            }
            // Runs after the branches above, so every bind ends with the call button hidden.
            btn_hujiao.setVisibility(View.GONE);

            btn_hujiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v ) {//呼叫成功后隐藏当前按钮
                    // Each dialog option sends reason "0" with its own type code: "4", "1" or "8",
                    // as noted beside each call.
                    new AlertDialog.Builder(AccountPresenter.getMContext())
                            .setTitle("呼叫骑手")   .setMessage("是否呼叫骑手").setPositiveButton("邻趣骑手呼叫", new DialogInterface.OnClickListener() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            kygotocreateorder(v,btn_hujiao,"0","4");//邻趣
                        }

                    }).setPositiveButton("顺丰骑手呼叫", new DialogInterface.OnClickListener() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            kygotocreateorder(v,btn_hujiao,"0","1");//顺丰

                        }
                    }).setPositiveButton("邮政骑手呼叫", new DialogInterface.OnClickListener() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            kygotocreateorder(v,btn_hujiao,"0","8");//邮政

                        }
                    })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

                }
            });

            //打开订单详情
        LinearLayout linearlayout_wmorder= (LinearLayout)helper.get(R.id.bt_condians);
        // The tag again carries the bound item so the handler can fetch details for the tapped
        // order.
        linearlayout_wmorder.setTag(item);
        linearlayout_wmorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v ) {
                 // Only a tag that is an OrderVM goes on; a null or foreign tag falls to the log
                 // in the else branch.
                 if(v.getTag() != null && v.getTag() instanceof  OrderContract.OrderVM) {
                    OrderContract.OrderVM p1 = (OrderContract.OrderVM )v.getTag();
                   // An order with an empty or null id does nothing and logs nothing.
                   if(!TextUtils.isEmpty(p1.getId())){
                      // The detail request runs on the IO scheduler; the activity is started from
                      // the main thread in doOnSuccess.
                      KuanyiStatisticRepository.providerStatisticalDataSource(mContext)
                              .orderactiondetail(p1.getId())
                              .subscribeOn( Schedulers.io())
                              .observeOn( AndroidSchedulers.mainThread())
                              .doOnError(throwable -> YzLog.e("--orderactiondetail----doOnError------" + throwable.toString()))
                               .doOnSuccess(desc ->{
                              YzLog.e("----orderactiondetail--doOnSuccess------" + desc);
                              Intent mIntent = new Intent(mContext, OrderDetailsListActivity.class);
                              // The whole response string is passed to the detail screen under the
                              // extra key "orderdetail".
                              mIntent.putExtra("orderdetail", desc);
                              mContext.startActivity(mIntent);
                        }).subscribe();
                      }

                    }
                    else
                    {
                        // Dumps the tag as JSON to show what was attached when it was not an
                        // OrderVM.
                        YzLog.e("----orderactiondetail--kong------"+ GsonUtils.toJson(v.getTag()));
                    }
        }});

 } catch (Exception e) {

     // Only the exception message is logged, so the stack trace is lost.
     YzLog.e("-----外卖获取订单数据出错--------"+e.getMessage());

        }

    }
    //呼叫骑手
    private void kygotocreateorder(View v,Button btn_hujiao,String reason,String type) {


        // Calls a rider for the order tagged on v; reason and type go to createDeliveryOrder as
        // given, and btn_hujiao is hidden only when the reply reports success.
        try {

            // A missing or non-OrderVM tag returns without a request or any message.
            if (v.getTag() != null) {

                if (v.getTag() instanceof OrderContract.OrderVM) {
                    OrderContract.OrderVM p = (OrderContract.OrderVM) v.getTag();
                    // A null order id throws here and is logged by the catch below; an empty id
                    // skips the request.
                    if ( !p.getOrderid().isEmpty() ) {

                        // Checked after the tag checks, so a null context also returns quietly
                        // with no toast.
                        if (null == mContext) {
                            return ;
                        }

                       // The network call runs on the IO scheduler and the results are handled on
                       // the main thread, where toasts and view changes must happen.
                       ShopHuoRepository.providerShopDataSource(mContext)
                                .createDeliveryOrder(
                                        p.getOrderid(),//订单编号
                                        reason,
                                        type)
                               .subscribeOn(Schedulers.io())   //在IO线程进行网络请求
                               .observeOn(AndroidSchedulers.mainThread())
                               .doOnError(throwable -> {
                                   // Failures are shown to the user and also sent through
                                   // HttpPostXml's AppLogString, so they are recorded away from
                                   // the device.
                                   YzLog.e("--wmorder_create_order----doOnError------" + throwable.toString());
                                   AlertToast.make(mContext, "呼叫骑手失败:"+throwable.toString()).show();
                                   HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手失败:"+throwable.toString());
                               })
                               .doOnSuccess(response ->{

                                   HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手成功:"+response.toString());
                                   // Success is judged by the reply text containing "成功"; for
                                   // example a reply such as "呼叫成功" hides the button, while any
                                   // other text is shown to the user as it stands.
                                   if(response.contains("成功") ){
                                   AlertToast.make(mContext, "呼叫成功").show();
                                   if(btn_hujiao!= null)
                                   btn_hujiao.setVisibility(View.GONE);
                                   }else{
                                       // The raw reply is shown so the user sees the server's
                                       // reason when the call was not accepted.
                                       AlertToast.make(mContext, response.toString()).show();
                                   }
                              }).subscribe();
                       }

                }
            }
        }catch (Exception e){

            // Exceptions thrown while building the request are only logged remotely; the user gets
            // no toast.
            HttpPostXml.getHttpPostXml().AppLogString("呼叫骑手异常:"+e.toString());
        }


    }

    //外卖补打
    private void kygotoPrinter(View v ) {


        // Reprints by asking the account presenter to re-push the tagged order; no printing
        // happens directly here.
        if(v.getTag() != null ) {

            if(v.getTag() instanceof  OrderContract.OrderVM) {
                OrderContract.OrderVM OrderVM = (OrderContract.OrderVM )v.getTag();

                if(AccountPresenter.getAccountPresenter() != null ){

                    // Uses the presenter's stored app id with the order id; the third argument is
                    // passed as true.
                    AccountPresenter.getAccountPresenter().getAppRepushorder(AccountPresenter.getApp_id(),OrderVM.getOrderid(),true);

                }else{
                    // A null presenter means no reprint can be requested, so the order id is
                    // logged and the user is told there is no reprint data.
                    YzLog.e("-----外卖获取补打信息失败--------"+ OrderVM.getOrderid());

                    AlertToast.make(mContext, "补打信息不存在").show();
                }

           }
        }

    }
    //外卖补打
    private void gotoPrinter(View v ) {


        // Reprints from the locally stored copy of the order instead of asking the server.
        if(v.getTag() != null ) {

            if(v.getTag() instanceof  OrderContract.OrderVM) {
                OrderContract.OrderVM OrderVM = (OrderContract.OrderVM )v.getTag();

                // The database lookup and JSON parsing run inside Single.create on the IO
                // scheduler, so neither blocks the UI thread.
                Single.create((SingleEmitter<DealOrderInfo> emitter) -> {
                    // The query matches on order id and expects at most one row.
                    SocketPrinter socketPrinter=    DbUtil.getInstance().getSocketPrinterService().queryBuilder()
                            .where(SocketPrinterDao.Properties.Order_id.eq(OrderVM.getOrderid()))
                            .unique();

                    // A missing row or empty stored JSON ends the Single with a YzException whose
                    // code is -1, which shows the "no reprint data" toast.
                    if( socketPrinter == null || TextUtils.isEmpty(socketPrinter.getOrderData())){
                        YzLog.e("-----外卖获取补打信息socketPrinter为空--------"+ OrderVM.getOrderid());
                        emitter.onError(new YzException(-1, "外卖获取补打信息orderInfo为空" ));
                    }else{
                        // The stored JSON is parsed as a BaseOrderInfo wrapping DealOrderInfo, and
                        // its params field holds the order to print.
                        BaseOrderInfo orderInfo = GsonUtils.fromJson(socketPrinter.getOrderData(), new TypeToken<BaseOrderInfo<DealOrderInfo>>() {}.getType());
                        if( orderInfo != null && orderInfo.getParams() != null){
                            YzLog.e("-----外卖获取补打信息成功--------"+ OrderVM.getOrderid());
                            // Cast is needed because BaseOrderInfo is used raw here, so getParams
                            // returns an untyped value.
                            DealOrderInfo deal_order= (DealOrderInfo)orderInfo.getParams();
                            emitter.onSuccess(deal_order);

                        }else{
                            emitter.onError(new YzException(-1, "外卖获取补打信息orderInfo为空" ));
                            YzLog.e("-----外卖获取补打信息orderInfo为空--------"+ OrderVM.getOrderid());
                        }
                    }

                } )
                        .subscribeOn( Schedulers.io())
                        .observeOn( AndroidSchedulers.mainThread())
                        .doOnSuccess(data -> {
                            // The print channel follows the order's source: "mt" prints with tag
                            // "mt" and "el" prints with tag "elm"; any other source prints nothing
                            // and shows no toast.
                            if( data.getOrder_source().equals("mt") ) {

                                YzLog.e("-----外卖获取补打美团订单--------"   );
                                AlertToast.make(mContext, "补打美团订单成功").show();
                                // The toast is shown before the print call, so it appears even if
                                // the printer step then fails.
                                PrinterManner.getManner().toPinterSeletorList(null,data,"mt",false,"",true);

                            } else  if( data.getOrder_source().equals("el") ) {
                                YzLog.e("-----外卖获取补打饿了么订单--------"   );
                                AlertToast.make(mContext, "补打饿了么订单成功").show();
                                PrinterManner.getManner().toPinterSeletorList(null,data,"elm",false,"",true);
                            }

                        })
                        .doOnError(throwable -> AlertToast.make(mContext, "补打信息不存在").show())
                        .subscribe();

            }
        }

}
}
