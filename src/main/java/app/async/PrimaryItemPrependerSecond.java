package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;

/** Prepends the result to the list and passes the list on; passes the error list instead on failure. */
public class PrimaryItemPrependerSecond implements ResultCallbacks.ResultCallback<ResultCallbacks.ItemResult> {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public PrimaryItemPrependerSecond(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void success(ResultCallbacks.ItemResult item) {
        // Inserts at index 0 of the caller's list, shifting earlier entries right: [a, b] becomes
        // [item, a, b] before the callback sees it.
        results.add(0, item);
        callback.onResult(results);
    }
}
