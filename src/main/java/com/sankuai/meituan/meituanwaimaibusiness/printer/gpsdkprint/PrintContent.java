/*
 * Builds one printer test label as TSC commands through the gprinter LabelCommand and returns the
 * raw command bytes, ready to write to a label printer port.
 */
package com.sankuai.meituan.meituanwaimaibusiness.printer.gpsdkprint;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;

import java.util.Vector;

/**
 * Sample print jobs for the printer test.
 */
public class PrintContent {

    /**
     * A 40*30 test label in TSC commands.
     */
    public static Vector<Byte> getLabel() {
        LabelCommand tsc = new LabelCommand();
        tsc.addSize(40, 30);
        tsc.addGap(1);
        tsc.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL);
        tsc.addReference(0, 0);
        tsc.addTear(EscCommand.ENABLE.ON);
        // Size, gap, direction, reference and tear are set before the clear command, and the two
        // test text lines come after it, so the buffer is cleared before anything is drawn.
        tsc.addCls();
        tsc.addText(20, 20, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "标签打印测试");
        tsc.addText(20, 60, LabelCommand.FONTTYPE.SIMPLIFIED_CHINESE, LabelCommand.ROTATION.ROTATION_0, LabelCommand.FONTMUL.MUL_1, LabelCommand.FONTMUL.MUL_1, "打印测试：节约用纸，人人有责");
        tsc.addPrint(1, 1);
        tsc.addSound(2, 100);
        return tsc.getCommand();
    }
}
