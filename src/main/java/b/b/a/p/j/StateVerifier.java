/*
 * Tracks whether a pooled object has been released; FactoryPool sets isReleased on release and
 * clears it on acquire, and throwIfReleased then throws IllegalStateException while it is set.
 */
package b.b.a.p.j;

public abstract class StateVerifier {

    /**
     * A private constructor means only nested classes can extend it.
     */
    private StateVerifier() {}

    public abstract void throwIfReleased();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * volatile, so a flag set on one thread is seen by others.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
            super();
        }

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
