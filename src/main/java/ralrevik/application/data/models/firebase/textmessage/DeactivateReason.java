/*
 * Pairs a numeric reason id with its display name and makes the pair Parcelable. Both the Parcel
 * constructor and writeToParcel go id first, as an int, then name, as a string. Their order must
 * stay in step. An object from the no-arg constructor has id 0 and a null name until it is filled
 * from a Parcel.
 */
package ralrevik.application.data.models.firebase.textmessage;

import android.os.Parcel;
import android.os.Parcelable;

public class DeactivateReason implements Parcelable {

    private int reasonId;
    private String reasonName;

    public DeactivateReason(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DeactivateReason(Parcel in) {
        this.reasonId = in.readInt();
        this.reasonName = in.readString();
    }

    public static final Creator<DeactivateReason> CREATOR = new Creator<DeactivateReason>() {
        @Override
        public DeactivateReason createFromParcel(Parcel in) {
            return new DeactivateReason(in);
        }

        @Override
        public DeactivateReason[] newArray(int size) {
            return new DeactivateReason[size];
        }
    };

    public int getReasonId() {
        return reasonId;
    }

    public String getReasonName() {
        return reasonName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(reasonId);
        parcel.writeString(reasonName);
    }

}
