package serializer;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import v3.i_2;
import v3.n_2;
import v3.y_2;

/**
 * Helper class that is used to contain registered serializers,
 * and handles lazy instantiation and caching of the lookup
 * instance built from them.
 */
public final class SerializerRegistry
{
    /**
     * Registered serializers, keyed by class or type.
     *<p>
     * Writes are synchronized; {@link #getLookup} reads the cached lookup
     * without locking.
     */
    public final HashMap lookupCache = new HashMap(64);
    /**
     * Lazily-constructed lookup built from {@link #lookupCache}; cleared
     * whenever a new key is added.
     */
    public final AtomicReference lookupRef = new AtomicReference();

    /**
     * Method that will construct the lookup instance from a copy of all
     * current mappings, unless one has already been built and not cleared
     * since.
     */
    public final synchronized H3.l_2 buildLookup()
    {
        H3.l_2 lookup = (H3.l_2) lookupRef.get();
        if (lookup == null) {
            // Runs under the same lock as the add methods, so the map cannot change while the
            // lookup is being built from it.
            lookup = H3.l_2.b(lookupCache);
            lookupRef.set(lookup);
        }
        return lookup;
    }

    /*
    /**********************************************************
    /* Serializer registration
    /**********************************************************
     */

    public void addTypedSerializer(Class cls, i_2 ct,
            n_2 ser, y_2 provider) {
        synchronized (this) {
            // The same serializer is stored twice, under the raw class key and under the type key.
            Object prev = lookupCache.put(new K3.o_2(cls, false), ser);
            Object prev2 = lookupCache.put(new K3.o_2(ct, false), ser);
            // a new key makes the cached lookup stale
            if (prev == null || prev2 == null) {
                lookupRef.set(null);
            }
            // resolve runs while the lock is held and after the entry is stored. A resolve that
            // registers more serializers re-enters this monitor, which Java allows.
            if (ser instanceof SerializerResolvable) {
                ((SerializerResolvable)ser).resolve(provider);
            }
        }
    }

    public void addSerializer(i_2 ct, n_2 ser,
            y_2 provider) {
        synchronized (this) {
            Object prev = lookupCache.put(new K3.o_2(ct, false), ser);
            // If an existing key is replaced, the cached lookup is kept. Only a key that was not
            // there before clears it.
            if (prev == null) {
                lookupRef.set(null);
            }
            if (ser instanceof SerializerResolvable) {
                ((SerializerResolvable)ser).resolve(provider);
            }
        }
    }

    public void addUntypedSerializer(Class cls, n_2 ser) {
        synchronized (this) {
            // This is the only registration that builds its key with true as the second argument.
            Object prev = lookupCache.put(new K3.o_2(cls, true), ser);
            if (prev == null) {
                lookupRef.set(null);
            }
        }
    }

    public H3.l_2 getLookup() {
        // This path takes no lock. On a miss, buildLookup takes the lock and checks again, so only
        // one lookup is built after each clearing.
        H3.l_2 lookup = (H3.l_2) lookupRef.get();
        return (lookup != null) ?
                lookup : buildLookup();
    }

    /*
    /**********************************************************
    /* Serializer lookup
    /**********************************************************
     */

    /**
     * Returns the serializer stored for the given raw class under a
     * typed key, or null; will not create or cache serializer instances.
     */
    public n_2 findTypedSerializer(Class cls) {
        synchronized (this) {
            // Reads take the lock as well, because a HashMap may not be read while another thread
            // is putting into it.
            return (n_2) lookupCache.get(new K3.o_2(cls, true));
        }
    }

    /**
     * Returns the serializer stored for the given raw class under an
     * untyped key, or null; will not create or cache serializer instances.
     */
    public n_2 findSerializer(Class cls) {
        synchronized (this) {
            return (n_2) lookupCache.get(new K3.o_2(cls, false));
        }
    }

    public n_2 findUntypedSerializer(i_2 ct) {
        synchronized (this) {
            return (n_2) lookupCache.get(new K3.o_2(ct, false));
        }
    }
}
