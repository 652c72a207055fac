package b.b.a.p.j;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Resetter that empties a pooled List on release; any other type throws ClassCastException.
 */
public class c_2 implements a_2.e_2 {

    @Override
    public void a(@NonNull Object object) {
        ((List<?>) object).clear();
    }
}
