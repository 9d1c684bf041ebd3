/*
 * Writable extras that start as a copy of another CreationExtras and then take new or replaced
 * entries through set.
 */
package viewmodel.creation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

    /**
     * Constructs a new {@code MutableCreationExtras} and copies all pairs in the [initialExtras] map into the new extras.
     */
    public MutableCreationExtras(final CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Copies entries from the source's map rather than via get, so the two objects share no
        // map afterward, though the values themselves are shared.
        this.getExtras().putAll(initialExtras.getExtras());

    }

    public MutableCreationExtras(CreationExtras extras, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask picks Empty.instance over extras: mask 1 starts empty, mask 0 copies
        // extras.
        this((mask & 1) != 0 ? (CreationExtras)CreationExtras.Empty.instance : extras);

    }

    @Override
    public <T> T get(final Key<T> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An absent key gives null; the cast to T is unchecked.
        return (T) this.getExtras().get(key);
    }

    /**
     * Associates given [key] with a particular [t] value
     */
    public final <T> void set(final Key<T> key, final T t) {
        Intrinsics.checkNotNullParameter(key, "key");
        // An existing entry for key is replaced.
        this.getExtras().put(key, t);
    }

}
