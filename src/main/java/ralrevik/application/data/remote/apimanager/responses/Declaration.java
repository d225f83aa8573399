/*
 * Holds two integer ids, an occupation and a funds source, and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor must handle the fields in the same order.
 * CREATOR uses that constructor to rebuild instances.
 */
package ralrevik.application.data.remote.apimanager.responses;

import android.os.Parcel;
import android.os.Parcelable;

public class Declaration implements Parcelable {

    private int occupationId;
    private int fundsSourceId;

    public int getFundsSourceId() {
        return fundsSourceId;
    }

    public int getOccupationId() {
        return occupationId;
    }

    public void setFundsSourceId(int fundsSourceId) {
        this.fundsSourceId = fundsSourceId;
    }

    public void setOccupationId(int occupationId) {
        this.occupationId = occupationId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: occupationId goes first, then fundsSourceId, matching the Parcel
        // constructor. Swapping the order on one side only would swap the two ids.
        dest.writeInt(this.occupationId);
        dest.writeInt(this.fundsSourceId);
    }

    public static final Creator<Declaration> CREATOR = new Creator<Declaration>() {
        @Override
        public Declaration createFromParcel(Parcel source) {
            return new Declaration(source);
        }

        @Override
        public Declaration[] newArray(int size) {
            return new Declaration[size];
        }
    };

    public Declaration() {
    }


    public Declaration(Parcel in) {
        this.occupationId = in.readInt();
        this.fundsSourceId = in.readInt();
    }
}
