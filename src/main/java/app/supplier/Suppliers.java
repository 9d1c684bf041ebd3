/*
 * Wraps a supplier so its delegate's value is computed once and then served from a cache. memoize
 * passes through suppliers already wrapped by either class, wraps serializable ones in
 * MemoizingSupplier, which keeps its delegate so the wrapper stays serializable, and wraps the
 * rest in OnceSupplier, which drops its delegate after the first successful call. Both use
 * double-checked locking on a volatile field, so concurrent first calls run the delegate only
 * once.
 */
package app.supplier;

import java.io.Serializable;

public abstract class Suppliers {

    public static Supplier memoize(Supplier supplier) {
        if (supplier instanceof OnceSupplier) {
            return supplier;
        }
        return (((supplier instanceof MemoizingSupplier)) ? supplier :
                ((supplier instanceof Serializable)) ? new MemoizingSupplier(supplier) :
                        new OnceSupplier(supplier));
    }

    public static class OnceSupplier implements Supplier {
        /**
         * Sentinel compared by identity to mark that the value is cached; get never calls it.
         */
        public static final Supplier THROWING_SUPPLIER = () -> {
            throw new IllegalStateException();
        };
        public Object value;
        public volatile Supplier delegate;

        public OnceSupplier(Supplier supplier) {
            delegate = Preconditions.j(supplier);
        }

        @Override
        public Object get() {
            Supplier supplier = delegate;
            Supplier supplier2 = THROWING_SUPPLIER;
            // The unlocked check is the fast path after caching; the recheck under the lock stops
            // a second thread from running the delegate again.
            if (supplier != supplier2) {
                synchronized (this) {
                    if (delegate != supplier2) {
                        // If the delegate throws, nothing is cached and the next call tries again.
                        Object obj = delegate.get();
                        // The value is written before the volatile delegate write, so any thread
                        // that sees the sentinel also sees the value.
                        value = obj;
                        // the delegate is dropped once its value has been cached
                        delegate = supplier2;
                        return obj;
                    }
                }
            }
            return NullnessCasts.a(value);
        }

        @Override
        public String toString() {
            Object obj = delegate;
            if (obj == THROWING_SUPPLIER) {
                obj = "<supplier that returned " + value + ">";
            }
            return "Suppliers.memoize(" + obj + ")";
        }
    }

    public static class MemoizingSupplier implements Supplier, Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Transient, so a deserialized copy starts uninitialized and calls its delegate again.
         */
        public transient volatile boolean initialized;
        public transient Object value;
        public final Supplier delegate;

        public MemoizingSupplier(Supplier supplier) {
            delegate = Preconditions.j(supplier);
        }

        @Override
        public Object get() {
            if (!initialized) {
                synchronized (this) {
                    if (!initialized) {
                        Object obj = delegate.get();
                        value = obj;
                        // Set after value, so a reader that sees true also sees the cached value.
                        initialized = true;
                        return obj;
                    }
                }
            }
            return NullnessCasts.a(value);
        }

        @Override
        public String toString() {
            Object obj = initialized ? "<supplier that returned " + value + ">" : delegate;
            return "Suppliers.memoize(" + obj + ")";
        }
    }

}
