/*
 * Pairs one MessageListBean.ListBean reference with a time string. Both are null until set, and
 * the getter returns the same ListBean instance that was stored, not a copy.
 */
package com.dravetra.dravetra.core.bean;

public class MessageListShowBean {

    private MessageListBean.ListBean listBean;
    private String time;

    public MessageListBean.ListBean getListBean() {
        return listBean;
    }

    public String getTime() {
        return time;
    }

    public void setListBean(MessageListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
