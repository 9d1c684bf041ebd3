package serial.typeinfo;

import java.util.Collection;

import n4.i_2;

import p4.h_2;

/**
 * Collects the subtypes known for a base type.
 */
public abstract class SubtypeCollector
{

    // // // API

    public abstract Collection collectAndResolveSubtypesByClass(
            h_2 config,
            u4.b_2 baseType);

    /**
     * Unlike the by-class variant, this one also receives the property being resolved.
     */
    public abstract Collection collectAndResolveSubtypesByTypeId(
            h_2 config,
            u4.h_2 property,
            i_2 baseType);

}
