package com.dravetra.dravetra.language;

/**
 * 检查语言回调
 */
public interface OnCheckLanguageListener {

    /**
     * 是否存在语言文案
     *
     * @param exist 返回参数
     */
    void onCheckResult(boolean exist);
}
