package com.dravetra.dravetra.core.bean;

public class PaypalInfoBean {
}
