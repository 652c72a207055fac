package b.b.a.p.j;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * Factory that makes a fresh empty ArrayList for each pool miss.
 */
public class b_2 implements a_2.b_2 {

    @NonNull
    @Override
    public Object create() {
        return new ArrayList();
    }
}
