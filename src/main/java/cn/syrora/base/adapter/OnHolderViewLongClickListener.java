package cn.syrora.base.adapter;

import android.view.View;

/**
 * Long click listener that hands on the holder it was created for.
 */
public abstract class OnHolderViewLongClickListener implements View.OnLongClickListener {
    private final BaseRecViewHolder holder;

    public OnHolderViewLongClickListener(BaseRecViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        return onLongClick(holder, v);
    }

    public abstract boolean onLongClick(BaseRecViewHolder viewHolder, View v);
}
