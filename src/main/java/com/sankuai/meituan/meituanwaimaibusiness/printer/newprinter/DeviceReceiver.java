/*
 * Broadcast receiver for Bluetooth discovery. It appends each newly found device to a list shared
 * with an ArrayAdapter, refreshes the adapter, and re-enables the list view when discovery
 * finishes. It reacts only when registered for ACTION_FOUND and ACTION_DISCOVERY_FINISHED.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Collects the Bluetooth devices found by discovery as "name\nMAC" rows of the found list.
 */
public class DeviceReceiver extends BroadcastReceiver {
    /**
     * This is the same list the adapter displays; rows are added here and the adapter is then told
     * to redraw.
     */
    private final ArrayList<String> deviceList_found;
    private final ArrayAdapter<String> adapter;
    private final ListView listView;

    public DeviceReceiver(ArrayList<String> deviceList_found, ArrayAdapter<String> adapter, ListView listView) {
        this.deviceList_found = deviceList_found;
        this.adapter = adapter;
        this.listView = listView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            // A device without a name gives the row "null\nMAC"; the exact-string check below
            // drops repeats when discovery reports a device again.
            String row = device.getName() + "\n" + device.getAddress();
            if (!deviceList_found.contains(row)) {
                deviceList_found.add(row);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            if (listView != null) {
                listView.setEnabled(true);
            }
        }
    }
}
