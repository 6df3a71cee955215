/*
 * Builds a caller list holding "b" and hands it, with a callback that prints each list it
 * receives, to three prependers: one given a string, one a completion, one a failure.
 */
import app.async.PrimaryNullPrependerFirst;
import app.async.PrimaryStringPrependerFirst;
import messaging.TaskRunner;

import java.util.ArrayList;

/** Plays the library's caller: a string result, a completion and a failure come back through prependers. */
public class PrependExample {
    public static void main(String[] args) {
        TaskRunner.ListCallback print = list -> System.out.println(list);
        ArrayList<Object> results = new ArrayList<>();
        results.add("b");

        // All three prependers share this results list and print callback.
        new PrimaryStringPrependerFirst(results, print).success("a");
        new PrimaryNullPrependerFirst(results, print).onComplete();
        new PrimaryStringPrependerFirst(results, print).onError(new IllegalStateException("no connection"));
    }
}
