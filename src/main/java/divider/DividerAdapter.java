package divider;

/**
 * Marks list adapters whose rows are separated by dividers. A list screen builds its divider
 * decoration only for an adapter that implements {@link Divided}.
 */
public interface DividerAdapter {

    /** Implemented by an adapter that wants a divider between its rows. */
    interface Divided {
    }
}
