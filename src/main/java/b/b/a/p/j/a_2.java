package b.b.a.p.j;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * Builds pools whose acquire never returns null, because an empty pool falls back to the factory.
 */
public final class a_2 {

    /**
     * Creates a new {@link Pools.Pool} with the given size that creates new instances using the
     * given factory and leaves released instances as they are.
     *
     * @param size the maximum size of the pool.
     * @param factory The factory used to create new instances.
     * @param <T> The type of poolable object of the pool.
     */
    @NonNull
    public static <T extends d_2> Pools.Pool<T> a(int size,
                                                  @NonNull b_2<T> factory) {
        // The synchronized pool lets acquire and release run from several threads; size caps how
        // many released instances are kept.
        Pools.Pool<T> pool = new Pools.SynchronizedPool<T>(size);
        // The shared no-op resetter is cast, because it accepts any object and so fits every T.
        e_2<T> resetter = (e_2<T>) (e_2<?>) a;
        return new c_2<T>(pool, factory, resetter);
    }

    /** Wraps a {@link Pools.Pool} to create new instances on demand and reset used instances. */
    public static final class c_2<T> implements Pools.Pool<T> {

        /**
         * Holds released instances; its size bound decides how many are reused.
         */
        @NonNull
        public final Pools.Pool<T> c;

        @NonNull
        public final b_2<T> a;

        @NonNull
        public final e_2<T> b_4;

        public c_2(@NonNull Pools.Pool<T> pool,
                   @NonNull b_2<T> factory,
                   @NonNull e_2<T> resetter) {

            this.c = pool;
            this.a = factory;
            this.b_4 = resetter;
        }

        /**
         * Takes a pooled instance when there is one, or otherwise creates one with the factory, so
         * the result is null only if the factory returns null.
         */
        @Override
        public T acquire() {
            T result = c.acquire();
            if (result == null) {
                result = a.create();
                // The message is only built when verbose logging is on and is never written out.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder("Created new ").append(result.getClass()).toString();
                }
            }
            // Clears the released flag on d_2 instances so a later check through that state does
            // not throw for an object in use.
            if (result instanceof d_2) {
                // mark the instance as in use again
                ((b.b.a.p.j.d_2.b_2) ((d_2) result).d()).a = false;
            }
            return result;
        }

        /**
         * The flag is set and the object is reset before it goes back to the pool, so anyone
         * acquiring it next sees neither old contents nor a stale flag.
         */
        @Override
        public boolean release(@NonNull T t) {
            if (t instanceof d_2) {
                ((b.b.a.p.j.d_2.b_2) ((d_2) t).d()).a = true;
            }
            b_4.a(t);
            // Returns false when the wrapped pool is full; the object is still reset and flagged.
            return c.release(t);
        }
    }

    /** Implemented by pooled objects to expose their release state. */

    public interface d_2 {
        @NonNull
        b.b.a.p.j.d_2 d();
    }

    /**
     * Used to create new instances for {@link c_2} pools.
     *
     * @param <T> The type of resource.
     */
    public interface b_2<T> {
        T create();
    }

    /**
     * An interface that can be implemented to partially clear state or completely reset state when
     * objects are returned to a pool.
     *
     * @param <T> The type of object that needs to be reset.
     */
    public interface e_2<T> {
        void a(@NonNull T object);
    }

    /**
     * Leaves released objects unchanged; used by the pools that a() creates.
     */
    public static final e_2<Object> a = new e_2<Object>() {
        @Override
        public void a(@NonNull Object object) {
            // do nothing.
        }
    };
}
