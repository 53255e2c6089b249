package com.dravetra.dravetra.core.eventbus;

/**
 * 支付成功跳转到结果页，然后首页删除结果页面的事件
 */
public class PayresultSuccessEvent {
}
