/*
 * Abstract contract for gathering subtype collections, either for a class or for a member plus
 * holder, under given MapperSettings.
 */
package app.typing;

import java.util.Collection;

import config.MapperSettings;

import mapping.TypeSerializerHolder;

import members.ClassInfo;
import members.MemberInfo;

/**
 * 子类类型收集器
 */
public abstract class SubtypeCollector {
	public abstract Collection collectSubtypes(MapperSettings config, ClassInfo mainType);
	public abstract Collection collectSubtypesWithProperty(MapperSettings config, MemberInfo mainType, TypeSerializerHolder holder);
}
