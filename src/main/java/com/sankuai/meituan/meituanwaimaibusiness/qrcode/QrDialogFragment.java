/*
 * Shows a dialog the user cannot cancel that turns a text payload into a QR code bitmap on a
 * background thread, and can run a per-second countdown that regenerates the code each time the
 * count runs out. Data comes from setData or from the "url", "type", "bind" and "second"
 * arguments. onViewCreated reads the arguments before initView sets the title and the refresh row,
 * and onActivityCreated then calls initData. The countdown runnable is kept in static fields
 * shared by all instances and is removed in onDestroyView and on a manual refresh.
 */
package com.sankuai.meituan.meituanwaimaibusiness.qrcode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.syrora.base.updateapp.IUpdateDialogFragmentListener;
import cn.syrora.base.utils.ScreenUtils;
import cn.syrora.base.utils.YzLog;
import cn.syrora.base.widget.AlertToast;

import com.sankuai.meituan.R;
import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;

public class QrDialogFragment extends DialogFragment implements View.OnClickListener{
    public static final String TIPS = "请授权访问存储空间权限";
    /**
     * Static, so it tracks all instances together: onCreate sets it and onDestroyView clears it.
     */
    public static boolean isShow=false;
    private ImageView mTopIv;
    private TextView mContentTextView;
    private Button mUpdateOkButton;
    private Button mIgnore;
    private ImageView mIvQrCode;
    private RelativeLayout rl_top;
    private ImageView iv_delete;
    private TextView tv_refesh,text_title;
    private TextView mTvTimeSecond;
    private View ll_refresh;
    private Activity mActivity;
    private IUpdateDialogFragmentListener mUpdateDialogFragmentListener;
    String bind,type;
    private int mDefaultColor = 0xffe94339;
    private int mDefaultPicResId = R.drawable.ic_updating_bg;
    /**
     * Text to encode; an empty value makes initData show a toast instead of drawing a code.
     */
    String str="";
    private static Handler Handler=new Handler();
    /**
     * Static, so only the most recently started countdown can be removed through this field,
     * whichever instance started it.
     */
    private static Runnable mRunnable=null;
    private int time_second=0;
    private int second=0;
    public int getSecond() {
        return second;
    }
    /**
     * onViewCreated overwrites all four fields whenever arguments exist, even for absent keys
     * (null or 0), so these values only last on an instance built with null arguments.
     */
    public void setData(int second, String data, String bind, String type) {
        this.second = second;
        this.str = data;
        this.bind = bind;
        this.type = type;
    }
    public QrDialogFragment setUpdateDialogFragmentListener(IUpdateDialogFragmentListener mUpdateDialogFragmentListener) {
        this.mUpdateDialogFragmentListener = mUpdateDialogFragmentListener;
        return this;
    }
    public static QrDialogFragment newInstance(Bundle args) {
        QrDialogFragment updateAppDialogFragment = new QrDialogFragment();
        if (args != null)
            updateAppDialogFragment.setArguments(args);
        return updateAppDialogFragment;
    }
    /**
     * Each tick reposts itself before updating the text, so the count runs count+1 ticks, one per
     * second. With count=3 the label shows 3, 2, 1, 0. On the tick that pushes mSumNum below zero,
     * it removes the pending repost, asks mHandler to re-run initData, and starts a fresh
     * countdown from the second field rather than from count.
     */
    private void gotoAuthCode(TextView textView,int count) {
        mRunnable=new Runnable() {
            int mSumNum=count;
            @Override
            public void run() {
                Handler.postDelayed(mRunnable,1000);
                textView.setText(""+mSumNum);
                textView.setEnabled(false);
                mSumNum--;
                if(mSumNum<0){
                    textView.setText("0");
                    textView.setEnabled(true);
                    Message message=new Message();
                    message.what=10000;
                    mHandler.sendMessage(message);
                    // Needed because the repost at the top of run() is already queued; without
                    // this, the old runnable would keep ticking alongside the new one.
                    Handler.removeCallbacks(mRunnable);
                    gotoAuthCode(mTvTimeSecond,second);
                }
            }
        };
        Handler.postDelayed(mRunnable,1000);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow=true;
        setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog);
        mActivity = getActivity();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog()) {
            // Touches outside the dialog and the back key are both blocked, so the delete icon is
            // the only way for the user to close it.
            getDialog().setCanceledOnTouchOutside(false);
            setCancelable(false);
            Window dialogWindow = getDialog().getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp =dialogWindow.getAttributes();
            // Height is 80% of the screen height, truncated; a 2000-pixel-tall display gives 1600.
            lp.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8f);
            dialogWindow.setAttributes(lp);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.layout_create_qr, container);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments take priority over anything passed in earlier through setData.
        if (getArguments() != null) {
            str= getArguments().getString("url");
            type=getArguments().getString("type");
            bind=getArguments().getString("bind");
            second=getArguments().getInt("second");
        }
        initView(view);
    }

    private void initView(View view) {
        YzLog.e("-----initView-------------");
        rl_top= (RelativeLayout) view.findViewById(R.id.rl_top);
        mIvQrCode= (ImageView) view.findViewById(R.id.iv_code);
        tv_refesh= (TextView) view.findViewById(R.id.tv_refesh);
        mTvTimeSecond= (TextView) view.findViewById(R.id.tv_time_second);
        iv_delete= (ImageView) view.findViewById(R.id.iv_delete);
        ll_refresh=view.findViewById(R.id.ll_refresh);
        text_title=view.findViewById(R.id.text_title);
        //根据机型适配屏幕
        RelativeLayout.LayoutParams linearParams =new RelativeLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The top block width is 47% of the screen width, cast down; a 1080-pixel width gives 507.
        linearParams.width=(int)(ScreenUtils.getScreenWidth()*0.47);
        rl_top.setLayoutParams(linearParams);
        tv_refesh.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        // The countdown starts only when a type is set, the period is positive and there is text
        // to encode. With no type, the title is hidden and the refresh row is shown, but no
        // countdown runs.
        if(!TextUtils.isEmpty(type)){
            text_title.setVisibility(View.VISIBLE);
            if(second>0&&!TextUtils.isEmpty(str)){
                ll_refresh.setVisibility(View.VISIBLE);
                tv_refesh.setVisibility(View.VISIBLE);
                gotoAuthCode(mTvTimeSecond,second);
            }else{
                ll_refresh.setVisibility(View.GONE);
                tv_refesh.setVisibility(View.GONE);
            }
                    // The title text depends only on type; any value not listed falls through to
                    // the default payment prompt.
                    switch (type) {
                        case "mt":
                            text_title.setText("美团授权");
                            break;
                        case "zc":
                        case "wmzc":
                            text_title.setText("请打开微信扫一扫注册或登录");
                            break;
                        case "el":
                            text_title.setText("饿了么授权");
                            break;
                        case "fk":
                            text_title.setText("试用版每天自动接单十单，付费请扫码0.2元/单，365元包年");
                            break;
                        case "kywxcode":
                            text_title.setText("当前系统版本不能兼容，请联系二维火获取更新版本，或致电400-000-0000咨询！");
                            break;
                        case "ewhsq":
                            text_title.setText("二维火授权必须admin账号密码登录授权,如已授权请关闭即可");
                            break;
                        case "kykf":
                            text_title.setText("微信扫码进入小程序查看");
                            break;
                        case "ewhdsq":
                            text_title.setText("必须admin账号密码登录授权，可火掌柜扫码授权,如已授权请关闭即可");
                            break;
                        default:
                            text_title.setText("请用微信扫一扫缴费");
                            break;
                    }
        }else {
            text_title.setVisibility(View.GONE);
            ll_refresh.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Holds the text that was last sent for encoding, so repeated calls with unchanged content
     * skip the costly bitmap generation.
     */
    String strs="";
    @SuppressLint("StaticFieldLeak")
    private void initData() {
        // The data listener is called on every non-empty pass, even when the later comparison
        // finds nothing new to encode.
        if(TextUtils.isEmpty(str)){
            AlertToast.make(getContext(),"二维码文字内容不能为空！").show();
            return;
        }else{
            if(getDataLisenter!=null){
                getDataLisenter.getData();
            }
            // Because of this check, a refresh or countdown expiry re-encodes only when str has
            // changed since the previous encoding, for example through setData.
            if(strs.equals(str)){
                return;
            }
            strs=str;
            YzLog.e("---------图片数据str"+strs);
            HttpPostXml.getHttpPostXml().AppLogString("生成二维码数据"+strs);
            // Encoding needs the activity's resources for the logo, so nothing is drawn when no
            // activity was captured in onCreate.
            if (mActivity != null) {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        Bitmap logoBitmap = BitmapFactory.decodeResource(mActivity.getResources(),R.mipmap.ic_launchers);
                        //二维码图片较大时，生成图片的时间可能较长，因此放在新线程中
                        Bitmap qrBitmap = QrCodeEncoder.syncEncodeQRCode(strs,400, Color.BLACK,Color.WHITE,logoBitmap);
                        return qrBitmap;
                    }

                    @Override
                    protected void onPostExecute(final Bitmap bmp) {
                        // A null result means encoding failed; the image view keeps whatever
                        // visibility it had before.
                        if (bmp != null) {
                            mIvQrCode.setImageBitmap(bmp);
                            mIvQrCode.setVisibility(View.VISIBLE);
                        }else {
                            AlertToast.make(getContext(),"生成二维码失败").show();
                        }
                    }
                }.execute();
            }
        }
    }

    private void setDialogTheme(int color, int resId) {
        mTopIv.setImageResource(resId);
    }
    private void initEvents() {

    }
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancels the running countdown first so that two countdowns never run at once, then
        // re-encodes if the text changed and restarts the count from the full period.
        if (id == R.id.tv_refesh) {
            Handler.removeCallbacks(mRunnable);
            initData();
            gotoAuthCode(mTvTimeSecond,second);
        } else if (id == R.id.iv_delete) {
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. A missing or denied first result shows the storage tip
        // on the UI thread and closes the dialog.
        if (requestCode == 1) {
            //如果权限被拒绝
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (mActivity != null) {
                    mActivity.runOnUiThread(() -> Toast.makeText(mActivity, TIPS, Toast.LENGTH_LONG).show());
                }
                dismiss();
            }
        }
    }
    @Override
    public void show(FragmentManager fm, String tag) {
        // Showing is skipped on a destroyed manager. Any exception from the base show is logged
        // instead of thrown, and the listener is notified only after a successful show.
        if (fm.isDestroyed()) return;
        try {
            super.show(fm, tag);
            if (mUpdateDialogFragmentListener != null)
                mUpdateDialogFragmentListener.onUpdateNotifyDialogShow(null, this);
        } catch (Exception e) {
            YzLog.e("-----show--二维码异常----" + e.toString());
        }
    }
    @Override
    public void onDestroyView() {
        isShow=false;
        super.onDestroyView();
        // Removes the pending tick so the countdown stops updating views that have been torn down.
        if(Handler!=null&&mRunnable!=null){
            Handler.removeCallbacks(mRunnable);
        }
    }
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10000) {
                initData();
            }
        }
    };
    /**
     * Optional callback that initData calls before comparing and encoding the text; when it is
     * null, that step is skipped.
     */
    QrGetDataLisenter getDataLisenter;

    public QrDialogFragment.QrGetDataLisenter getGetDataLisenter() {
        return getDataLisenter;
    }

    public void setGetDataLisenter(QrDialogFragment.QrGetDataLisenter getDataLisenter) {
        this.getDataLisenter = getDataLisenter;
    }

    public interface QrGetDataLisenter{
        public void getData();
    }
}
