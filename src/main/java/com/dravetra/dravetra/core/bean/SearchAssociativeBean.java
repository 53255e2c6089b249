/*
 * Holds one suggested search term and a number saying whether it came from hot terms or related
 * terms. A source that is never set reads 0, the hot-term value.
 */
package com.dravetra.dravetra.core.bean;

/**
 * Describe 关联搜索词对象
 */
public class SearchAssociativeBean {
  /** api_search_hot 关联搜索词的自定义词 **/
  private String associativeWord;
  /** 0-搜索热词，1-关联词 **/
  private int source;

  public String getAssociativeWord() {
    return associativeWord;
  }

  public int getSource() {
    return source;
  }

  public void setAssociativeWord(String associativeWord) {
    this.associativeWord = associativeWord;
  }

  public void setSource(int source) {
    this.source = source;
  }
}
