/*
 * Holds one option of a filter dialog that can be passed between screens as a Parcelable.
 * writeToParcel writes the name and then the checked flag. The Parcel constructor reads them back
 * in that same order, so changing one side means changing the other. Instances are built only from
 * a Parcel or by a subclass.
 */
package com.live.fox.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** An option of a filter dialog: its name and whether it is picked. */
public class FilterItemEntity implements Parcelable {
    private final String name;
    private final boolean checked;

    protected FilterItemEntity(Parcel in) {
        name = in.readString();
        // The flag travels as one byte. It is written as 1 or 0, and any nonzero byte reads back
        // as checked.
        checked = in.readByte() != 0;
    }

    public static final Creator<FilterItemEntity> CREATOR = new Creator<FilterItemEntity>() {
        @Override
        public FilterItemEntity createFromParcel(Parcel in) {
            return new FilterItemEntity(in);
        }

        @Override
        public FilterItemEntity[] newArray(int size) {
            return new FilterItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // A Parcel has no plain boolean write here, so the flag goes out as a byte, the form the
        // constructor expects.
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}
