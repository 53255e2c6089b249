package com.dravetra.dravetra.core.eventbus;

//申请退款成功
public class RefundSuccessBean {
}
