/*
 * Abstract property writer whose value comes from the subclass's getAccessorValue and is written
 * through the fields and helpers inherited from c_2. The constructor turns the optional p_2.b_2
 * inclusion setting into a suppressable flag and a suppression marker using the two static
 * helpers. Method t handles null and suppressed values by calling m, gen.s0() or w. Method u
 * returns without writing in those cases, and calls gen.q0(c) only just before a value it will
 * write.
 */
package serializer;

import C3.b_2;
import C3.r_2;

import D3.e_2;

import G3.c_2;

import H3.k_2;

import K3.a_2;

import com.fasterxml.jackson.core.f_2;

import o3.p_2;

import v3.i_2;
import v3.n_2;
import v3.y_2;

import x3.h_2;

/**
 * Base class for property writers whose value is obtained through
 * {@link #getAccessorValue} rather than directly from a field or getter.
 */
public abstract class PropertyWriterBase2
	extends c_2
    implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;
    
    public PropertyWriterBase2(r_2 contextual, a_2 declType,
            i_2 propTypeSerializer,
            n_2 ser, e_2 typeSer, i_2 cType,
            p_2.b_2 suppValue, Class[] views)
    {
        // The name argument is taken from contextual.q(), and suppValue feeds both helper results.
        super(contextual, contextual.q(),
                declType, propTypeSerializer, ser, typeSer, cType,
                isSuppressableValue(suppValue),
                getSuppressionMarker(suppValue),
                views);
    }

    /*
    /**********************************************************
    /* Helper methods
    /**********************************************************
     */

    public static boolean isSuppressableValue(p_2.b_2 suppValue) {
        // A null setting means not suppressable. Example: NON_NULL yields true, while ALWAYS and
        // USE_DEFAULTS yield false.
        if (suppValue != null) {
            p_2.a_2 incl = suppValue.h();
            return ((incl != p_2.a_2.ALWAYS)
                    && (incl != p_2.a_2.USE_DEFAULTS));
        }
        return false;
    }

    public static Object getSuppressionMarker(p_2.b_2 suppValue) {
        if (suppValue != null) {
            p_2.a_2 incl = suppValue.h();
            // ALWAYS, NON_NULL and USE_DEFAULTS give a null marker, so NON_NULL is suppressable
            // with no marker. Any other inclusion returns the inherited field t.
            if ((incl == p_2.a_2.ALWAYS)
                    || (incl == p_2.a_2.NON_NULL)
                    || (incl == p_2.a_2.USE_DEFAULTS)) {
                return null;
            }
            return t;
        }
        // A null setting yields Boolean.FALSE rather than null.
        return Boolean.FALSE;
    }

    public abstract PropertyWriterBase2 withSerializer(h_2 prov, b_2 member,
            r_2 config, i_2 typeSer);

 
    /*
     *********************************************************
     * Serialization method
     *********************************************************
     */

    @Override
    public void t(Object bean, f_2 gen,
            y_2 prov)
    {
        // A null value is written by m when it is set, otherwise by gen.s0().
        Object value = getAccessorValue(bean, gen, prov);
        if (value == null) { // nulls need specialized handling
            if (m != null) {
                m.f(null, gen, prov);
            } else {
                gen.s0();
            }
            return;
        }
        // The serializer is field l if set; otherwise h looks up the runtime class in map o, and
        // e(map, cls, prov) is the last resort.
        n_2 ser = this.l;
        if (ser == null) {
            Class cls = value.getClass();
            k_2 map = this.o;
            ser = map.h(cls);
            if (ser == null) {
                ser = e(map, cls, prov);
            }
        }
        // When q is the same object as t, ser.d(prov, value) decides. Otherwise a value equal to q
        // goes to w instead of being written.
        if (q != null) {
            if (t == q) {
                if (ser.d(prov, value)) {
                    w(bean, gen, prov);
                    return;
                }
            } else if (q.equals(value)) {
            	w(bean, gen, prov);
                return;
            }
        }
        // f is consulted only when the value is the bean itself; a true result means the value has
        // already been handled.
        if (value == bean) {
            if (f(bean, gen, prov, ser)) {
                return;
            }
        }
        // ser.g receives n when n is set; otherwise ser.f writes the value.
        if (n == null) {
            ser.f(value, gen, prov);
        } else {
            ser.g(value, gen, prov, n);
        }
    }

    @Override
    public void u(Object bean, f_2 gen, y_2 prov)
    {
        Object value = getAccessorValue(bean, gen, prov);
        if (value == null) {
            // Unlike t, a null value with no m leads to no gen call at all, not even gen.q0(c).
            if (m != null) {
                gen.q0(c);
                m.f(null, gen, prov);
            }
            return;
        }
        n_2 ser = this.l;
        if (ser == null) {
            Class cls = value.getClass();
            k_2 map = this.o;
            ser = map.h(cls);
            if (ser == null) {
                ser = e(map, cls, prov);
            }
        }
        // These are the same q and t checks as in t, but a matching value is skipped entirely
        // instead of being passed to w.
        if (q != null) {
            if (t == q) {
                if (ser.d(prov, value)) {
                    return;
                }
            } else if (q.equals(value)) {
                return;
            }
        }
        // gen.q0(c) runs only once the value is certain to be written, so a skipped value causes
        // no gen calls from this method.
        if (value != bean || !f(bean, gen, prov, ser)) {
            gen.q0(c);
            if (n == null) {
                ser.f(value, gen, prov);
            } else {
                ser.g(value, gen, prov, n);
            }
        }
    }

    // Returns the value of this property for the given bean
    public abstract Object getAccessorValue(Object bean, f_2 gen, y_2 prov);
}
