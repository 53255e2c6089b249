/*
 * Holds a check-in result: a check_in flag, the total points as a long, a point price kept as
 * text, and two URL strings.
 */
package com.dravetra.dravetra.core.bean;

public class CheckInBean {

    private boolean check_in;
    private long total_points;
    private String point_price;
    /**
     * page_url and points_url have getters only, so without reflection-based mapping they stay
     * null.
     */
    private String page_url;
    private String points_url;

    public String getPoints_url() {
        return points_url;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getPoint_price() {
        return point_price;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public long getTotal_points() {
        return total_points;
    }

    public void setTotal_points(long total_points) {
        this.total_points = total_points;
    }

    public boolean isCheck_in() {
        return check_in;
    }

    public void setCheck_in(boolean check_in) {
        this.check_in = check_in;
    }
}
