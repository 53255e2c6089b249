/*
 * Holds a message and a list of tracking details, each with a date, a status description, a
 * checkpoint status and a details text. Only the nested TrackDetailsBean is Parcelable, so single
 * entries can go into a Parcel or Bundle while the outer bean cannot.
 */
package com.dravetra.dravetra.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderTrackBean {

    private String msg;
    private List<TrackDetailsBean> track_details;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<TrackDetailsBean> getTrack_details() {
        return track_details;
    }

    public void setTrack_details(List<TrackDetailsBean> track_details) {
        this.track_details = track_details;
    }

    /**
     * Declares only the protected Parcel constructor, so Java gives it no default constructor.
     * Outside its package and subclasses, an instance comes from CREATOR.
     */
    public static class TrackDetailsBean implements Parcelable {

        private String date;
        private String statusDescription;
        private String checkpointStatus;
        private String details;

        /**
         * The read order differs from the field declarations: details is read before
         * checkpointStatus, matching writeToParcel. Both places must change together, or the two
         * strings swap.
         */
        protected TrackDetailsBean(Parcel in) {
            date = in.readString();
            statusDescription = in.readString();
            details = in.readString();
            checkpointStatus = in.readString();
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public void setStatusDescription(String statusDescription) {
            this.statusDescription = statusDescription;
        }

        public String getCheckpointStatus() {
            return checkpointStatus;
        }

        public void setCheckpointStatus(String checkpointStatus) {
            this.checkpointStatus = checkpointStatus;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        @Override
        public int describeContents() {
            // Zero because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(date);
            dest.writeString(statusDescription);
            dest.writeString(details);
            dest.writeString(checkpointStatus);
        }

        /**
         * Used by Android to rebuild entries from a Parcel through the protected constructor.
         */
        public static final Creator<TrackDetailsBean> CREATOR = new Creator<TrackDetailsBean>() {
            @Override
            public TrackDetailsBean createFromParcel(Parcel in) {
                return new TrackDetailsBean(in);
            }

            @Override
            public TrackDetailsBean[] newArray(int size) {
                return new TrackDetailsBean[size];
            }
        };
    }
}
