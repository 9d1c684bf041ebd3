/*
 * Shared formatting for masked EditText input, where a mask string of # slots and spaces decides
 * where spaces go. getFilters limits input to the mask length. reformat takes a TextWatcher's
 * start, before and count, strips every space, re-inserts spaces at the mask's separator slots,
 * and places the cursor, detaching the watcher while it edits. Subclasses set mask and the allowed
 * characters.
 */
package app.text.mask;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class BaseMaskFormatter implements MaskFormatter {
    public String mask;
    /**
     * Upper bound used when the cursor is placed at the end of the text.
     */
    public final int maxLength = 50;
    public int[] groupSizes = new int[]{3, 4, 4};
    /**
     * Filled from groupSizes at construction; with {3,4,4} it becomes {4, 9}.
     */
    public int[] positions;

    public BaseMaskFormatter() {
        positions = computePositions();
    }

    @Override
    public InputFilter[] getFilters() {
        if (TextUtils.isEmpty(mask)) {
            // With no mask there is no length filter, so NoMask input is not length-limited here.
            return null;
        }
        return new InputFilter[]{new InputFilter.LengthFilter(mask.length())};
    }

    @Override
    public void reformat(EditText editText, TextWatcher editWatcher, int start,  int before, int count) {
        Editable editable = editText.getText();
        if (editable == null) {
            return;
        }
        // supportInsert means the edit ended before the text end. insertAtEnd means the end
        // position is a separator slot. Pasting more than one character also triggers
        // reformatting.
        boolean supportInsert = start + count < editable.length();
        boolean insertAtEnd = !supportInsert && isSeparatorAt(editable.length());
        if (supportInsert || insertAtEnd || count> 1) {
            // strip all spaces and re-insert them where the mask has separators
            String source = editable.toString();
            source = source.replace(" ", "");
            StringBuilder result = new StringBuilder();
            int spaceAdd = 0;
            for (int i = 0; i < source.length(); i++) {
                result.append(source.substring(i, i + 1));
                // Tests the 1-based slot after the current result. For phone input 13812345678,
                // spaces follow the 3rd and 7th digits, giving 138 1234 5678.
                if (isSeparatorAt(i + 2+spaceAdd)) {
                    result.append(" ");
                    spaceAdd++;
                }
            }
            // Detached so the replace below does not re-enter the watcher; it is re-attached after
            // the cursor is set.
            editText.removeTextChangedListener(editWatcher);
            editable.replace(0, editable.length(), result);
            if(supportInsert&&count<=1){
                if(count==0){
                    // Deletion: the cursor steps back one if it lands on a separator slot,
                    // otherwise it is clamped to 0..length.
                    int nextEditTextIndex = start-before+1;
                    if(isSeparatorAt(nextEditTextIndex)){
                        nextEditTextIndex=nextEditTextIndex-1>0?nextEditTextIndex-1:0;
                    }else{
                        nextEditTextIndex=nextEditTextIndex>editable.length()?editable.length():Math.max(nextEditTextIndex,0);
                    }
                    editText.setSelection(nextEditTextIndex);
                }else{
                    // Single insert, e.g. phone mask with start 3 and count 1: slot 4 is a
                    // separator, so the cursor goes to 5, past the space.
                    if(isSeparatorAt(start-before+count)){
                        int nextEditTextIndex = start-before+count+1;
                        editText.setSelection(nextEditTextIndex>=editable.length()?editable.length():nextEditTextIndex);
                    }else{
                        editText.setSelection(Math.max(start-before+count,0));
                    }
                }
            }else{
                editText.setSelection(editable.length()<=maxLength?editable.length():maxLength);
            }
            editText.addTextChangedListener(editWatcher);
        }


    }

    @Override
    public void setMask(String mask) {
        this.mask = mask;
    }

    public boolean isSeparatorAt(int index) {
        // The index is 1-based: slot i checks mask char i-1, and only 0 < i < mask length can be
        // true.
        return !TextUtils.isEmpty(mask) && index < mask.length() && index > 0 && isSpaceAt(index);
    }

    public final boolean isSpaceAt(int index) {
        return mask.charAt(index - 1) == ' ';
    }

    /**
     * Needs at least two group sizes. With {3,4,4}: result[0]=4, result[1]=4+4+1=9.
     */
    public int[] computePositions() {
        int[] result = new int[groupSizes.length - 1];
        result[0] = groupSizes[0] + 1;
        for (int i = 1; i < result.length; i++) {
            result[i] = result[i - 1] + groupSizes[i + 1] + 1;
        }
        return result;
    }


}
