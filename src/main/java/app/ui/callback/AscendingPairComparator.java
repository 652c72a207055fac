/*
 * Sorts android.util.Pair objects ascending by their Long second value, through the shared
 * stateless INSTANCE.
 */
package app.ui.callback;

import android.util.Pair;

import java.util.Comparator;

public final class AscendingPairComparator implements Comparator {
    public static final AscendingPairComparator INSTANCE = new AscendingPairComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        // Long.compare cannot overflow the way subtracting the two values could; a null second
        // throws on unboxing.
        return Long.compare((Long) pair.second, (Long) pair2.second);
    }
}
