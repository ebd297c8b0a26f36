/*
 * Binds stored printers to item_printer rows of a YzBaseAdapter list, showing number, name,
 * address, label type and count. It passes the tapped row's printer record to the listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.newprinter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import cn.syrora.base.adapter.BaseRecViewHolder;
import cn.syrora.base.adapter.YzBaseAdapter;

import com.sankuai.meituan.R;

import java.util.List;

/**
 * Rows of the stored printers; tapping a row hands its printer to the listener for setup.
 */
public class PrinterAdapter extends YzBaseAdapter<DevicePrinterVm> {
    /**
     * Label type names indexed by printer_type; a type outside 0 to 5 shows as empty text, e.g. 6
     * or -1 gives "".
     */
    private static final String[] PRINTER_TYPES = {"无", "菜品标签40*30", "邮政标签100*70", "非标签", "邮政标签70*60", "邮政标签70*80"};
    private PrinterListenter printerListenter;

    public interface PrinterListenter {
        void getPrinter(DevicePrinterVm printer);
    }

    public PrinterAdapter(Context context, @Nullable List<DevicePrinterVm> data) {
        super(R.layout.item_printer, data);
    }

    public void setPrinterListenter(PrinterListenter printerListenter) {
        this.printerListenter = printerListenter;
    }

    @Override
    protected void convert(BaseRecViewHolder holder, DevicePrinterVm item, int position) {
        holder.setTextView(R.id.tv_printer_no, item.getNo());
        // Shows printer_name when it is set, and the device name otherwise.
        holder.setTextView(R.id.tv_printer_name, item.getPrinter_name() != null ? item.getPrinter_name() : item.getName());
        holder.setTextView(R.id.tv_printer_address, item.getAddress());
        int type = item.getPrinter_type();
        holder.setTextView(R.id.tv_printer_type, type >= 0 && type < PRINTER_TYPES.length ? PRINTER_TYPES[type] : "");
        holder.setTextView(R.id.tv_printer_num, item.getPrinter_num() + "");
        // The listener is read when the row is tapped, not when it is bound, so
        // setPrinterListenter may come after the rows are shown; with no listener set, taps do
        // nothing.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (printerListenter != null) {
                    printerListenter.getPrinter(item);
                }
            }
        });
    }
}
