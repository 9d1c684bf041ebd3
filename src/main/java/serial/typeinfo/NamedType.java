/*
 * Pairs a class with an optional name, where an empty name is stored as null. Equality and hash
 * code look only at the class, so two instances for one class with different names are equal, and
 * a hash set keeps just one of them.
 */
package serial.typeinfo;

import java.io.Serializable;

/**
 * Holds a subtype class together with an optional name for it.
 */
public final class NamedType implements Serializable
{
    private static final long serialVersionUID = 1L;

    public String name;

    public final Class _type;

    /**
     * Cached from the class name's string hash, which agrees with equals because one Class object
     * has one name.
     */
    public final int _typeHash;

    public NamedType(Class type, String name) {
        _type = type;
        // A null type makes this throw NullPointerException, so no instance is built with a null
        // _type.
        _typeHash = type.getName().hashCode();
        setName(name);
    }

    /*
    /**********************************************************
    /* Accessors
    /**********************************************************
     */

    public String getName() { return name; }

    public Class getType() { return _type; }

    public boolean hasName() { return name != null; }

    /*
    /**********************************************************
    /* Mutators
    /**********************************************************
     */

    public void setName(String name)
    {
        // Both null and "" end as null, so setName("") makes hasName() return false; assigning the
        // public field directly skips this step.
        if(name == null || name.length() == 0) {
            this.name = null;
        }else {
            this.name = name;
        }
    }

    /*
    /**********************************************************
    /* Methods overridden from Object
    /**********************************************************
     */

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != NamedType.class) return false;
        // name doesn't matter for equality; only the type does
        NamedType other = (NamedType) o;
        // Reference comparison: both must hold the very same Class object.
        return _type == other._type;
    }

    @Override public int hashCode() { return _typeHash; }

    @Override
    public String toString() {
        return "[NamedType, class "+_type.getName()+", name: "+(name == null ? "null" : "'"+name+"'")+"]";
    }
}
