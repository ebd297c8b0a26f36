// Stand-in for the posprinter SDK's PosAsynncTask: runs a BackgroundInit off the main thread and
// reports its result to the UiExecute on the main thread.
package net.posprinter.asynncTask;

import android.os.AsyncTask;

import net.posprinter.posprinterface.BackgroundInit;
import net.posprinter.posprinterface.UiExecute;

public class PosAsynncTask extends AsyncTask<Void, Void, Boolean> {
    private final UiExecute execute;
    private final BackgroundInit init;

    public PosAsynncTask(UiExecute execute, BackgroundInit init) {
        this.execute = execute;
        this.init = init;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return init.doinbackground();
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (execute == null) {
            return;
        }
        if (ok) {
            execute.onsucess();
        } else {
            execute.onfailed();
        }
    }
}
