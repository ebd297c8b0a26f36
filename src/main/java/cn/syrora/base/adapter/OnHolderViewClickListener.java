package cn.syrora.base.adapter;

import android.view.View;

/**
 * Click listener that hands on the holder it was created for.
 */
public abstract class OnHolderViewClickListener implements View.OnClickListener {
    private final BaseRecViewHolder holder;

    public OnHolderViewClickListener(BaseRecViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        onClick(holder, v);
    }

    public abstract void onClick(BaseRecViewHolder viewHolder, View v);
}
