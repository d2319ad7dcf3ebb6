/*
 * List and value helpers: a comparator for strings that carry numbers, first-match index search,
 * membership in a varargs set, copy-with-replacement and an insert that tolerates an index past
 * the end. Each method walks its input once from the start.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ListUtils {

    /**
     * Orders strings by the number left after their letters are removed; see compareStripped.
     */
    private static final Comparator comparator = (Comparator<String>) (first, second) -> compareStripped(first, second);

    // Compares by the number left after removing letters, falling back to plain string order on a tie.
    private static final int compareStripped(String first, String second) {
        Intrinsics.checkNotNull(first);
        Float firstNumber = StringsKt.toFloatOrNull(new Regex("[A-Za-z]").replace(first, ""));
        float firstValue = firstNumber != null ? firstNumber.floatValue() : Float.MAX_VALUE;
        Intrinsics.checkNotNull(second);
        Float secondNumber = StringsKt.toFloatOrNull(new Regex("[A-Za-z]").replace(second, ""));
        float secondValue = secondNumber != null ? secondNumber.floatValue() : Float.MAX_VALUE;
        return ((firstValue > secondValue ? 1 : (firstValue == secondValue ? 0 : -1)) == 0) ? first.compareTo(second) : Float.compare(firstValue, secondValue);
    }

    /**
     * Returns the zero-based index of the first element the predicate accepts, or null if none
     * does; no elements are tested after the first match.
     */
    public static final Integer findIndexOrNull(List list, Function1 predicate) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        Iterator iterator = list.iterator();
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                // -1 marks that no element matched, and it is turned into null below.
                i = -1;
                break;
            }
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue()) {
                break;
            }
            i++;
        }
        if (i == -1) {
            return null;
        }
        return Integer.valueOf(i);
    }

    /**
     * True when value equals any of values, compared with Intrinsics.areEqual so null elements are
     * allowed; an empty values array gives false.
     */
    public static final boolean containsAny(Object value, Object... values) {
        Intrinsics.checkNotNullParameter(values, "values");
        int length = values.length;
        for (int i = 0; i < length; i++) {
            if (Intrinsics.areEqual(values[i], value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new list and leaves the input unchanged; every element that meets the condition is
     * replaced by the same replacement object.
     */
    public static final List replaceIf(List list, Object replacement, Function1 condition) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(condition, "condition");
        Iterable iterable = (Iterable) list;
        // Presized to the input's size, since the output has exactly one element per input
        // element.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            if (((Boolean) condition.invoke(item)).booleanValue()) {
                item = replacement;
            }
            result.add(item);
        }
        return result;
    }

    // Appends the element when the index lies past the end of the list.
    public static final void insertClamped(List list, int index, Object element) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // An index equal to the size also appends. For example, with size 3, index 5 adds at
        // position 3. A negative index reaches list.add(index, ...), which throws
        // IndexOutOfBoundsException.
        if (list.size() >= index) {
            list.add(index, element);
        } else {
            list.add(element);
        }
    }
}
