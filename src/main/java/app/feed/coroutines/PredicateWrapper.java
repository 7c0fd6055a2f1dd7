/*
 * Adapts a Kotlin one-argument function into a java.util.function.Predicate, testing a value by
 * invoking the function and unboxing its Boolean result.
 */
package app.feed.coroutines;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PredicateWrapper implements Predicate {
    public final Function1 function;

    @Override
    public final boolean test(Object p0) {
        Function1 tmp0 = this.function;
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        // A null result from the function would fail at unboxing.
        return (Boolean) tmp0.invoke(p0);
    }

    public PredicateWrapper(MatchesIdPredicate function) {
        super();
        this.function = function;
    }
}
