/*
 * Four constants; code that chooses an address needs only to test for PROD.
 */
package app.analytics

/**
 * 上报环境：PROD 使用正式采集地址，其余使用测试地址
 */
enum class Environment {
    PROD,
    DEV,
    BETA,
    STAGE
}
