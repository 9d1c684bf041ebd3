package app.typing;

import java.util.Collection;

import annotation.TypeInfoOptions;

import mapping.SerializerConfig;
import mapping.TypeSerializerHolder;

/**
 * 类型构建/解析/扩展接口
 */
public interface TypeResolverBuilder {
	/**
	 * 是否使类型id可见
	 * @param it 是否可见
	 * @return 类型构建器
	 */
	TypeResolverBuilder withTypeIdVisible(boolean it);
	/**
	 * 标识类型id的属性名称
	 * @param typePropertyName 属性名称
	 * @return 类型构建器
	 */
	TypeResolverBuilder withTypeProperty(String typePropertyName);
	/**
	 * 默认的类型实现
	 * @param it 实现类型
	 * @return 类型构建器
	 */
	TypeResolverBuilder withDefaultImpl(Class it);
	/**
	 * 设置类型在数据中的包含位置
	 * @param it 包含位置
	 * @return 类型构建器
	 */
	TypeResolverBuilder withTypeInclusion(TypeInfoOptions.Inclusion it);
	/**
	 * 设置类型id解析器
	 * @param id id类型
	 * @param res 解析器
	 * @return 类型构建器
	 */
	TypeResolverBuilder withIdResolver(TypeInfoOptions.IdKind id, TypeIdResolver res);
	/**
	 * 构建类型序列化
	 * @return 类型信息工厂
	 */
	TypeInfoFactory buildTypeSerializer(SerializerConfig cf, TypeSerializerHolder mainType, Collection subtypes);
}
