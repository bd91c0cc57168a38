/*
 * Carries a title and a web URL between Android components through a Parcel. writeToParcel writes
 * title then webUrl, and the Parcel constructor must read them back in that same order.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewDialogEntity implements Parcelable {

    private String title;
    private String webUrl;

    public WebViewDialogEntity() {
    }

    /**
     * Reads the strings in the order writeToParcel wrote them; swapping either side would put the
     * URL into title.
     */
    protected WebViewDialogEntity(Parcel in) {
        title = in.readString();
        webUrl = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances, and arrays of them, from
     * a Parcel.
     */
    public static final Creator<WebViewDialogEntity> CREATOR = new Creator<WebViewDialogEntity>() {
        @Override
        public WebViewDialogEntity createFromParcel(Parcel in) {
            return new WebViewDialogEntity(in);
        }

        @Override
        public WebViewDialogEntity[] newArray(int size) {
            return new WebViewDialogEntity[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(webUrl);
    }
}
