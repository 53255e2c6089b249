/*
 * Pairs one entry's material id and product data with the VideoListVideoPlayer instance that shows
 * it, plus a pause flag, an int status and five report flags. Nothing here changes state by
 * itself, and each flag and the status change only through their setters.
 */
package com.dravetra.dravetra.core.bean;

import com.dravetra.dravetra.core.widget.VideoListVideoPlayer;

public class VideoBean {

    private MaterialIdBean materialIdBean;

    /**
     * Holds a reference to the player widget, so the widget stays reachable for as long as this
     * bean does.
     */
    private VideoListVideoPlayer videoPlayer;

    private boolean isReport;
    private boolean pause;

    /**
     * These four flags and isReport are independent booleans that are all false at start; the bean
     * enforces no order among them, so any one may be set without the others.
     */
    private boolean isReport10;
    private boolean isReport25;
    private boolean isReport50;
    private boolean isReport75;

    private VideoProductBean productBean;

    private int status;

    public MaterialIdBean getMaterialIdBean() {
        return materialIdBean;
    }

    public VideoProductBean getProductBean() {
        return productBean;
    }

    public int getStatus() {
        return status;
    }

    public VideoListVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public boolean isPause() {
        return pause;
    }

    public boolean isReport() {
        return isReport;
    }

    public boolean isReport10() {
        return isReport10;
    }

    public boolean isReport25() {
        return isReport25;
    }

    public boolean isReport50() {
        return isReport50;
    }

    public boolean isReport75() {
        return isReport75;
    }

    public void setMaterialIdBean(MaterialIdBean materialIdBean) {
        this.materialIdBean = materialIdBean;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setProductBean(VideoProductBean productBean) {
        this.productBean = productBean;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public void setReport10(boolean report10) {
        isReport10 = report10;
    }

    public void setReport25(boolean report25) {
        isReport25 = report25;
    }

    public void setReport50(boolean report50) {
        isReport50 = report50;
    }

    public void setReport75(boolean report75) {
        isReport75 = report75;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVideoPlayer(VideoListVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
