/*
 * Read-only access to a counted collection: its size and the item at a position.
 */
package adapter;

public interface ItemSource {
    int getCount();

    Object getItem(int position);
}
