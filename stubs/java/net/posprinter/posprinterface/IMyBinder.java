// Stand-in for the posprinter SDK's IMyBinder: the printer service binder interface. The app's
// MyPosprinterService.MyBinder implements it and does the connecting and writing.
package net.posprinter.posprinterface;

import android.content.Context;

import net.posprinter.utils.RoundQueue;

public interface IMyBinder {
    void connectNetPort(String ipAddress, int port, UiExecute execute);

    void connectBtPort(String mac, UiExecute execute);

    void connectUsbPort(Context context, String usbAddress, UiExecute execute);

    void disconnectCurrentPort(UiExecute execute);

    void write(byte[] data, UiExecute execute);

    void writeDataByYouself(UiExecute execute, ProcessData processData);

    void acceptdatafromprinter(UiExecute execute);

    RoundQueue<byte[]> readBuffer();

    void clearBuffer();

    void checkLinkedState(UiExecute execute);
}
