// Stand-in for the posprinter SDK's ProcessData: builds the command packets of one print job.
package net.posprinter.posprinterface;

import java.util.List;

public interface ProcessData {
    List<byte[]> processDataBeforeSend();
}
