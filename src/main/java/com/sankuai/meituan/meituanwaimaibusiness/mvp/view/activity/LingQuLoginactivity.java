/*
 * Activity whose content layout supplies the fields, while initViews also builds and shows an
 * AlertDialog from a second layout. createPresenter returns null, so no presenter backs the
 * screen, and onCreate and initParams add nothing to the base class. Each of the dialog's two
 * buttons only dismisses it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.syrora.base.BaseToolbarActivity;
import cn.syrora.base.NonePresenter;
import cn.syrora.base.utils.ScreenUtils;

import com.sankuai.meituan.R;
import com.yhao.floatwindow.FloatWindow;

public class LingQuLoginactivity extends BaseToolbarActivity<NonePresenter> {
    private Button btn_login;
    private FloatWindow.B mBuilder;
    private Button btn_cancel;
    private View LingQuLoginactivityView;
    private TextView txt_loginerror;
    private EditText txt_password;
    private TextView username;
    private EditText txt_username;
    private TextView password;
    private TextView txt_toregister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    protected NonePresenter createPresenter() {
        return null;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_linqulogin_dialog;
    }

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(boolean isCreateNotReUse) {
        setTitle("绑定邻趣账号");
        txt_loginerror = (TextView) findViewById(R.id.txt_loginerror);
        username = (TextView) findViewById(R.id.username);
        txt_username = (EditText) findViewById(R.id.txt_username);
        password = (TextView) findViewById(R.id.password);
        txt_password = (EditText) findViewById(R.id.txt_password);
        txt_toregister = (TextView) findViewById(R.id.txt_toregister);
        // This id comes from another package's R class rather than this module's R, and
        // findViewById returns null unless a view in the content layout carries that id.
        btn_login = (Button) findViewById(com.kuanyi.youzheng.order.R.id.btn_login);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        try {
            // Inflated with no parent; if anything in this block throws, the catch only prints a
            // stack trace and the activity goes on without the dialog.
            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_lingqu_login, null, false);
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(inflate)
                    .create();
            // These locals shadow the fields of the same name: the fields keep the content
            // layout's buttons, while the locals hold the dialog's buttons.
            Button btn_login = (Button) inflate.findViewById(com.kuanyi.youzheng.order.R.id.btn_login);
            Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
            btn_login.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The width is set on the shown dialog's window. Integer division gives half the
            // screen width rounded down to an even number; for example, 1080 gives 270*2 = 540,
            // and 1083 also gives 540.
            dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(this)/4*2,WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
