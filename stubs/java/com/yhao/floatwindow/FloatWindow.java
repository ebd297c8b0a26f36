// Stand-in for the FloatWindow library (not served by any registry): the app only names its
// builder type.
package com.yhao.floatwindow;

public class FloatWindow {
    public static class B {
    }
}
