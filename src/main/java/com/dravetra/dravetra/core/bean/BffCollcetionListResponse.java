/*
 * Holds one page of a collection or search listing. Product entries sit in dataDetail and advert
 * entries in adInfo. The page also carries paging numbers and a total held as strings, titles,
 * button names and a URL, search and category-prediction data, and several int flags. The
 * constructor starts both lists empty, so their getters return a list rather than null on a fresh
 * object; every other member just stores and returns a value. The old/new marker is reached
 * through accessors named NewOld, although its field is oldNew.
 */
package com.dravetra.dravetra.core.bean;

import java.util.ArrayList;

public class BffCollcetionListResponse {

    /**
     * Both list fields are declared as ArrayList rather than List, so their setters accept only
     * ArrayList instances.
     */
    private ArrayList<CollctionAdvertBean> adInfo;
    private String bth1Name;
    private String bth2Name;
    private String bth2Url;
    private int categoryPredictNum;
    private String categoryPredictWord;
    private ArrayList<CollectionSpuBean> dataDetail;
    private String defaultSortId;
    private int flag;
    private String mainTitle;
    private String oldNew;
    /**
     * pageNum, pageSize and total are Strings, so arithmetic such as computing a page count needs
     * parsing first; non-numeric text is stored without error.
     */
    private String pageNum;
    private String pageSize;
    private int recommendFlag;
    private String searchType;
    private String searchWord;
    private int searchWordNum;
    private String subTitle;
    private String total;
    private String url;

    /**
     * Creates the two lists here so that getAdInfo and getDataDetail return empty lists, not null,
     * until a setter replaces them.
     */
    public BffCollcetionListResponse() {
        this.dataDetail = new ArrayList<>();
        this.adInfo = new ArrayList<>();
    }

    /**
     * Returns the list held by this object, not a copy, so callers that add adverts change this
     * response directly.
     */
    public ArrayList<CollctionAdvertBean> getAdInfo() {
        return this.adInfo;
    }

    public String getBth1Name() {
        return this.bth1Name;
    }

    public String getBth2Name() {
        return this.bth2Name;
    }

    public String getBth2Url() {
        return this.bth2Url;
    }

    public int getCategoryPredictNum() {
        return this.categoryPredictNum;
    }

    public String getCategoryPredictWord() {
        return this.categoryPredictWord;
    }

    public ArrayList<CollectionSpuBean> getDataDetail() {
        return this.dataDetail;
    }

    public String getDefaultSortId() {
        return this.defaultSortId;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getMainTitle() {
        return this.mainTitle;
    }

    /**
     * Reads the oldNew field. Under JavaBeans naming this accessor pair exposes a property named
     * newOld, while field-based mapping sees oldNew.
     */
    public String getNewOld() {
        return this.oldNew;
    }

    public String getPageNum() {
        return this.pageNum;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public int getRecommendFlag() {
        return this.recommendFlag;
    }

    public String getSearchType() {
        return this.searchType;
    }

    public String getSearchWord() {
        return this.searchWord;
    }

    public int getSearchWordNum() {
        return this.searchWordNum;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getTotal() {
        return this.total;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Replaces the list built by the constructor; passing null makes getAdInfo return null
     * afterwards.
     */
    public void setAdInfo(ArrayList<CollctionAdvertBean> adInfo) {
        this.adInfo = adInfo;
    }

    public void setBth1Name(String bth1Name) {
        this.bth1Name = bth1Name;
    }

    public void setBth2Name(String bth2Name) {
        this.bth2Name = bth2Name;
    }

    public void setBth2Url(String bth2Url) {
        this.bth2Url = bth2Url;
    }

    public void setCategoryPredictNum(int categoryPredictNum) {
        this.categoryPredictNum = categoryPredictNum;
    }

    public void setCategoryPredictWord(String categoryPredictWord) {
        this.categoryPredictWord = categoryPredictWord;
    }

    public void setDataDetail(ArrayList<CollectionSpuBean> dataDetail) {
        this.dataDetail = dataDetail;
    }

    public void setDefaultSortId(String defaultSortId) {
        this.defaultSortId = defaultSortId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setNewOld(String oldNew) {
        this.oldNew = oldNew;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSearchWordNum(int searchWordNum) {
        this.searchWordNum = searchWordNum;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
