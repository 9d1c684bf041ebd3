package config

/**
 * 单次加载的选项。
 */
interface LoadOptions
