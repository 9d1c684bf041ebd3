package serial.typeinfo;

import n4.i_2;

/**
 * Resolves type identifiers for values.
 */
public interface TypeIdResolver
{

    /**
     * Called before the resolver is used, with the base type it handles.
     *
     * @param baseType Base type used for polymorphic handling
     */
    public void init(i_2 baseType);

    /**
     * Returns the type identifier for the given value.
     *
     * @param value Object for which type id is to be created
     *
     * @return Type identifier for the given value
     */
    public String idFromValue(Object value);

    /**
     * Returns the type identifier for the given value, with a separately
     * passed type.
     *
     * @param value Object for which type id is to be created
     * @param suggestedType Type that may be used to create the id
     *
     * @return Type identifier for the given value
     */
    public String idFromValueAndType(Object value, Class suggestedType);
}
