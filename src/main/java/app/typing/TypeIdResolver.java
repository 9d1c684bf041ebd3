package app.typing;

import mapping.TypeSerializerHolder;

/**
 * Maps instances to type id strings. The second form lets the caller supply the type to use.
 */
public interface TypeIdResolver {
	void configure(TypeSerializerHolder holder);
	/**
	 * 根据实例对象 寻找 类型id(由实例获得id) 
	 * @param instance 对象实例
	 * @return 类型id
	 */
	String idFromValue(Object instance);
	/**
	 * 根据实例对象 寻找 类型id(由实例获得id)
	 * @param instance 对象实例
	 * @param suggestedType 实例类型
	 * @return 类型id
	 */
	String idFromValueAndType(Object instance, Class suggestedType);
}
