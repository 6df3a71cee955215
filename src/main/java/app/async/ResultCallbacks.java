/*
 * Groups the two callback shapes a task's outcome arrives through, empty result types, and a
 * helper that turns a failure into a list of plain values.
 */
package app.async;

import java.util.ArrayList;

/** The callbacks a task's outcome comes back through, its result types, and the error list. */
public final class ResultCallbacks {

    /** Receives a task's result, or the error it failed with. */
    public interface ResultCallback<T> {
        void success(T result);

        void onError(Throwable error);
    }

    /** Told that a task completed without a result, or the error it failed with. */
    public interface CompletionCallback {
        void onComplete();

        void onError(Throwable error);
    }

    /**
     * These types have no members; the test creates them through their public no-argument
     * constructors to feed success.
     */
    public static class ItemResult {
    }

    public static class ObjectResult {
    }

    public static class RecordResult {
    }

    public static class UnitResult {
    }

    /** A new list describing the error: its class name, then its message (null when it has none). */
    public static ArrayList<Object> errorList(Throwable error) {
        ArrayList<Object> errors = new ArrayList<>();
        // getName gives the binary class name, so IllegalStateException becomes
        // "java.lang.IllegalStateException", the form the test expects.
        errors.add(error.getClass().getName());
        // A message-less error leaves null in the second slot, so the list always has two entries.
        errors.add(error.getMessage());
        return errors;
    }
}
