/*
 * Holds a name and a rank number; rankNum is a primitive int, so it reads 0 until set.
 */
package com.dravetra.dravetra.core.bean;

public class PdpFirstBean {
    private String name;
    private int rankNum;

    public String getName() {
        return name;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }
}
