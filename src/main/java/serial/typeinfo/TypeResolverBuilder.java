package serial.typeinfo;

import g4.A_2;

import java.util.Collection;

import n4.i_2;
import n4.w_2;

/**
 * Builder used to configure and create {@link TypeSerializer} instances.
 */
public interface TypeResolverBuilder
{
    /*
    /**********************************************************
    /* Construction, configuration methods
    /**********************************************************
     */

    /**
     * Configures the kind of type id and the resolver to use.
     */
    public TypeResolverBuilder init(A_2.b_2 idType,
                                    TypeIdResolver idRes);

    /**
     * Sets the default type to use.
     */
    public TypeResolverBuilder defaultImpl(Class defaultImpl);

    /**
     * Sets the property name to use for type identifiers,
     * in cases where the type identifier is included as a property.
     */
    public TypeResolverBuilder typeProperty(String typeIdPropName);

    /**
     * Sets the mechanism used to include type identifiers.
     */
    public TypeResolverBuilder inclusion(A_2.a_2 includeMechanism);

    /**
     * Sets whether the type id property should be visible during
     * deserialization.
     */
    public TypeResolverBuilder typeIdVisibility(boolean isVisible);
    
    /*
    /**********************************************************
    /* Methods for building actual serializers
    /**********************************************************
     */

    /**
     * @param subtypes Collection of subtypes associated with the base type
     *
     * @return Type serializer that was built
     */
    public TypeSerializer buildTypeSerializer(w_2 config,
                                              i_2 baseType, Collection subtypes);
}
