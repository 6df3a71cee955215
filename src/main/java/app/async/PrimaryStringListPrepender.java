package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;
import java.util.List;

/** Prepends the result to the list and passes the list on; passes the error list instead on failure. */
public class PrimaryStringListPrepender implements ResultCallbacks.ResultCallback<List<String>> {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public PrimaryStringListPrepender(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void success(List<String> strings) {
        // The whole list goes in as one element at index 0, not spread out: [a] becomes [strings,
        // a] in the caller's own list.
        results.add(0, strings);
        callback.onResult(results);
    }
}
