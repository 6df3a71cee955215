package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;

/** Prepends the result to the list and passes the list on; passes the error list instead on failure. */
public class SecondaryRecordPrependerFourth implements ResultCallbacks.ResultCallback<ResultCallbacks.RecordResult> {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public SecondaryRecordPrependerFourth(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void success(ResultCallbacks.RecordResult result) {
        // Inserts at index 0 of the caller's own list, shifting earlier entries right: [a, b]
        // becomes [result, a, b] before the callback sees it.
        results.add(0, result);
        callback.onResult(results);
    }
}
