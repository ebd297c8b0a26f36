/*
 * Binds each dish in the list to one row that shows its name, price, category, kitchen binding and
 * sold-out or filled state, then wires four controls on that row. The pass-dish button builds a
 * printer choice list from the local printer table and hands it to the account presenter. The
 * upload, sold-out and fill controls each open a confirmation dialog. On confirm, the dialog looks
 * up this dish's local mapping rows by name and platform tag and calls the presenter once for each
 * usable row. Dialogs are built on the activity that AccountPresenter returns, not on the
 * adapter's own context.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;
import cn.syrora.base.gson.GsonUtils;
import cn.syrora.base.widget.AlertToast;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.AccountPresenter;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract;
import com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter.DevicePrinter;
import com.sankuai.meituan.meituanwaimaibusiness.store.DbUtil;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.DevicePrinterDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.dao.managemententityDao;
import com.sankuai.meituan.meituanwaimaibusiness.store.kyentity.managemententity;
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are OrderWMDishesContract.OrderWMD items, and all row behaviour lives in convert. The
 * adapter's only per-row state is the colour tag that convert stores on the status view.
 */
public class OrdernewWMDishesAdapter extends YzBaseAdapter<OrderWMDishesContract.OrderWMD>{

    /**
     * Each row inflates item_order_newdishesdata; the list may be passed as null.
     */
    public OrdernewWMDishesAdapter(@Nullable List<OrderWMDishesContract.OrderWMD> data) {
        super(R.layout.item_order_newdishesdata,data);
    }

    /**
     * Runs for each bound row and sets every listener afresh, so the anonymous handlers below
     * always act on the item captured in this call.
     */
    @Override
    protected void convert(BaseRecViewHolder helper, OrderWMDishesContract.OrderWMD item, int position) {
        // A null item or one with an empty dish name is skipped entirely, so that row's views keep
        // whatever they held before.
        if (item!=null&&!TextUtils.isEmpty(item.getDishName())) {
            YzLog.e("--order_list成功了了-----$redirect-" + GsonUtils.toJson(item));
            try {
                final AppCompatTextView txt_dishname = (AppCompatTextView) helper.get(R.id.txt_newwmname);
                txt_dishname.setText(item.getDishName());
                AppCompatTextView txt_dishprice = (AppCompatTextView) helper.get(R.id.txt_neworderpricea);
                // Price and category are joined by string concatenation, so a null value shows as
                // the text "null" after the label.
                txt_dishprice.setText("单价：" + item.getDishe_price());
                AppCompatTextView txt_name = (AppCompatTextView) helper.get(R.id.txt_neworderstatea);
                txt_name.setText("分类：" + item.getCategoryName());
                final AppCompatTextView txt_kit = (AppCompatTextView) helper.get(R.id.txt_newordertimea);
                final AppCompatTextView txt_something = (AppCompatTextView) helper.get(R.id.t_cashiersomething);
                final AppCompatTextView txt_full = (AppCompatTextView) helper.get(R.id.txt_someguqingling);
                // Whether a kitchen is bound is decided by the kitchen IP, but the label shows the
                // kitchen name.
                if (item.getDishes_kitchenip()!=null&&!TextUtils.isEmpty(item.getDishes_kitchenip())){
                    txt_kit.setText("厨房：" + item.getDishes_kitchen());
                }else {
                    txt_kit.setText("厨房：未绑定");
                }
                // A cashier flag of "0" means sold out and is shown in red; any other value shows
                // as filled, in the row's original text colour. A null flag throws here, so the
                // buttons below get no listeners.
                if (txt_something.getTag(R.id.t_cashiersomething) == null) txt_something.setTag(R.id.t_cashiersomething, txt_something.getTextColors());
                if (!item.getCashiersomething().equals("0")) {
                    txt_something.setText("已置满");
                    txt_something.setTextColor((ColorStateList) txt_something.getTag(R.id.t_cashiersomething));
                } else {
                    txt_something.setText("已估清");
                    txt_something.setTextColor(Color.rgb(250,0,0));
                }
                // The button text is reset on every bind, whatever the layout declares.
                final Button btn_name = (Button) helper.get(R.id.btn_newhujiao);
                btn_name.setText("配置传菜");
                btn_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Only printers whose type column is not null are offered.
                            List<DevicePrinter> machines = DbUtil.getInstance().getDeviceService().queryBuilder().where(DevicePrinterDao.Properties.Type.isNotNull()).list();
                            final ArrayList<CharSequence> items = new ArrayList<CharSequence>();
                            YzLog.e("打印机管理界面："+machines.size());
                            // "无" always comes first, so with two printers the list is ["无",
                            // addr1, addr2], and the printer at machines index k sits at item
                            // index k+1.
                            items.add("无");
                            if (machines != null && machines.size() > 0) {
                                for (DevicePrinter device : machines)
                                    items.add(device.getAddress());
                            }

                            // Hands over the printer list, the dish name as currently displayed
                            // and the kitchen label view, so any change to that label happens
                            // inside the presenter.
                            AccountPresenter.getAccountPresenter().pzhiprint(items, txt_dishname.getText().toString(), machines,txt_kit);
                        } catch (Exception e) {
                            YzLog.e("打印机管理sss界面异常："+e.toString());
                        }
                    }
                });
                AppCompatTextView txt_upload = (AppCompatTextView) helper.get(R.id.txt_upload);
                txt_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The dish name in the message comes from the item, not from the text
                        // view.
                        new AlertDialog.Builder(AccountPresenter.getOrdernewwmdishesact())
                                .setTitle("上传传菜方案至平台")
                                .setMessage("是否上传 " + item.getDishName() + "   传菜方案")
                                //添加”确定”按钮
                                .setPositiveButton("确认上传", new DialogInterface.OnClickListener() {
                                    //添加确定按钮点击事件
                                    @SuppressLint("InlinedApi")
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        String ms_beizhu;
                                        // The item's Ispr flag picks the platform tag: false gives
                                        // "el" and true gives "mt". The tag must match the
                                        // Wm_beizhu value stored on the mapping rows.
                                        if (!item.getIspr()){
                                            ms_beizhu="el";
                                        }else {
                                            ms_beizhu="mt";
                                        }
                                        // Mappings are matched by dish name rather than by code,
                                        // so every stored row with the same name and tag, and a
                                        // non-null platform code, is uploaded.
                                        List<managemententity> mappings = DbUtil.getInstance().getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull(), managemententityDao.Properties.Wm_beizhu.eq(ms_beizhu), managemententityDao.Properties.Dishe_name.eq(item.getDishName())).list();
                                        YzLog.e("------上传传菜方案至平台---------" + GsonUtils.toJson(mappings));
                                        if (mappings!=null&&mappings.size()>0){
                                            // Each row is handled on its own, so one call or one
                                            // toast is produced per matching row; three rows
                                            // without a cashier code give three toasts.
                                            for (managemententity key : mappings) {
                                                if (key.getCashier_dishes_code() != null && !TextUtils.isEmpty(key.getCashier_dishes_code())) {
                                                    // A row is uploaded only when it has both a cashier
                                                    // dish code and a kitchen IP.
                                                    if (key.getWm_dishes_kitchenip() != null && !TextUtils.isEmpty(key.getWm_dishes_kitchenip())) {
                                                        // The "mt" side sends the cashier code and platform
                                                        // code. The "el" side also sends the row's
                                                        // Dishes_beizhu, and the platform code comes last.
                                                        if (item.getIspr()) {
                                                            //美团
                                                            AccountPresenter.getAccountPresenter().mtDishMapping2(key.getCashier_dishes_code(), key.getDishe_wm_code(),0);
                                                        } else {
                                                            //饿了么
                                                            AccountPresenter.getAccountPresenter().elDishMapping2(key.getCashier_dishes_code(), key.getDishes_beizhu(),0,key.getDishe_wm_code());
                                                        }
                                                    } else {
                                                        // The three messages differ only in their
                                                        // exclamation marks. Three means no kitchen IP, one
                                                        // means no cashier code, and two means no mapping
                                                        // rows at all.
                                                        AlertToast.make(AccountPresenter.getOrdernewwmdishesact(),"没有设置传菜方案，请设置后再上传!!!").show();
                                                    }
                                                } else {
                                                    AlertToast.make(AccountPresenter.getOrdernewwmdishesact(),"没有设置传菜方案，请设置后再上传!").show();
                                                }
                                            }
                                        }else {
                                            AlertToast.make(AccountPresenter.getOrdernewwmdishesact(),"没有设置传菜方案，请设置后再上传!!").show();
                                        }
                                    }
                                })
                                //添加取消按钮
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    //添加取消按钮点击事件
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();//显示确认对话框
                    }
                });

                AppCompatTextView txt_filling = (AppCompatTextView) helper.get(R.id.txt_somethingandfilling);
                txt_filling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        new AlertDialog.Builder(AccountPresenter.getOrdernewwmdishesact())
                                .setTitle("估清/置满")
                                .setMessage("是否估清此菜品")
                                //添加”确定”按钮
                                .setPositiveButton("确认估清", new DialogInterface.OnClickListener() {
                                    //添加确定按钮点击事件
                                    @SuppressLint("InlinedApi")
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The defaults here equal the "mt" branch, so only the
                                        // else branch changes anything.
                                        String ms_online="1";
                                        String ms_offline="0";
                                        String ms_beizhu="mt";
                                        boolean soldout;
                                        // The two status strings are swapped between platforms:
                                        // "mt" sends "1" then "0", and "el" sends "0" then "1".
                                        if (item.getIspr()){
                                            ms_online="1";
                                            ms_offline="0";
                                            ms_beizhu="mt";
                                        }else {
                                            ms_online="0";
                                            ms_offline="1";
                                            ms_beizhu="el";
                                        }
                                        // soldout is true when the row currently shows filled (flag
                                        // not "0") and false when it already shows sold out.
                                        if (item.getCashiersomething().equals("0")){
                                            soldout=false;
                                        }else {
                                            soldout=true;
                                        }
                                        // Same name-and-tag lookup as the upload dialog. With no
                                        // rows there is no else branch, so nothing happens and no
                                        // message is shown.
                                        List<managemententity> mappings = DbUtil.getInstance().getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull(), managemententityDao.Properties.Wm_beizhu.eq(ms_beizhu), managemententityDao.Properties.Dishe_name.eq(item.getDishName())).list();
                                        YzLog.e("------上传传菜方案至平台---------" + GsonUtils.toJson(mappings));
                                        if (mappings!=null&&mappings.size()>0) {
                                            for (managemententity key : mappings) {
                                                if (key.getCashier_dishes_code() != null && !TextUtils.isEmpty(key.getCashier_dishes_code())) {
                                                    // Runs once per mapping row that has a cashier code,
                                                    // passing that code, the platform's string pair, an
                                                    // empty string and the flag computed above.
                                                    AccountPresenter.getAccountPresenter().updateWmDishStock( key.getCashier_dishes_code(), ms_online, ms_offline, "", soldout);
                                                } else {
                                                    // Uses the adapter's mContext for this toast, unlike
                                                    // the upload dialog.
                                                    AlertToast.make(mContext, "获取本地收银菜品编码失败了，请检查是否绑定菜品").show();
                                                }
                                            }
                                        }
                                    }
                                })
                                //添加取消按钮
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    //添加取消按钮点击事件
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();//显示确认对话框
                    }
                });

                // Uses the same dialog shape as the sold-out control, with different text and a
                // different final argument.
                txt_full.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        new AlertDialog.Builder(AccountPresenter.getOrdernewwmdishesact())
                                .setTitle("置满")
                                .setMessage("是否置满此菜品")
                                //添加”确定”按钮
                                .setPositiveButton("确认置满", new DialogInterface.OnClickListener() {
                                    //添加确定按钮点击事件
                                    @SuppressLint("InlinedApi")
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        String ms_online="1";
                                        String ms_offline="0";
                                        String ms_beizhu="mt";
                                        boolean soldout;
                                        // Same platform string pair and tag as the sold-out
                                        // dialog.
                                        if (item.getIspr()){
                                            ms_online="1";
                                            ms_offline="0";
                                            ms_beizhu="mt";
                                        }else {
                                            ms_online="0";
                                            ms_offline="1";
                                            ms_beizhu="el";
                                        }
                                        if (item.getCashiersomething().equals("0")){
                                            soldout=true;
                                        }else {
                                            soldout=false;
                                        }
                                        // Same lookup as the other dialogs, keyed on dish name and
                                        // platform tag.
                                        List<managemententity> mappings = DbUtil.getInstance().getManagementdbService().queryBuilder().where(managemententityDao.Properties.Dishe_wm_code.isNotNull(), managemententityDao.Properties.Wm_beizhu.eq(ms_beizhu), managemententityDao.Properties.Dishe_name.eq(item.getDishName())).list();
                                        YzLog.e("------上传传菜方案至平台---------" + GsonUtils.toJson(mappings));
                                        if (mappings!=null&&mappings.size()>0) {
                                            for (managemententity key : mappings) {
                                                if (key.getCashier_dishes_code() != null && !TextUtils.isEmpty(key.getCashier_dishes_code())) {
                                                    // The last argument is the literal false here,
                                                    // whatever the item's cashier flag holds.
                                                    AccountPresenter.getAccountPresenter().updateWmDishStock( key.getCashier_dishes_code(), ms_online, ms_offline, "", false);
                                                } else {
                                                    AlertToast.make(mContext, "获取本地收银菜品编码失败了，请检查是否绑定菜品").show();
                                                }
                                            }
                                        }
                                    }
                                })
                                //添加取消按钮
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    //添加取消按钮点击事件
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .show();//显示确认对话框
                    }
                });


            } catch (Exception ex) {
                // An exception anywhere in the binding lands here and is only logged. Views set
                // before the failure keep their new state; later ones keep what they held before.
                YzLog.e("--order_list成功了YICyic-" + ex.toString());
            }
        }
    }

    public static class StringHolderer {
        static  String responseBody1;
    }

}
