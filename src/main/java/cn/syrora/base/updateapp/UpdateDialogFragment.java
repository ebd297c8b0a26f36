/*
 * Shows the version found by UpdateAppManager in an AlertDialog whose buttons are wired in
 * onStart. Cancel goes to the listener; update starts the manager's download, turns the update
 * button into a progress label, then opens the finished apk with the package installer. The
 * version, manager and listener live only in fields set by newInstance, not in fragment arguments.
 */
package cn.syrora.base.updateapp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;

import java.io.File;

/**
 * The update dialog: version title and update text; "立即更新" downloads the apk and opens it.
 */
public class UpdateDialogFragment extends DialogFragment {
    /**
     * Null only when the system rebuilt the fragment without newInstance.
     */
    private UpdateAppBean updateApp;
    private UpdateAppManager manager;
    private IUpdateDialogFragmentListener listener;
    /**
     * Download callbacks arrive on the download thread, so every button change and the install
     * step are posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    static UpdateDialogFragment newInstance(UpdateAppBean updateApp, UpdateAppManager manager,
                                            IUpdateDialogFragmentListener listener) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        fragment.updateApp = updateApp;
        fragment.manager = manager;
        fragment.listener = listener;
        // A mandatory update cannot be put away by back or an outside tap.
        fragment.setCancelable(!updateApp.isConstraint());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without the version it offered: it closes, and the next update
        // check offers that version again.
        if (updateApp == null) {
            // With no dialog to show, onCreateDialog, which needs updateApp, is not called, and
            // getDialog in onStart stays null.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For example, with no version title and version name 2.0, the title is 发现新版本 2.0.
        String title = updateApp.getVersionTitle() != null ? updateApp.getVersionTitle() : "发现新版本 " + updateApp.getVersionName();
        // The buttons get no listener here. onStart sets each button's own click listener, which
        // replaces the dialog's handler, so a click no longer dismisses the dialog and it stays
        // open during the download.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(updateApp.getRenewContent())
                .setPositiveButton("立即更新", null)
                .setNegativeButton("取消", null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        final AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) return;
        // onStart runs again each time the fragment restarts, so this may be called more than once
        // for one dialog.
        if (listener != null)
            listener.onUpdateNotifyDialogShow(updateApp, this);
        // The cancel button works even when the dialog is not cancelable. The listener's default
        // two-argument form dismisses the dialog, then calls its one-argument form.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onUpdateNotifyDialogCancel(updateApp, UpdateDialogFragment.this);
                else
                    dismiss();
            }
        });
        final Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second download while one is running; finish and error enable the
                // button again.
                update.setEnabled(false);
                manager.download(new DownloadCallback() {
                    @Override
                    public void onProgress(final float progress, long totalSize) {
                        // For example, progress 0.456 shows 下载中 45%, because the cast drops the
                        // fraction.
                        show("下载中 " + (int) (progress * 100) + "%", false);
                    }

                    @Override
                    public void onFinish(final File file) {
                        // Enabled again so the user can download once more after closing the
                        // installer.
                        show("下载完成", true);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                install(file);
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        show("下载失败，重试", true);
                    }

                    private void show(final String text, final boolean enabled) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                update.setText(text);
                                update.setEnabled(enabled);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Opens the apk by its file URI in a new task; any failure is logged with the saved path
     * instead of thrown.
     */
    private void install(File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            cn.syrora.base.utils.YzLog.e("安装包已保存到 " + file + "，无法打开安装：" + e);
        }
    }
}
