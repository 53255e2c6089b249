/*
 * Holds one related search term with its source number, using the same two fields as
 * SearchAssociativeBean. An unset source reads 0, the hot-term value.
 */
package com.dravetra.dravetra.core.bean;

/**
 * 搜索关联词对象
 */
public class SearchRelationBean {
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
