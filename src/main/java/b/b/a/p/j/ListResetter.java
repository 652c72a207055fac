/*
 * Pool resetter that empties the released object, which must be a List.
 */
package b.b.a.p.j;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResetter implements FactoryPools.Resetter {

    @Override
    public void reset(@NonNull Object object) {
        ((List<?>) object).clear();
    }
}
