/*
 * Checks every prepender class by reflection. A success or completion must put its value at index
 * zero of the caller's own list and hand that same list on. A failure must hand on only an error
 * list and leave the caller's list untouched. Each prepender is built with the shared list and a
 * callback that records into handed every list it receives.
 */
package app.async;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;
import messaging.TaskRunner;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class PrependersTest {

    /**
     * Every list the callback received, in order; its size counts the outcomes handed on.
     */
    private final List<ArrayList<Object>> handed = new ArrayList<>();
    /**
     * A mutable copy, because the tests expect insertions into it; List.of alone is immutable. It
     * starts as [a, b].
     */
    private final ArrayList<Object> list = new ArrayList<>(List.of("a", "b"));

    static Stream<Class<?>> resultClasses() {
        return Stream.of(PrimaryItemPrependerFirst.class, PrimaryItemPrependerSecond.class,
                PrimaryItemPrependerThird.class, PrimaryItemPrependerFourth.class, PrimaryItemPrependerFifth.class,
                PrimaryItemPrependerSixth.class, PrimaryItemPrependerSeventh.class,
                SecondaryItemPrependerFirst.class, SecondaryItemPrependerSecond.class,
                SecondaryItemPrependerThird.class, SecondaryItemPrependerFourth.class,
                SecondaryItemPrependerFifth.class, PrimaryObjectPrepender.class,
                SecondaryRecordPrependerFirst.class, SecondaryRecordPrependerSecond.class,
                SecondaryRecordPrependerThird.class, SecondaryRecordPrependerFourth.class,
                SecondaryRecordPrependerFifth.class, SecondaryUnitPrepender.class);
    }

    static Stream<Class<?>> stringClasses() {
        return Stream.of(PrimaryStringPrependerFirst.class, PrimaryStringPrependerSecond.class,
                PrimaryStringPrependerThird.class, PrimaryStringPrependerFourth.class,
                PrimaryStringPrependerFifth.class);
    }

    static Stream<Class<?>> completionClasses() {
        return Stream.of(PrimaryNullPrependerFirst.class, PrimaryNullPrependerSecond.class,
                PrimaryNullPrependerThird.class, PrimaryNullPrependerFourth.class, PrimaryNullPrependerFifth.class,
                PrimaryNullPrependerSixth.class, PrimaryNullPrependerSeventh.class,
                PrimaryNullPrependerEighth.class, PrimaryNullPrependerNinth.class,
                SecondaryNullPrependerFirst.class, SecondaryNullPrependerSecond.class,
                SecondaryNullPrependerThird.class);
    }

    static Stream<Class<?>> allClasses() {
        // Joins the three groups and PrimaryStringListPrepender, so the failure test covers every
        // class once.
        return Stream.of(resultClasses(), stringClasses(), completionClasses(),
                Stream.of(PrimaryStringListPrepender.class)).flatMap(s -> s);
    }

    private Object create(Class<?> type) throws Exception {
        TaskRunner.ListCallback callback = handed::add;
        // Every class needs a public constructor taking exactly (ArrayList, ListCallback);
        // otherwise getConstructor throws and the test fails.
        return type.getConstructor(ArrayList.class, TaskRunner.ListCallback.class).newInstance(list, callback);
    }

    @SuppressWarnings("unchecked")
    private ResultCallbacks.ResultCallback<Object> createResultCallback(Class<?> type) throws Exception {
        // The cast is unchecked because of erasure; a wrong result type would only fail later,
        // inside the call to success.
        return (ResultCallbacks.ResultCallback<Object>) create(type);
    }

    /** The caller's own list, handed on once per outcome, now holding the given entries. */
    private void assertHandedOwnList(int times, Object... entries) {
        assertEquals(times, handed.size());
        // assertSame rather than equals: each handed list must be the caller's own list object,
        // not a copy.
        handed.forEach(each -> assertSame(list, each));
        assertEquals(Arrays.asList(entries), list);
    }

    @ParameterizedTest
    @MethodSource("resultClasses")
    void resultGoesToIndexZeroOfCallersList(Class<?> type) throws Exception {
        // Skips bridge methods, whose parameter is Object, to find the success method whose
        // parameter is the concrete result type.
        Method success = Arrays.stream(type.getMethods())
                .filter(m -> m.getName().equals("success") && !m.isBridge()).findFirst().orElseThrow();
        // Creates a fresh instance of that type, such as ItemResult, through its no-argument
        // constructor; without its own equals it compares by identity.
        Object result = success.getParameterTypes()[0].getConstructor().newInstance();

        createResultCallback(type).success(result);

        assertHandedOwnList(1, result, "a", "b");
    }

    @ParameterizedTest
    @MethodSource("stringClasses")
    void stringGoesToIndexZeroAndNullStringToo(Class<?> type) throws Exception {
        ResultCallbacks.ResultCallback<Object> prepender = createResultCallback(type);

        prepender.success("s");
        // The second call also prepends: [s, a, b] becomes [null, s, a, b], so a null string is
        // kept, not skipped.
        prepender.success(null);

        assertHandedOwnList(2, null, "s", "a", "b");
    }

    @Test
    void stringListGoesInAsOneElement() throws Exception {
        List<String> strings = List.of("x", "y");

        // The list goes in as a single element, not spread out, giving [[x, y], a, b].
        createResultCallback(PrimaryStringListPrepender.class).success(strings);

        assertHandedOwnList(1, strings, "a", "b");
    }

    @ParameterizedTest
    @MethodSource("completionClasses")
    void completionPutsNullAtIndexZero(Class<?> type) throws Exception {
        ((ResultCallbacks.CompletionCallback) create(type)).onComplete();

        // A completion carries no value, so null takes index zero: [null, a, b].
        assertHandedOwnList(1, null, "a", "b");
    }

    @ParameterizedTest
    @MethodSource("allClasses")
    void failureHandsOnErrorListAndLeavesCallersListAlone(Class<?> type) throws Exception {
        Object prepender = create(type);
        IllegalStateException error = new IllegalStateException("boom");

        // Completion and result callbacks declare onError in separate interfaces, so the call must
        // go through the right one.
        if (prepender instanceof ResultCallbacks.CompletionCallback completion) {
            completion.onError(error);
        } else {
            ((ResultCallbacks.ResultCallback<?>) prepender).onError(error);
        }

        // Exactly one list is handed on, in errorList's form: the class name, then the message.
        assertEquals(List.of(List.of("java.lang.IllegalStateException", "boom")), handed);
        assertEquals(List.of("a", "b"), list);
    }
}
