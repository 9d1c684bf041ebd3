/*
 * Base type for keyed extras kept in an insertion-ordered map; subclasses decide how get reads it,
 * and Empty answers null for every key.
 */
package viewmodel.creation;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CreationExtras {

    public final Map<CreationExtras.Key<?>, Object> extrasMap = new LinkedHashMap<>();

    /**
     * Returns the actual map holding the extras
     */
    public final Map<CreationExtras.Key<?>, Object> getExtras() {
        // Returns the live map rather than a copy, so writes through it change this object.
        return this.extrasMap;
    }

    /**
     * Returns extra related to [key].
     *
     * @param key of the extra
     * @return value of the extra or null if this property doesn't exist in the map
     */
    public abstract <T> T get(final Key<T> key);


    public interface Key<T> {
    }

    public static final class Empty extends CreationExtras {


        public static final Empty instance = new Empty();

        @Override
        public <T> T get(final Key<T> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Ignores the map entirely, so even entries written through getExtras() are never
            // returned.
            return null;
        }
    }

}
