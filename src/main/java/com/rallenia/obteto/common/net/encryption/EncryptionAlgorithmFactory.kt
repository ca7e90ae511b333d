/*
 * Maps an algorithm name to a new, initialized IEncryptionAlgorithm; names match case-sensitively,
 * so "V1" yields null.
 */
package com.rallenia.obteto.common.net.encryption

object EncryptionAlgorithmFactory {

    const val ALGORITHM_V1 = "v1"
    const val ALGORITHM_V2 = "v2"

    /**
     * 获取加密算法
     * @param algorithm : 算法名称
     * @param useDebugKey : 是否使用使用测试环境的密钥
     */
    fun getAlgorithm(algorithm: String, useDebugKey: Boolean): IEncryptionAlgorithm? {
        return when {
            algorithm == ALGORITHM_V1 -> AlgorithmV1()
            algorithm == ALGORITHM_V2 -> AlgorithmV2()
            else -> null
        }?.apply {
            // init runs before the instance is returned.
            init(useDebugKey)
        }
    }
}
