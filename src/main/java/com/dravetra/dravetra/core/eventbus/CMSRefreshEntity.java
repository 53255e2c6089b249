package com.dravetra.dravetra.core.eventbus;

//CMS页面广播模块
public class CMSRefreshEntity {
}
