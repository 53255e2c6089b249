package com.dravetra.dravetra.core.eventbus;

//检查快速登录Facebook和Google账号是否是react登录的
public class AccountReactCheckEvent {


}
