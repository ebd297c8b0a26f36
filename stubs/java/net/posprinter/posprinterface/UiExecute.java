// Stand-in for the posprinter SDK's UiExecute (a printer device SDK no registry serves): the
// callback a printer task reports to on the main thread.
package net.posprinter.posprinterface;

public interface UiExecute {
    void onsucess();

    void onfailed();
}
