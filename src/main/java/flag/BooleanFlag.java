/*
 * Serializable wrapper around one boolean, with shared TRUE and FALSE instances; DEFAULT refers to
 * FALSE.
 */
package flag;

import java.io.Serializable;

public class BooleanFlag implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final BooleanFlag FALSE = new BooleanFlag(false); // 默认
    public static final BooleanFlag TRUE = new BooleanFlag(true);
    
    public static final BooleanFlag DEFAULT = FALSE;
    
    /**
     * equals is not overridden, so compare this field rather than references.
     */
    public final boolean value;
    
    public BooleanFlag(boolean value) {
        super();
        this.value = value;
    }
}
