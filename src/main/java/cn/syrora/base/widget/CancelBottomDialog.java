/*
 * Bottom sheet with a title, a fixed bottom button that dismisses it, and a body that a subclass
 * supplies through a ViewStub. onViewCreated finds the views, inflates the body from
 * setLayoutResource() into the stub and caps its height. It then calls bindView on the body and,
 * last, initData.
 */
package cn.syrora.base.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import cn.syrora.base.R;
import cn.syrora.base.utils.ScreenUtils;

public abstract class CancelBottomDialog extends BottomDialog implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.dialog_bottom_cancel;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        bottomBtn = view.findViewById(R.id.bottom_action);
        bottomBtn.setOnClickListener(this);
        viewStub = view.findViewById(R.id.view_stub);
        titleText = view.findViewById(R.id.tv_bottom_title);
        int layoutResource = setLayoutResource();
        // Zero means no body: the stub stays empty and bindView is skipped, but initData still
        // runs.
        if (layoutResource != 0) {
            viewStub.setLayoutResource(layoutResource);
            View view1 = viewStub.inflate();
            // Posted so the check runs after layout, when getHeight is real; a 300dp body, for
            // example, is cut to 240dp.
            view1.post(() -> {
                int maxHeight = (int) ScreenUtils.dpi2Px(240);
                if (view1.getHeight() > maxHeight) {
                    view1.getLayoutParams().height = maxHeight;
                    view1.requestLayout();
                }
            });
            bindView(view1);
        }

        initData();
    }

    /**
     * Only valid after onViewCreated, since bottomBtn is null before. The caller's listener runs
     * first, then onClick dismisses.
     */
    public void setBottomAction(String text, @NonNull View.OnClickListener listener) {
        bottomBtn.setText(text);
        bottomBtn.setOnClickListener(v -> {
            listener.onClick(v);
            onClick(v);
        });
    }

    protected TextView titleText;
    protected TextView bottomBtn;
    ViewStub viewStub;

    protected abstract void bindView(View view);

    protected abstract void initData();

    protected abstract int setLayoutResource();

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
