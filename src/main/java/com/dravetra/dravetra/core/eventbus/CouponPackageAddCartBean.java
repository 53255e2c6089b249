package com.dravetra.dravetra.core.eventbus;

/**
 * 折扣包下Event
 * 用于附加来源的场景:
 * <p>
 * 1. 跳转首页时
 * 2. 跳转详情页时
 * 3. 打开折扣券弹窗
 * 4. 关闭活动弹窗
 * 5. 关闭优惠券弹窗
 * 6. 结账时
 * 7. 订单列表页时
 */
public class CouponPackageAddCartBean {

    /**
     * itemType should be one of the codes 1 to 5 listed on the field below. The constructor does
     * not check the range, and the skc code is stored as passed.
     */
    public CouponPackageAddCartBean(String skcCode, int itemType) {
        this.skcCode = skcCode;
        this.itemType = itemType;
    }

    /**
     * 锁码的skc
     */
    private String skcCode;

    /**
     * 加购类型
     * 1表示product item加购
     * 2表示find item并且自动加购
     * <p>
     * 3表示product item find加购
     * 4表示折扣券弹框中的加购
     * 5表示结账页面中优惠券推荐商品加购
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getSkcCode() {
        return skcCode;
    }

    public void setSkcCode(String skcCode) {
        this.skcCode = skcCode;
    }
}
