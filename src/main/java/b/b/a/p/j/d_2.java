package b.b.a.p.j;

/**
 * The private constructor lets only nested classes extend this.
 */
public abstract class d_2 {

    private d_2() {}

    public abstract void a();

    public static class b_2 extends d_2 {
        /**
         * Volatile, since the pool may set it on one thread and another thread may read it.
         */
        public volatile boolean a;

        public b_2() {
            super();
        }

        @Override
        public void a() {
            // Throws once the instance has been marked released, which catches use after release.
            if (a) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
