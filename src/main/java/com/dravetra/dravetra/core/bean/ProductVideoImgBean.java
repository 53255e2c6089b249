/*
 * Holds one media entry as an int type, an image URL, a video path, a videoBitmap string, an int
 * voice and a player reference, and can be sent through an Android Parcel. The Parcel constructor
 * reads exactly the five values that writeToParcel writes, in the same order: type, imgUrl,
 * videoPath, videoBitmap, voice.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravetra.dravetra.core.widget.ProductDetailGSYVideoPlayer;

/**
 * @Desc 商品详情展示视频、图片
 */

public class ProductVideoImgBean implements Parcelable {

    private int type;
    private String imgUrl;
    private String videoPath;
    private String videoBitmap;
    /**
     * Not written to or read from the Parcel, so an instance rebuilt through CREATOR has null here
     * until setVideoPlayer is called again.
     */
    private ProductDetailGSYVideoPlayer videoPlayer;
    private int voice;

    /**
     * Reads must match writeToParcel field for field; adding, removing or reordering a value on
     * only one side makes every later field receive the wrong value.
     */
    protected ProductVideoImgBean(Parcel in) {
        type = in.readInt();
        imgUrl = in.readString();
        videoPath = in.readString();
        videoBitmap = in.readString();
        voice = in.readInt();
    }

    public static final Creator<ProductVideoImgBean> CREATOR = new Creator<ProductVideoImgBean>() {
        @Override
        public ProductVideoImgBean createFromParcel(Parcel in) {
            return new ProductVideoImgBean(in);
        }

        @Override
        public ProductVideoImgBean[] newArray(int size) {
            return new ProductVideoImgBean[size];
        }
    };

    /**
     * Leaves type and voice at 0 and every reference field null until the setters run.
     */
    public ProductVideoImgBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public String getVideoBitmap() {
        return videoBitmap;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public ProductDetailGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public int getVoice() {
        return voice;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoBitmap(String videoBitmap) {
        this.videoBitmap = videoBitmap;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoPlayer(ProductDetailGSYVideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    public void setVoice(int voice) {
        this.voice = voice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.imgUrl);
        parcel.writeString(this.videoPath);
        parcel.writeString(this.videoBitmap);
        parcel.writeInt(this.voice);
    }
}
