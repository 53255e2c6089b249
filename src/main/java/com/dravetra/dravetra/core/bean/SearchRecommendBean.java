/*
 * Carries recommended products as SearchTopPickBean items plus the total page count. skcs stays
 * null, not empty, until it is set.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class SearchRecommendBean {
  /** 搜索商品集合信息 **/
  private List<SearchTopPickBean> skcs;
  /** 总页数 **/
  private int totalPage;

  public List<SearchTopPickBean> getSkcs() {
    return skcs;
  }

  public int getTotalPage() {
    return totalPage;
  }

  public void setSkcs(List<SearchTopPickBean> skcs) {
    this.skcs = skcs;
  }

  public void setTotalPage(int totalPage) {
    this.totalPage = totalPage;
  }
}
