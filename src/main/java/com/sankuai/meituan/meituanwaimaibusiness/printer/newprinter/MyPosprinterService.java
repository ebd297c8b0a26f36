/*
 * Bound Android service that owns the single active receipt-printer connection and exposes it
 * through MyBinder. A client binds, then calls connectNetPort, connectBtPort or connectUsbPort;
 * each closes any existing device, opens a new PosPrinterUtils on an RxJava io thread and reports
 * to the UiExecute on the main thread. Writes, reads, disconnects and link checks then act on that
 * same xPrinterDev, recording results in the shared isConnected flag and mMsg field, while bytes
 * read from the printer are queued in que. All state lives in the service instance, so every
 * binder method and background task sees the same device.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import cn.syrora.base.exceptions.YzException;

import com.sankuai.meituan.meituanwaimaibusiness.utils.HttpPostXml;
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executors;

import net.posprinter.asynncTask.PosAsynncTask;
import net.posprinter.posprinterface.BackgroundInit;
import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.UiExecute;
import net.posprinter.utils.RoundQueue;

public class MyPosprinterService extends Service {




    /**
     * One binder instance is returned to every client from onBind.
     */
    private IBinder myBinder=new MyBinder();

   /**
    * The current device; each connect call replaces it, and it is null until the first one runs.
    */
   public PosPrinterUtils xPrinterDev;
    /**
     * Result of the last Close or Write issued through the binder, shared across background tasks.
     */
    private PosPrinterUtils.ReturnMessage mMsg;
    /**
     * Set by connect callbacks and write results, and cleared by failed writes, a successful
     * disconnect, and the end of reading or link polling; checkLinkedState loops on it.
     */
    boolean isConnected=false;



    public PosPrinterUtils getxPrinterDev() {
        return xPrinterDev;
    }

    /**
     * Created on first use; onCreate calls getinstaceRoundQueue so that readBuffer and clearBuffer
     * find it non-null once the service exists.
     */
    private RoundQueue<byte[]> que;
    private RoundQueue<byte[]> getinstaceRoundQueue() {
        if(que==null){
            que=new RoundQueue<>(500);
        }
        return que;
    }

    /**
     * Binder handed to clients; its connect, write, read, disconnect and link-check methods run
     * port work off the calling thread and report through UiExecute or PrinterCallbackLIsnter.
     */
    public class MyBinder extends Binder implements IMyBinder{

        /**
         * Lets a client in the same process reach the service and its device after casting the
         * IBinder.
         */
        public MyPosprinterService getService(){
            return MyPosprinterService.this;
        }


        /**
         * Closing the previous device first means only one port is held open; the new
         * PosPrinterUtils is assigned before OpenConn, so xPrinterDev points at the new device
         * even if opening fails.
         */
        @Override
        public void connectNetPort(final String ipAddress, final int port, final UiExecute execute) {


            // Runs on an io thread; execute callbacks run on the main thread. execute.onsucess
            // fires only when OpenConn reports success. On failure, isConnected and the
            // remote log change and execute.onfailed fires.
            Single.create((SingleOnSubscribe<Boolean>) emitter -> {

                if(outerService().xPrinterDev!=null){
                    outerService().xPrinterDev.Close();

                }
                outerService().xPrinterDev = new PosPrinterUtils(PosPrinterUtils.PortType.Ethernet, ipAddress,port);
                outerService().xPrinterDev.OpenConn(new NetConnectCallbackLIsnter() {
                    @Override
                    public void onsucess(Object object) {
                        if (emitter != null) {
                            emitter.onSuccess(true);
                        }
                        outerService().isConnected =true;
                    }

                    @Override
                    public void onfailed(Object object) {
                        if (emitter != null) {
                            outerService().isConnected =false;
                            HttpPostXml.getHttpPostXml().AppLogString2("打印机连接|connectNetPorta网口打印机打开打印机连接失败："+ipAddress+"   "+object,"打印机日志");
                            emitter.onError(new YzException(-1,"打印机连接失败"));
                        }
                    }
                });
            })
                    .subscribeOn(Schedulers.io())//指定Single在子线程执行
                    .observeOn(AndroidSchedulers.mainThread())//指定回调在主线程
                    .doOnError(throwable -> execute.onfailed())
                    .doOnSuccess(aBoolean -> execute.onsucess())
                    .subscribe(aBoolean -> {}, throwable -> {});
        }


        /**
         * Same close, replace and open flow as connectNetPort, but for a Bluetooth device
         * identified by mac; failure clears isConnected, logs remotely and fails execute on the
         * main thread.
         */
        @Override
        public void connectBtPort(final String mac, final UiExecute execute) {



            // The empty error consumer in subscribe keeps RxJava from treating a failure as
            // unhandled; execute is told through doOnError instead.
            Single.create((SingleOnSubscribe<Boolean>) emitter -> {

                if(outerService().xPrinterDev!=null){
                    outerService().xPrinterDev.Close();

                }
                outerService().xPrinterDev = new PosPrinterUtils(PosPrinterUtils.PortType.Bluetooth, mac);
                outerService().xPrinterDev.OpenConn(new NetConnectCallbackLIsnter() {
                    @Override
                    public void onsucess(Object object) {
                        emitter.onSuccess(true);
                        outerService().isConnected =true;
                    }

                    @Override
                    public void onfailed(Object object) {

                        outerService().isConnected =false;
                        HttpPostXml.getHttpPostXml().AppLogString2("打印机连接|connectBtPort蓝牙打开打印机连接失败"+object,"打印机日志");
                        emitter.onError(new YzException(-1,"打印机连接失败"));
                    }
                });
            })
                    .subscribeOn(Schedulers.io())//指定Single在子线程执行
                    .observeOn(AndroidSchedulers.mainThread())//指定回调在主线程
                    .doOnError(throwable -> execute.onfailed())
                    .doOnSuccess(aBoolean -> execute.onsucess())
                    .subscribe(aBoolean -> {}, throwable -> {});

           }


        /**
         * USB variant of the same flow: context is passed to PosPrinterUtils along with mac, and
         * success or failure reaches execute on the main thread.
         */
        @Override
        public void connectUsbPort(Context context, final String mac, final UiExecute execute) {
            Single.create((SingleOnSubscribe<Boolean>) emitter -> {

                if(outerService().xPrinterDev!=null){
                    outerService().xPrinterDev.Close();

                }
                outerService().xPrinterDev = new PosPrinterUtils(PosPrinterUtils.PortType.USB,context, mac);
                outerService().xPrinterDev.OpenConn(new NetConnectCallbackLIsnter() {
                    @Override
                    public void onsucess(Object object) {
                        emitter.onSuccess(true);
                        outerService().isConnected =true;
                    }

                    @Override
                    public void onfailed(Object object) {
                        outerService().isConnected =false;
                        HttpPostXml.getHttpPostXml().AppLogString2("打印机连接|connectUsbPort打开打印机连接失败"+object,"打印机日志");
                        emitter.onError(new YzException(-1,"打印机连接失败"));

                    }
                });
            })
                    .subscribeOn(Schedulers.io())//指定Single在子线程执行
                    .observeOn(AndroidSchedulers.mainThread())//指定回调在主线程
                    .doOnError(throwable -> execute.onfailed())
                    .doOnSuccess(aBoolean -> execute.onsucess())
                    .subscribe(aBoolean -> {}, throwable -> {});
        }

        /**
         * Returns true to the task only if Close reports ClosePortSuccess, and then it clears
         * isConnected and empties the read queue. With no device, or with any other close result,
         * it returns false and leaves isConnected unchanged.
         */
        @Override
        public void disconnectCurrentPort(final UiExecute execute) {
            PosAsynncTask task = new PosAsynncTask(execute,new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    if (xPrinterDev != null) {
                        mMsg = xPrinterDev.Close();
                        if(mMsg.GetErrorCode().equals(PosPrinterUtils.ErrorCode.ClosePortSuccess)){
                            isConnected=false;
                            if(que!=null){
                                que.clear();
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
            task.execute();
            }

        /**
         * Sends one byte array and mirrors the result into isConnected: WriteDataSuccess sets it
         * true and returns true, and any other code sets it false. Null data returns false without
         * touching the flag. It needs a prior connect, since xPrinterDev is used without a null
         * check.
         */
        @Override
        public void write(final byte[] data, final UiExecute execute) {
            PosAsynncTask task = new PosAsynncTask(execute,new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    if (data != null) {
                        mMsg = xPrinterDev.Write(data);
                        if(mMsg.GetErrorCode().equals(PosPrinterUtils.ErrorCode.WriteDataSuccess)){
                        isConnected=true;
                        return true;
                        }else {
                            isConnected=false;
                        }
                    }
                    return false;
                }
            });
            task.execute();
          }

        /**
         * Builds the command list on the background thread through processData, then writes each
         * entry. A missing processData, device or command list gives false, and an empty list also
         * gives false and clears isConnected because msg stays null. Each call creates its own
         * single-thread executor, so calls are not queued behind one another or behind tasks
         * started with execute().
         */
        @Override
        public void writeDataByYouself(final UiExecute execute, final ProcessData processData) {
            try {
            PosAsynncTask task = new PosAsynncTask(execute,new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    List<byte[]> command;
                    PosPrinterUtils.ReturnMessage msg = null;
                    if(processData!=null) {
                        if (xPrinterDev != null) {
                            command=processData.processDataBeforeSend();
                            if(command!=null){
                                // The loop body is only the Write call. msg is overwritten on
                                // each pass, so only the last command's result decides the return
                                // value.
                                for(int i=0;i<command.size();i++)
                                msg = xPrinterDev.Write(command.get(i));

                                if(msg!=null&&msg.GetErrorCode()!=null&&msg.GetErrorCode().equals(PosPrinterUtils.ErrorCode.WriteDataSuccess)){
                                    isConnected=true;
                                    return true;
                                }else {
                                    isConnected=false;
                                }


                            }
                        }
                    }
                    return false;
                }
            });
            task.executeOnExecutor(Executors.newSingleThreadExecutor());
            }catch (Exception e){
                // Only failures while creating or starting the task land here; errors inside
                // doinbackground run on another thread and are not caught by this block.
                HttpPostXml.getHttpPostXml().AppLogString2(" 打印机打印失败writeDataByYouself"+e.getMessage(),"打印机日志");
            }
        }


        /**
         * Overload that reports through PrinterCallbackLIsnter. On success the printDish object is
         * emitted back and handed to execute.onsucess; on any error execute.onfailed receives
         * printDish. Both callbacks run on the main thread, and a null execute is skipped.
         */
        public void writeDataByYouself(final PrinterCallbackLIsnter execute,final Object printDish, final ProcessData processData) {
            try {

                Single.create((SingleOnSubscribe<Object>) emitter -> {
                    List<byte[]> command;
                    if(processData!=null && xPrinterDev != null) {
                            command=processData.processDataBeforeSend();

                            // As in the UiExecute overload, only the last Write's result is
                            // checked: with commands A, B and C, where A fails and C succeeds, the
                            // dish is reported as printed.
                            if(command!=null&&command.size()>0) {
                                for (int i = 0; i < command.size(); i++)
                                    mMsg = xPrinterDev.Write(command.get(i));
                                if (mMsg.GetErrorCode().equals(PosPrinterUtils.ErrorCode.WriteDataSuccess)) {
                                    isConnected=true;
                                    emitter.onSuccess(printDish);
                                    YzLog.e("PrinterManner--------writeDataByYouself    成功---"+mMsg.GetErrorCode());
                                }else {
                                    HttpPostXml.getHttpPostXml().AppLogString2("PrinterManner--------writeDataByYouself     失败---"+mMsg.GetErrorCode(),"打印机日志");
                                    YzLog.e("PrinterManner--------writeDataByYouself     失败---"+mMsg.GetErrorCode());
                                    isConnected=false;
                                    emitter.onError(new YzException(-1,"打印机打印失败"));
                                }
                            }else {
                                HttpPostXml.getHttpPostXml().AppLogString2("PrinterManner--------打印机打印失败     失败---"+(mMsg!=null?mMsg.GetErrorCode():null),"打印机日志");
                                YzLog.e("PrinterManner--------writeDataByYouself     失败---list");
                            }
                    }else {
                        YzLog.e("PrinterManner--------writeDataByYouself    失败---null");
                        // A missing processData or missing device also produces an error here.
                        emitter.onError(new YzException(-1,"打印机打印失败"));
                    }
                })
                        .subscribeOn(Schedulers.io())//指定Single在子线程执行
                        .observeOn(AndroidSchedulers.mainThread())//指定回调在主线程
                        .doOnError(throwable ->   {
                            // Exceptions thrown inside the create block, such as from
                            // processDataBeforeSend, reach this doOnError through RxJava rather
                            // than the surrounding catch.
                            if(execute!=null)
                            execute.onfailed(printDish);
                        })
                        .doOnSuccess(aBoolean -> {
                            if(execute!=null)
                            execute.onsucess(aBoolean);
                        })
                        .subscribe(o -> {}, throwable -> {});}
                catch (Exception e){
                   HttpPostXml.getHttpPostXml().AppLogString(" 打印机打印失败wwriteDataByYouself"+e.getMessage());
               }
        }

        /**
         * Starts a background read loop that fills que with 4-byte chunks, pausing 500 ms between
         * reads, for as long as each Read returns ReadDataSuccess. The queue is cleared first, so
         * only data from this session is kept. When the loop ends isConnected is cleared. Every
         * path of doinbackground returns false, and an exception during the loop returns early
         * without clearing the flag.
         */
        @Override
         public void acceptdatafromprinter(final UiExecute execute) {
            PosAsynncTask task = new PosAsynncTask(execute,new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    que=getinstaceRoundQueue();
                    byte[] buffer=new byte[4];
                    que.clear();
                   PosPrinterUtils.ReturnMessage readret = xPrinterDev.Read(buffer);
                   if(readret!=null){
                       try {
                       if(readret.GetErrorCode()!=null){
                           while (readret.GetErrorCode().equals(PosPrinterUtils.ErrorCode.ReadDataSuccess)) {

                               Thread.sleep(500);
                               // Each entry added here is its own 4-byte array.
                               que.addLast(buffer);
                               buffer=new byte[4];
                               readret = xPrinterDev.Read(buffer);
                           }
                       }
                       }catch (Exception e){
                          YzLog.e("-------acceptdatafromprinter---------------"+e.getMessage());
                           return false;
                       }
                   }
                    isConnected=false;
                   return false;
                 }
            });
            // The thread pool executor keeps this long-running loop from blocking tasks started
            // with execute(), which share one serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

        /**
         * Returns the service's own que reference, so callers see entries that
         * acceptdatafromprinter adds later and lose them on clearBuffer or disconnect.
         */
        @Override
        public RoundQueue<byte[]> readBuffer() {
            RoundQueue<byte[]> buffer = new RoundQueue<>(500);
            buffer=que;
            return buffer;
             }

        /**
         * Assumes que exists, which onCreate guarantees.
         */
        @Override
        public void clearBuffer() {
            que.clear();
            }

        /**
         * Polls PortIsOpen in a loop while isConnected stays true, and stops once the port reports
         * closed or another method clears the flag; doinbackground then returns false. It needs a
         * connected device, since xPrinterDev is read without a null check.
         */
        @Override
        public void checkLinkedState(final UiExecute execute) {
            PosAsynncTask task = new PosAsynncTask(execute,new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    while (isConnected){
                        isConnected=xPrinterDev.GetPortInfo().PortIsOpen();
                    }
                    return  false;
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                   }
      /**
       * Refers to the enclosing service from inside the Rx lambdas and listener classes.
       */
      private MyPosprinterService outerService(){
            return MyPosprinterService.this;
        }
    }

    /**
     * Creates the read queue up front so binder methods that use que directly have it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        que=getinstaceRoundQueue();
        Log.i("TAG","onCreate");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("TAG","onBind");
        return myBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        return super.onUnbind(intent);
    }

    /**
     * Closes any open device when the service is torn down; isConnected and que are left as they
     * are.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
         if(xPrinterDev!=null){
             xPrinterDev.Close();
         }
    }

}
