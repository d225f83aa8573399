/*
 * Holds one source-of-funds option: an id, its description, an active flag and a selected flag. It
 * is filled from JSON as an element of TalleVikResponse's "fundsSources" list and can be passed as
 * a Parcelable, writing and reading its four fields in one fixed order.
 */
package ralrevik.application.data.models.country;

import android.os.Parcel;
import android.os.Parcelable;

public class FundsSources implements Parcelable {

    private int id;
    private String fundsDescription;
    private boolean isActive;
    /**
     * Like the other fields, isSelected travels through the Parcel, so a value set with
     * setSelected is kept when the object is passed on.
     */
    private boolean isSelected;

    public FundsSources() {
    }

    public String getFundsDescription() {
        return fundsDescription;
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setFundsDescription(String fundsDescription) {
        this.fundsDescription = fundsDescription;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, id, description, active, selected, must match the Parcel constructor,
        // because values are read back by position.
        dest.writeInt(this.id);
        dest.writeString(this.fundsDescription);
        dest.writeByte(isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the four values back in write order; each flag is true when its byte is non-zero.
     */
    public FundsSources(Parcel in) {
        this.id = in.readInt();
        this.fundsDescription = in.readString();
        this.isActive = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<FundsSources> CREATOR = new Creator<FundsSources>() {
        @Override
        public FundsSources createFromParcel(Parcel source) {
            return new FundsSources(source);
        }

        @Override
        public FundsSources[] newArray(int size) {
            return new FundsSources[size];
        }
    };
}
