package serial.typeinfo;

import com.fasterxml.jackson.core.f_2;
import com.fasterxml.jackson.core.k_2;

import g4.A_2;

/**
 * Base class for serializers that write polymorphic type information
 * for values.
 */
public abstract class TypeSerializer
{
    /*
     /**********************************************************
     /* Public API
     /**********************************************************
      */

    /**
     * Returns an instance associated with the given property.
     * 
     * @param property Property that contains values to serialize
     */
    public abstract TypeSerializer forProperty(
            n4.d_2 property);

    /**
     * Returns the mechanism used to include the type id.
     */
    public abstract A_2.a_2 getTypeInclusion();

    /*
     /**********************************************************
     /* Public API, accessors
     /**********************************************************
      */

    /**
     * @return Name of the property used for the type id
     */
    public abstract String getPropertyName();
    
    /*
     /**********************************************************
     /* Public API, serialization
     /**********************************************************
      */

    /**
     * Creates a type id holder for the given value, set up according to
     * {@link #getTypeInclusion()}.
     * 
     * @param value Current POJO that is serialized
     */
    public l4.b_2 createTypeId(Object value,
                                               k_2 g)
    {
        l4.b_2 typeId = new l4.b_2(value, g);
        // The inclusion mechanism decides the holder's shape. Only PROPERTY, EXISTING_PROPERTY and
        // EXTERNAL_PROPERTY also record getPropertyName(); the two wrapper forms leave the name
        // unset.
        switch (getTypeInclusion()) {
        case WRAPPER_OBJECT:
            typeId.e = l4.b_2.a_2.WRAPPER_OBJECT;
            break;
        case PROPERTY:
            typeId.e = l4.b_2.a_2.METADATA_PROPERTY;
            typeId.d = getPropertyName();
            break;
        case EXISTING_PROPERTY:
            typeId.e = l4.b_2.a_2.PAYLOAD_PROPERTY;
            typeId.d = getPropertyName();
            break;
        case EXTERNAL_PROPERTY:
            typeId.e = l4.b_2.a_2.PARENT_PROPERTY;
            typeId.d = getPropertyName();
            break;
        case WRAPPER_ARRAY:
            typeId.e = l4.b_2.a_2.WRAPPER_ARRAY;
            break;
        default:
            // unexpected inclusion mechanism
            m4.k_2.a();
            break;
        }
        return typeId;
    }

    /**
     * Same as {@link #createTypeId}, and also stores the given object
     * in the returned holder.
     */
    public l4.b_2 typeIdWithValue(Object value, k_2 g,
                                                  Object converted)
    {
        // The base holder is built first so the inclusion setup is shared, and only then is the
        // converted object added.
        l4.b_2 typeId = createTypeId(value, g);
        typeId.c = converted;
        return typeId;
    }
    
    /**
     * Same as {@link #createTypeId}, and also stores the given class
     * in the returned holder.
     */
    public l4.b_2 typeIdWithType(Object value, Class javaType,
                                                 k_2 g)
    {
        // The base holder is built first, then the given class is added, so the shape and property
        // name match createTypeId.
        l4.b_2 typeId = createTypeId(value, g);
        typeId.b = javaType;
        return typeId;
    }
    
    /**
     * Called before writing a value that carries type information.
     */
    public abstract l4.b_2 writeTypePrefix(f_2 g,
            l4.b_2 idDef) ;

    /**
     * Called after writing a value that carries type information.
     */
    public abstract l4.b_2 writeTypeSuffix(f_2 g,
            l4.b_2 idDef) ;
}
