package app.text.mask;

public abstract class MaskFormatterFactory {
    public static final int MASK_PHONE_NUM = 1;
    public static final int MASK_BANK_CARD = 2;
    public static final int MASK_ID = 3;

    public static MaskFormatter create(int tempMask) {
        MaskFormatter maskFormatter;
        if (tempMask == MASK_PHONE_NUM) {
            maskFormatter = new PhoneMask();
        } else if (tempMask == MASK_ID) {
            maskFormatter = new IdCardMask();
        } else if (tempMask == MASK_BANK_CARD) {
            maskFormatter = new BankCardMask();
        } else {
            // Any other value, including 0, gets a NoMask with no pattern.
            maskFormatter = new NoMask();
        }
        return maskFormatter;
    }
}
