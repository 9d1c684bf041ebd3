/*
 * ID mask: groups of 6, 4, 4 and 4 separated by spaces, allowing digits, spaces and x or X.
 */
package app.text.mask;

public class IdCardMask extends BaseMaskFormatter {


    @Override
    public String getAllowedChars() {
        return "0123456789 xX";
    }

    public IdCardMask(){
        mask = "###### #### #### ####";
    }
}
