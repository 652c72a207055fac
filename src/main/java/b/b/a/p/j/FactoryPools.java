package b.b.a.p.j;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Builds pools whose acquire falls back to the factory when the pool is empty.
 */
public final class FactoryPools {

    /**
     * Creates a new {@link Pools.Pool} with the given size that creates new instances using the
     * given factory and leaves released instances as they are.
     *
     * @param size the maximum size of the pool.
     * @param factory The factory used to create new instances.
     * @param <T> The type of poolable object of the pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> threadSafe(int size,
                                                                 @NonNull Factory<T> factory) {
        // The synchronized pool lets acquire and release run from several threads; size caps how
        // many released instances are kept.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<T>(size);
        // The shared no-op resetter is cast, because it accepts any object and so fits every T.
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) EMPTY_RESETTER;
        // Every pool built here shares EMPTY_RESETTER, so released objects keep their contents
        // unless the pool is given another resetter.
        return new FactoryPool<T>(pool, factory, resetter);
    }

    /** Wraps a {@link Pools.Pool} to create new instances on demand and reset used instances. */
    public static final class FactoryPool<T> implements Pools.Pool<T> {

        /**
         * Holds released instances; its size bound decides how many are reused.
         */
        @NonNull
        public final Pools.Pool<T> pool;

        @NonNull
        public final Factory<T> factory;

        @NonNull
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool,
                           @NonNull Factory<T> factory,
                           @NonNull Resetter<T> resetter) {

            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Takes a pooled instance when there is one, or otherwise creates one with the factory, so
         * the result is null only if the factory returns null.
         */
        @Override
        public T acquire() {
            // The wrapped pool returns null when it holds nothing.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // The message is only built when verbose logging is on and is never written out.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder("Created new ").append(result.getClass()).toString();
                }
            }
            // Clears the released flag on Poolable instances so a later check through that state
            // does not throw for an object in use.
            if (result instanceof Poolable) {
                // mark the instance as in use again
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        /**
         * The flag is set and the object is reset before it goes back to the pool, so anyone
         * acquiring it next sees neither old contents nor a stale flag.
         */
        @Override
        public boolean release(@NonNull T t) {
            // The cast means a Poolable whose verifier is not a DefaultStateVerifier throws
            // ClassCastException, both here and in acquire.
            if (t instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) t).getVerifier()).isReleased = true;
            }
            // The reset finishes before the object reaches the pool, because once it is there
            // another thread may acquire it.
            resetter.reset(t);
            // Returns false when the wrapped pool is full; the object is still reset and flagged.
            return pool.release(t);
        }
    }

    /** Implemented by pooled objects to expose their release state. */

    public interface Poolable {
        /**
         * This must return the same verifier each time, since the pool sets isReleased on whatever
         * object comes back.
         */
        @NonNull
        StateVerifier getVerifier();
    }

    /**
     * Used to create new instances for {@link FactoryPool} pools.
     *
     * @param <T> The type of resource.
     */
    public interface Factory<T> {
        /**
         * Called on every acquire that finds the pool empty.
         */
        T create();
    }

    /**
     * An interface that can be implemented to partially clear state or completely reset state when
     * objects are returned to a pool.
     *
     * @param <T> The type of object that needs to be reset.
     */
    public interface Resetter<T> {
        /**
         * Called on every release, even when the pool is full and the object is not kept.
         */
        void reset(@NonNull T object);
    }

    /**
     * Leaves released objects unchanged; used by the pools that threadSafe() creates.
     */
    public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // do nothing.
        }
    };
}
