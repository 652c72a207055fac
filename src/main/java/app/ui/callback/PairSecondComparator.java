/*
 * Ranks android.util.Pair objects by their Long second value, smallest first, using the stateless
 * INSTANCE.
 */
package app.ui.callback;

import android.util.Pair;

import java.util.Comparator;

public final class PairSecondComparator implements Comparator {
    public static final PairSecondComparator INSTANCE = new PairSecondComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Pair pair = (Pair) obj;
        Pair pair2 = (Pair) obj2;
        // Each second must be a non-null Long, or the cast or unboxing throws.
        return Long.compare((Long) pair.second, (Long) pair2.second);
    }
}
