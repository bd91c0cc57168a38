/*
 * Carries one bet request: a repeat count, live and anchor ids, two int entry values and a
 * LiveGame. It can cross Android component boundaries through a Parcel or through Java
 * serialization. The Parcel constructor and writeToParcel must agree field for field, and CREATOR
 * is the hook Android calls to rebuild instances.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.fox.data.entity.response.LiveGame;

import java.io.Serializable;

public class LotteryBetEntity implements Parcelable, Serializable {
    private int times;
    private long liveId;
    private long anchorId;
    private int enterForm;
    private int enterOut;
    private LiveGame chips;

    public LotteryBetEntity() {
    }

    /**
     * Reads values back in the exact order writeToParcel wrote them, because a Parcel is read by
     * position and not by name.
     */
    protected LotteryBetEntity(Parcel in) {
        times = in.readInt();
        liveId = in.readLong();
        anchorId = in.readLong();
        enterForm = in.readInt();
        enterOut = in.readInt();
    }

    /**
     * Android looks up this public static field by name when it unparcels, so renaming it or
     * making it non-static breaks rebuilding.
     */
    public static final Creator<LotteryBetEntity> CREATOR = new Creator<LotteryBetEntity>() {
        @Override
        public LotteryBetEntity createFromParcel(Parcel in) {
            return new LotteryBetEntity(in);
        }

        @Override
        public LotteryBetEntity[] newArray(int size) {
            return new LotteryBetEntity[size];
        }
    };

    public long getAnchorId() {
        return anchorId;
    }

    public LiveGame getChips() {
        return chips;
    }

    public int getEnterForm() {
        return enterForm;
    }

    public int getEnterOut() {
        return enterOut;
    }

    public long getLiveId() {
        return liveId;
    }

    public int getTimes() {
        return times;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setChips(LiveGame chips) {
        this.chips = chips;
    }

    public void setEnterForm(int enterForm) {
        this.enterForm = enterForm;
    }

    public void setEnterOut(int enterOut) {
        this.enterOut = enterOut;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(times);
        dest.writeLong(liveId);
        dest.writeLong(anchorId);
        dest.writeInt(enterForm);
        dest.writeInt(enterOut);
    }


}
