/*
 * Holds an int point and three Strings: pointNeed, pointPrice and type. Every field has both a
 * getter and a setter. point reads 0 and the Strings null until set.
 */
package com.dravetra.dravetra.core.bean;

public class MyPointBean {
    private int point;
    private String pointNeed;
    private String pointPrice;
    private String type;

    public int getPoint() {
        return point;
    }

    public String getPointNeed() {
        return pointNeed;
    }

    public String getPointPrice() {
        return pointPrice;
    }

    public String getType() {
        return type;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPointNeed(String pointNeed) {
        this.pointNeed = pointNeed;
    }

    public void setPointPrice(String pointPrice) {
        this.pointPrice = pointPrice;
    }

    public void setType(String type) {
        this.type = type;
    }
}
