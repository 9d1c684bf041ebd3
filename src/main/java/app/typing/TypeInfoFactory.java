/*
 * Base for type-id writers: subclasses supply the property name, the inclusion style and
 * prefix/suffix writing. createTypeInfo turns the inclusion style into a TypeIdInfo placement. The
 * two helper methods build that record first, then add an id or a value type.
 */
package app.typing;

import com.fasterxml.jackson.core.f_2;
import com.fasterxml.jackson.core.k_2;

import annotation.TypeInfoOptions;

import mapping.PropertyRef;

import typeid.TypeIdInfo;

import util.InternalChecks;

public abstract class TypeInfoFactory {
	public abstract TypeInfoFactory withConfig(PropertyRef cf);
	public abstract String getPropertyName();
	public abstract TypeInfoOptions.Inclusion getInclusion();
	public abstract TypeIdInfo writeTypePrefix(f_2 g, TypeIdInfo typeInfo);
	public abstract TypeIdInfo writeTypeSuffix(f_2 g, TypeIdInfo typeInfo);
	
    public TypeIdInfo createTypeInfo(Object value, k_2 g) {
        TypeIdInfo ti = new TypeIdInfo(value, g);

        // EXISTING_PROPERTY maps to PAYLOAD_PROPERTY, EXTERNAL_PROPERTY to PARENT_PROPERTY and
        // PROPERTY to METADATA_PROPERTY, each with the property name. Wrapper styles keep their
        // own name and set no property name. A null inclusion throws NullPointerException at the
        // switch.
        switch (getInclusion()) {
        case EXISTING_PROPERTY:
            ti.inclusion = TypeIdInfo.Placement.PAYLOAD_PROPERTY;
            ti.propertyName = getPropertyName();
            break;
        case EXTERNAL_PROPERTY: // nominally external property
            ti.inclusion = TypeIdInfo.Placement.PARENT_PROPERTY;
            ti.propertyName = getPropertyName();
            break;
        case PROPERTY: // nominally internal property
            ti.inclusion = TypeIdInfo.Placement.METADATA_PROPERTY;
            ti.propertyName = getPropertyName();
            break;
        case WRAPPER_ARRAY:
            ti.inclusion = TypeIdInfo.Placement.WRAPPER_ARRAY;
            break;
        case WRAPPER_OBJECT:
            ti.inclusion = TypeIdInfo.Placement.WRAPPER_OBJECT;
            break;

        // 未知的包含方式：不设置包含位置
        default:
            InternalChecks.failInternal();
            break;
        }
        return ti;
    }
    
    /**
     * Placement is fixed first, then the given id is stored on the returned record.
     */
    public TypeIdInfo createTypeInfoWithId(Object value, k_2 g, Object id) {
        TypeIdInfo ti = createTypeInfo(value, g);
        ti.id = id;
		return ti;
	}

    public TypeIdInfo createTypeInfoWithType(Object value, Class type, k_2 g) {
    	TypeIdInfo ti = createTypeInfo(value, g);
        ti.valueType = type;
		return ti;
	}
}
