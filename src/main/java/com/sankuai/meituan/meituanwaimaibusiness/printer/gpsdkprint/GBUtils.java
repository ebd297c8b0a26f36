/*
 * Looks up an attached USB printer through UsbManager by serial number or device-node name. It
 * also shows short toasts from any thread by posting them to the main looper.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Helpers for the USB label and receipt printers.
 */
public class GBUtils {

    /**
     * The attached USB device whose serial number or device name matches; null when none does.
     */
    public static UsbDevice getUsbDeviceFromName(Context context, String deviceName, String serialnumber) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Without a USB service or a device map, no printer can be found, so the lookup ends with
        // null.
        if (usbManager == null || usbManager.getDeviceList() == null) {
            return null;
        }
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            // A non-empty serial number equal to the device's serial is a match; failing that, an
            // equal device name is. The first match in the map's iteration order is returned.
            if ((serialnumber != null && serialnumber.length() > 0 && serialnumber.equals(device.getSerialNumber()))
                    || device.getDeviceName().equals(deviceName)) {
                return device;
            }
        }
        return null;
    }

    public static void toast(final Context context, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
