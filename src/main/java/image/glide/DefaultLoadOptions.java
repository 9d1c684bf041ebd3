package image.glide;

import config.LoadOptions;

/**
 * @描述：用于配置默认加载参数
 */
public final class DefaultLoadOptions implements LoadOptions {

}
