/*
 * Lists pay tables as selectable rows in item_order_pop and highlights one of them. The selected
 * table is held in lastPayTableIinfo; a tap stores the item there, tells the registered
 * OnGetListener, and marks it on the list. convert then recomputes each row's highlight by
 * matching ids against that field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.mvp.model.response.PayTableIinfo;

import java.util.List;

/**
 * Single-choice adapter over PayTableIinfo items.
 */
public class OrderPopAdapter extends YzBaseAdapter<PayTableIinfo> {

    public OrderPopAdapter(@Nullable List<PayTableIinfo> data) {
        super(R.layout.item_order_pop, data);
    }

    @Override
    protected void convert(BaseRecViewHolder helper, final PayTableIinfo iinfo,int pos) {
        iinfo.getSeatId();


        // Every row gets the same fixed header text; only the code comes from the item.
        helper.setTextView(R.id.numberHeader, "堂食无桌");

        helper.setTextView(R.id.tvNumberHeader,iinfo.getCode());

            View viewById = helper.get(R.id.cl_bg);
            // The flag is rebuilt from the stored selection on every bind, matched by id, so
            // reused holders never keep an old highlight; a null selection or null id leaves the
            // row unselected.
            if(lastPayTableIinfo!=null&&lastPayTableIinfo.getId()!=null&&lastPayTableIinfo.getId().equals(iinfo.getId())){
                iinfo.setHasSeletor(true);
            }else{
                iinfo.setHasSeletor(false);
            }

            if (iinfo.isHasSeletor()){
                viewById.setBackgroundResource(R.color.colorPrimaryDark);
            }else {
                viewById.setBackgroundResource(R.drawable.btn_white_selector);
            }

            // The listener is told first, then the item is stored and the list is refreshed.
            helper.itemView.setOnClickListener(v -> {
                if (null != listener){
                    listener.onSelected(iinfo);
                }
                lastPayTableIinfo = iinfo;
                onSelected(lastPayTableIinfo);
            });
        }


    private OnGetListener listener;

    private PayTableIinfo lastPayTableIinfo;

    private void onSelected(PayTableIinfo iinfo){
        // Items are matched by reference, not id, so only the tapped object is flagged;
        // notifyDataSetChanged then rebinds every row, and convert sets the flags again by id.
        if (!getList().isEmpty()){
            for (PayTableIinfo item : getList()){
                if (item == iinfo){
                    item.setHasSeletor(true);
                    continue;
                }
                item.setHasSeletor(false);
            }
            notifyDataSetChanged();
        }
    }


    public void setOnGetListener(OnGetListener listener) {
        this.listener = listener;
    }

    public interface OnGetListener{
        void onSelected(PayTableIinfo iinfo);
    }



    public PayTableIinfo getLastPayTableIinfo() {
        return lastPayTableIinfo;
    }

    /**
     * Returns this so calls can be chained; it does not refresh the list, so the highlight shows
     * only at the next bind.
     */
    public OrderPopAdapter setLastPayTableIinfo(PayTableIinfo lastPayTableIinfo) {
        this.lastPayTableIinfo = lastPayTableIinfo;
        return this;
    }
}
