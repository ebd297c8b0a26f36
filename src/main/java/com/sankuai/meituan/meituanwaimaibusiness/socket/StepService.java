/*
 * A Service that can be both bound and sticky-started. Its StepBinder hands same-process callers
 * the service instance through getService. The static bindService helper stores the caller's
 * ServiceConnection in a static field, binds with auto-create and sets the static isRunning flag.
 * isRunning is cleared on unbind or on a bind that throws. onDestroy unbinds the stored connection
 * and clears it, and onStartCommand only checks the running-service list before returning
 * START_STICKY.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.syrora.base.utils.YzLog;

import java.util.List;

public class StepService extends Service {

	/**
	 * Static, so it is shared process-wide; it becomes true once the bind call returns without
	 * throwing, whatever that call's result.
	 */
	public static boolean isRunning = false;
	private StepBinder binder = new StepBinder();

	private static ServiceConnection mServiceConnection;

	public ServiceConnection getServiceConnection() {
		return mServiceConnection;
	}

	public static void setmServiceConnection(ServiceConnection mServiceConnection) {
		StepService.mServiceConnection = mServiceConnection;
	}

	public static void bindService(Context mContext, ServiceConnection mConnection)
	{
		if (mConnection == null)
			return;

		try
		{
			Intent service = new Intent(mContext, StepService.class);
			mServiceConnection = mConnection;
			// The connection is stored before binding because onDestroy unbinds whatever
			// mServiceConnection holds; BIND_AUTO_CREATE creates the service if it is not already
			// running.
			mContext.bindService(service, mServiceConnection, Context.BIND_AUTO_CREATE);
			isRunning = true;
			YzLog.e("----bindService-StepService-------");

		}catch(Exception e)
		{
			isRunning = false;
			YzLog.e("----bindService-StepService- Exception-------"+e.toString());
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		isRunning = false;
		YzLog.e("-----StepService-onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mServiceConnection != null)
			{
				unbindService(mServiceConnection);

			}
			YzLog.e( "-----Service-onDestroy");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Clearing in finally runs even when unbinding throws, so a later bindService starts
			// from an empty slot.
			mServiceConnection = null;
		}

	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		YzLog.e("-------  绑定建立链接------");
		ifImplement();
		return START_STICKY;
	}

	/**
	 * Scans up to Integer.MAX_VALUE running services for an exact class-name match; an empty or
	 * null list, or a SecurityException, yields false.
	 */
	private boolean isServiceRunning(String className) {
		try {
			ActivityManager manager = (ActivityManager) getSystemService(Context
					.ACTIVITY_SERVICE);
			List<ActivityManager.RunningServiceInfo> runningServices = manager
					.getRunningServices(Integer.MAX_VALUE);
			if (runningServices == null || runningServices.size() == 0) {
				return false;
			}
			for (ActivityManager.RunningServiceInfo info : runningServices) {
				if (className.equals(info.service.getClassName())) {
					return true;
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return false;
	}

	private void ifImplement(){
		if(isServiceRunning("com.sankuai.meituan.meituanwaimaibusiness.socket.AsyncSocketService")) {
			YzLog.e("服务正在运行： return");
			return;
		}
	}

	public class StepBinder extends IMyAidlInterface.Stub {

		public StepService getService() {
			return StepService.this;
		}

	}
}
