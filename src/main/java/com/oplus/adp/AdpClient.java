/*
 * Public entry point that implements the game performance interface by passing every call
 * unchanged to the GameAdpManager singleton and returning its result. It keeps no state of its
 * own. The private constructor means the one instance can only come from the nested holder. A
 * request travels from here to GameAdpManager, then to GameAdpManagerImpl, which sends it to the
 * system service over Binder.
 */
package com.oplus.adp;

import com.oplus.adp.adapter.IGameAdpManager;
import com.oplus.adp.inner.GameAdpManager;

public class AdpClient implements IGameAdpManager {

    private AdpClient() {
    }

    /**
     * Holder idiom: sInstance is created the first time AdpClientHolder is used, and JVM class
     * initialisation makes that happen exactly once, even when several threads arrive together.
     */
    public static final class AdpClientHolder {
        static final AdpClient sInstance = new AdpClient();

        private AdpClientHolder() {
        }
    }

    /**
     * 通知服务结束
     */
    @Override
    public boolean finalize(String str) {
        // Because it takes a String, this overloads Object.finalize() rather than overriding it,
        // so the garbage collector never calls it.
        return GameAdpManager.getInstance().finalize(str);
    }

    /**
     * 查询CPU等级上限
     */
    @Override
    public int getCPULevelMax() {
        return GameAdpManager.getInstance().getCPULevelMax();
    }

    /**
     * 查询cpu簇信息
     */
    @Override
    public int getClusterInfo() {
        return GameAdpManager.getInstance().getClusterInfo();
    }

    /**
     * 获取当前刷新率
     * @return 刷新率值
     */
    @Override
    public int getCurrentRefreshRate() {
        return GameAdpManager.getInstance().getCurrentRefreshRate();
    }

    /**
     * 查询GPU等级上限
     */
    @Override
    public int getGPULevelMax() {
        return GameAdpManager.getInstance().getGPULevelMax();
    }

    /**
     * 获取GPU帧时间
     */
    @Override
    public double getGpuFrameTime() {
        return GameAdpManager.getInstance().getGpuFrameTime();
    }

    /**
     * 获取高精度温度级别
     */
    @Override
    public double getHighPrecisionSkinTempLevel() {
        return GameAdpManager.getInstance().getHighPrecisionSkinTempLevel();
    }

    /**
     * 获取支持的刷新率
     * @return 刷新率数组
     */
    @Override
    public int[] getSupportedRefreshRates() {
        return GameAdpManager.getInstance().getSupportedRefreshRates();
    }

    /**
     * 获取Sdk版本信息
     */
    @Override
    public String getVersion() {
        // The version comes from a field in GameAdpManager, so this query never reaches the
        // service.
        return GameAdpManager.getInstance().getVersion();
    }

    /**
     * 初始化
     */
    @Override
    public boolean initialize(String str) {
        return GameAdpManager.getInstance().initialize(str);
    }

    /**
     * 查询服务是否可用
     */
    @Override
    public boolean isAvailable() {
        return GameAdpManager.getInstance().isAvailable();
    }

    /**
     * 判断GameSDK是否支持可变刷新率
     */
    @Override
    public boolean isGameSDKVariableRefreshRateSupported() {
        return GameAdpManager.getInstance().isGameSDKVariableRefreshRateSupported();
    }

    /**
     * 设置cpu频率boost档位
     */
    @Override
    public boolean setCpuBoostMode(int str) {
        return GameAdpManager.getInstance().setCpuBoostMode(str);
    }

    /**
     * 设置cpu等级与gpu等级
     */
    @Override
    public boolean setFreqLevels(int str, int str1) {
        return GameAdpManager.getInstance().setFreqLevels(str, str1);
    }

    /**
     * 设置gpu频率boost档位
     */
    @Override
    public boolean setGpuBoostMode(int str) {
        return GameAdpManager.getInstance().setGpuBoostMode(str);
    }

    /**
     * 设置监听
     */
    @Override
    public boolean setListener(IAdpStateListener str) {
        // A null listener is passed on as is; GameAdpManager then sends the service a null binder.
        return GameAdpManager.getInstance().setListener(str);
    }

    /**
     * 设置页面刷新率
     */
    @Override
    public boolean setRefreshRate() {
        return GameAdpManager.getInstance().setRefreshRate();
    }
}
