// Stand-in for the posprinter SDK's BackgroundInit: the work a PosAsynncTask runs off the main
// thread; true means success.
package net.posprinter.posprinterface;

public interface BackgroundInit {
    boolean doinbackground();
}
