/*
 * Pool factory that returns a new, empty raw ArrayList on each call.
 */
package b.b.a.p.j;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class ListFactory implements FactoryPools.Factory {

    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
