// Stand-in for the gprinter SDK's EscCommand: the app uses only its on/off switch, which
// LabelCommand.addTear takes.
package com.gprinter.command;

public class EscCommand {
    public enum ENABLE {
        ON
    }
}
