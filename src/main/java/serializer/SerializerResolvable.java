package serializer;

import v3.y_2;

/**
 * Implemented by serializers that need the provider once they have been
 * registered with a {@link SerializerRegistry}.
 */
public interface SerializerResolvable
{
    /**
     * Called by the registry right after the serializer has been stored.
     *
     * @param provider Context (provider) for serialization
     */
    void resolve(y_2 provider);
}
