/*
 * Bank card mask: six groups of four digits separated by spaces, allowing only digits and spaces.
 */
package app.text.mask;

public class BankCardMask extends BaseMaskFormatter {

    @Override
    public String getAllowedChars() {
        return "0123456789 ";
    }

    public BankCardMask(){
        mask = "#### #### #### #### #### ####";
    }
}
