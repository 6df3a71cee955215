package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;

/** Prepends the result to the list and passes the list on; passes the error list instead on failure. */
public class SecondaryUnitPrepender implements ResultCallbacks.ResultCallback<ResultCallbacks.UnitResult> {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public SecondaryUnitPrepender(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void success(ResultCallbacks.UnitResult result) {
        // Inserts at index 0 of the caller's list, shifting earlier entries right: [a, b] becomes
        // [result, a, b] before the callback sees it.
        results.add(0, result);
        callback.onResult(results);
    }
}
