package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;

/** Prepends the result to the list and passes the list on; passes the error list instead on failure. */
public class PrimaryStringPrependerFifth implements ResultCallbacks.ResultCallback<String> {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public PrimaryStringPrependerFifth(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void success(String str) {
        // Inserts at index 0 of the caller's list, shifting rest right: [a, b] becomes [str, a,
        // b]; null str is inserted too.
        results.add(0, str);
        callback.onResult(results);
    }
}
