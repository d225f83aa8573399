/*
 * Holds one occupation option: an id, its label, an active flag and a selected flag. It is filled
 * from JSON as an element of TalleVikResponse's "occupationOptions" list and can be passed as a
 * Parcelable, writing and reading its four fields in one fixed order.
 */
package ralrevik.application.data.models.country;

import android.os.Parcel;
import android.os.Parcelable;

public class OccupationOptions implements Parcelable {

    private int id;
    private String occupation;
    private boolean isActive;
    /**
     * isSelected is carried through the Parcel with the other fields, so a value set with
     * setSelected survives being passed on.
     */
    private boolean isSelected;

    public OccupationOptions() {
    }

    public int getId() {
        return id;
    }

    public String getOccupation() {
        return occupation;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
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
        // The write order, id, occupation, active, selected, must match the Parcel constructor,
        // which reads by position.
        dest.writeInt(this.id);
        dest.writeString(this.occupation);
        dest.writeByte(isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the four values back in write order; a non-zero byte means true.
     */
    public OccupationOptions(Parcel in) {
        this.id = in.readInt();
        this.occupation = in.readString();
        this.isActive = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<OccupationOptions> CREATOR = new Creator<OccupationOptions>() {
        @Override
        public OccupationOptions createFromParcel(Parcel source) {
            return new OccupationOptions(source);
        }

        @Override
        public OccupationOptions[] newArray(int size) {
            return new OccupationOptions[size];
        }
    };
}
