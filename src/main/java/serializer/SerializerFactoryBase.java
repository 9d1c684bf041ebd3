package serializer;

import v3.i_2;
import v3.n_2;
import v3.w_2;
import v3.y_2;

/**
 * Abstract factory base class for finding serializers and type serializers.
 */
public abstract class SerializerFactoryBase
{
    /**
     * Takes the serializer found so far and returns the one that is used from then on.
     */
    public abstract n_2 modifySerializer(
            w_2 config, i_2 typeInfo, n_2 ser);

    public abstract D3.e_2 findTypeSerializer(w_2 config,
            i_2 baseType);

    public abstract n_2 findSerializerFor(y_2 prov,
            i_2 ct);
}
