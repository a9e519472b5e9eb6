/*
 * Orders SortEntry items by getValue through Kotlin compareValues, which ranks null below any
 * non-null value.
 */
package app.sort;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((SortEntry) first).getValue(), ((SortEntry) second).getValue());
    }
}
