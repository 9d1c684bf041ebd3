/*
 * Contract for input masks: length filters, in-place reformatting from TextWatcher edit positions,
 * the mask pattern and the allowed characters.
 */
package app.text.mask;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

public interface MaskFormatter {
    InputFilter[] getFilters();

    void reformat(EditText editText, TextWatcher editWatcher, int start, int before, int count);

    void setMask(String mask);

    String getAllowedChars();
}
