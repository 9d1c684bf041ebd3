/*
 * Abstract serializable subclass of C3.u_2 whose constructors pass ctxt.n() or a source instance
 * to the superclass.
 */
package serializer;

public abstract class SerializerBase extends C3.u_2
    implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public SerializerBase(C3.r_2 ctxt) {
      super(ctxt.n());
  }

  public SerializerBase(SerializerBase src) {
      super(src);
  }
}
