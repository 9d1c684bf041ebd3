/*
 * Pairs a Class with an optional name, storing an empty name as null so hasName reports false for
 * it. Equality and hashing look only at the class, so two instances differing only in name compare
 * equal.
 */
package app.typing;

import java.io.Serializable;

/**
 * 带有名称的类型
 */
public final class NamedType
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * 类型
     */
    public final Class type;

    /**
     * 类型的名称
     */
    public String name;
    
    /**
     * Hash of the class name, computed once in the constructor. A null type throws
     * NullPointerException there.
     */
    public final int typeHash;

    public NamedType(Class type, String name) {
        this.type = type;
        this.typeHash = type.getName().hashCode();
		setName(name);
    }

    public String getName() { return name; }
    public Class getType() { return type; }
    public boolean hasName() { return (name != null); }
    public void setName(String name) {
        this.name = (name == null || name.length() == 0) ? null : name;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass()==NamedType.class) {
            return (type == ((NamedType) o).type);  // object identity, not semantic
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, because equal instances share one Class and therefore the same
        // name hash.
        return typeHash;
    }
    
    @Override
    public String toString() {
    	return new StringBuilder()
    		.append("[NamedType, class ").append(type.getName())
    		.append(", name: ").append(name==null ? "null" : "'"+name+"'")
    		.append("]")
    		.toString();
    }
}
