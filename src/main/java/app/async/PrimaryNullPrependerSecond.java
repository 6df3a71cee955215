package app.async;

import messaging.TaskRunner;

import java.util.ArrayList;

/** Prepends null to the list on completion and passes the list on; passes the error list instead on failure. */
public class PrimaryNullPrependerSecond implements ResultCallbacks.CompletionCallback {

    public final TaskRunner.ListCallback callback;
    public final ArrayList results;
    public PrimaryNullPrependerSecond(ArrayList results, TaskRunner.ListCallback callback) {
        this.results = results;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error) {
        ArrayList<Object> errors = ResultCallbacks.errorList(error);
        callback.onResult(errors);
    }

    @Override
    public void onComplete() {
        // Null still fills index 0, so later entries shift as a real result would: [a, b] becomes
        // [null, a, b] in place.
        results.add(0, null);
        callback.onResult(results);
    }
}
