/*
 * Holds three coupon lists split by state, each of CouponBean entries and each null until set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class CouponInfoV2Bean {
    //未使用
    List<CouponBean> unusedList;
    //已使用
    List<CouponBean> usedList;
    //已过期
    List<CouponBean> expiredList;

    public List<CouponBean> getExpiredList() {
        return expiredList;
    }

    public List<CouponBean> getUnusedList() {
        return unusedList;
    }

    public List<CouponBean> getUsedList() {
        return usedList;
    }

    public void setExpiredList(List<CouponBean> expiredList) {
        this.expiredList = expiredList;
    }

    public void setUnusedList(List<CouponBean> unusedList) {
        this.unusedList = unusedList;
    }

    public void setUsedList(List<CouponBean> usedList) {
        this.usedList = usedList;
    }

}
