/*
 * Declares the callback through which a task's outcome list reaches the caller.
 */
package messaging;

import java.util.ArrayList;

/** Runs tasks; their outcome comes back to the caller through a {@link ListCallback}. */
public interface TaskRunner {

    /** Implemented by the library's caller: receives the result list, or the error list on failure. */
    interface ListCallback {
        void onResult(ArrayList<Object> list);
    }
}
