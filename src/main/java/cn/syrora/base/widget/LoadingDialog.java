/*
 * Shows a loading dialog with an optional message. The message given to the constructor is stored
 * and applied in onCreate, once the layout has been inflated and its text view found.
 */
package cn.syrora.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.syrora.base.R;

/**
 * 加载屏幕
 */
public class LoadingDialog extends Dialog {

    public Context context;

    private android.widget.TextView textView;


    public LoadingDialog(String message, Context context) {
        super(context, R.style.picture_alert_dialog);

        this.context = context;
        // The back key can cancel the dialog, but touches outside it cannot.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        getWindow().setWindowAnimations(R.style.DialogWindowStyle);
        title = message;
    }
    private String title;
    /**
     * A null or empty message hides the text view. Before onCreate the text view is null, so the
     * call has no effect.
     */
    public LoadingDialog setTitle(String message) {
        if(null!=textView){
            if(TextUtils.isEmpty(message)){
                textView.setVisibility(View.GONE);
            }else {
                textView.setText(message);
                textView.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.ui_layout_dialog);
        textView=findViewById(R.id.tv_loadingview);
        // Applies the constructor's message now that textView exists.
        setTitle(title);
    }

}
