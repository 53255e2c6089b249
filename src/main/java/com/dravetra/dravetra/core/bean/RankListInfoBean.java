/*
 * Models a set of ranked lists: one bakImageM string for the whole set and a list of
 * RankListDTOListBean summaries, each with its own bakImageM, id, name and type name.
 */
package com.dravetra.dravetra.core.bean;

import java.util.List;

public class RankListInfoBean {

    private String bakImageM;
    /**
     * May be null when unset; returned as stored.
     */
    private List<RankListDTOListBean> rankListDTOList;

    public String getBakImageM() {
        return bakImageM;
    }

    public List<RankListDTOListBean> getRankListDTOList() {
        return rankListDTOList;
    }

    public void setBakImageM(String bakImageM) {
        this.bakImageM = bakImageM;
    }

    public void setRankListDTOList(List<RankListDTOListBean> rankListDTOList) {
        this.rankListDTOList = rankListDTOList;
    }

    /**
     * Summary of one ranked list; its rankListId is a String, and the entry's own bakImageM is
     * independent of the outer one, with no fallback between them.
     */
    public static class RankListDTOListBean {
        private String bakImageM;
        private String rankListId;
        private String rankListName;
        private String rankListTypeName;

        public String getBakImageM() {
            return bakImageM;
        }

        public String getRankListId() {
            return rankListId;
        }

        public String getRankListName() {
            return rankListName;
        }

        public String getRankListTypeName() {
            return rankListTypeName;
        }

        public void setBakImageM(String bakImageM) {
            this.bakImageM = bakImageM;
        }

        public void setRankListId(String rankListId) {
            this.rankListId = rankListId;
        }

        public void setRankListName(String rankListName) {
            this.rankListName = rankListName;
        }

        public void setRankListTypeName(String rankListTypeName) {
            this.rankListTypeName = rankListTypeName;
        }
    }
}
