/*
 * Binds one dish row per OrderWMD into item_order_wmdishes: its category, name, spec and price, a
 * main/sub dish label, and a label taken from the price-comparison flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.OrderWMDishesContract;

import java.util.List;

public class OrderWMDishesAdapter extends YzBaseAdapter<OrderWMDishesContract.OrderWMD> {

    public OrderWMDishesAdapter(@Nullable List<OrderWMDishesContract.OrderWMD> data) {
        super(R.layout.item_order_wmdishes, data);
    }

    @Override
    protected void convert(BaseRecViewHolder holder, OrderWMDishesContract.OrderWMD item, int position) {

        // A null item, or one without a dish name, skips binding entirely. The recycled views are
        // cleared so they show nothing from a previous row.
        if(item==null||TextUtils.isEmpty(item.getDishName()))
        {
            holder.setTextView(R.id.tvNumberHeader, "");
            holder.setTextView(R.id.dishe_chass, "");
            holder.setTextView(R.id.dishe_name, "");
            holder.setTextView(R.id.specifications, "");
            holder.setTextView(R.id.dishe_price, "");
            holder.setTextView(R.id.dishe_chl, "");
            holder.setTextView(R.id.pricesjudge, "");
            return;
        }

        /**
         * 序号
         */
        holder.setTextView(R.id.tvNumberHeader, item.getPostion());

        /**
         * 分类
         */
        holder.setTextView(R.id.dishe_chass, item.getCategoryName());

        /**
         * 名称
         */
        holder.setTextView(R.id.dishe_name,item.getDishName());
        /**
         * 规格
         */
        holder.setTextView(R.id.specifications,item.getSkuDetail());

        /**
         * 价格
         */
        holder.setTextView(R.id.dishe_price,item.getDishe_price());

        /**
         * 主菜 子菜
         */
       if(item.getIschild().toString()=="false"||item.getIschild().equals(false))
       {
           // Reached when getIschild() prints as "false" or equals Boolean false. Every other
           // value gives the sub-dish label, and a null value throws.
           holder.setTextView(R.id.dishe_chl, "主菜");
       }
       else
       {
           holder.setTextView(R.id.dishe_chl, "子菜");
       }

        /**
         * 价格对比
         */
        if(!item.getIspr())
        {

            // getIspr() false means the dish name matched, and true means the system has no such
            // dish, so the flag reads as "not found".
            holder.setTextView(R.id.pricesjudge, "菜品名称一致");
        }
        else
        {
            holder.setTextView(R.id.pricesjudge,"系统不存在该菜品");
        }
    }
}
