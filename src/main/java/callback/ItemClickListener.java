package callback;

import android.view.View;

/**
 * A tap on a list item: the item's view and the position it was bound at.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);
}
