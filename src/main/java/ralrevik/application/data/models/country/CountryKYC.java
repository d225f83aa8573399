/*
 * Describes one required identity document for a country: display name, description, note, how
 * many images, its order, its type codes and whether it is mandatory or usable as proof of
 * address. It is filled from JSON as the elements of TalleVikResponse's "countryKYC" list, using
 * these field names as keys. It can also move between Android components as a Parcelable, through
 * a write and a read that must list the fields in one fixed order.
 */
package ralrevik.application.data.models.country;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryKYC implements Parcelable {


    /**
     * None of the fields has an annotation, so each Gson JSON key is the field name exactly as
     * written, e.g. "isMandatory" and "isAllowedAsAddress".
     */
    private int point;

    private String docDescription;

    private boolean isMandatory;

    private String note;

    private int docEnum;

    private int imageCount;

    private int docSequence;

    private int docType;

    private String docDisplayName;

    private boolean isAllowedAsAddress;

    private int documentMasterId;

    private String documentType;

    /**
     * Returns the same static CREATOR that Android uses to rebuild instances from a Parcel.
     */
    public static Creator<CountryKYC> getCREATOR() {
        return CREATOR;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public String getDocDisplayName() {
        return docDisplayName;
    }

    public int getDocEnum() {
        return docEnum;
    }

    public int getDocSequence() {
        return docSequence;
    }

    public int getDocType() {
        return docType;
    }

    public int getDocumentMasterId() {
        return documentMasterId;
    }

    public String getDocumentType() {
        return documentType;
    }

    public int getImageCount() {
        return imageCount;
    }

    public String getNote() {
        return note;
    }

    public int getPoint() {
        return point;
    }

    public boolean isAllowedAsAddress() {
        return isAllowedAsAddress;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public void setAllowedAsAddress(boolean allowedAsAddress) {
        this.isAllowedAsAddress = allowedAsAddress;
    }

    public void setDocDescription(String docDescription) {
        this.docDescription = docDescription;
    }

    public void setDocDisplayName(String docDisplayName) {
        this.docDisplayName = docDisplayName;
    }

    public void setDocEnum(int docEnum) {
        this.docEnum = docEnum;
    }

    public void setDocSequence(int docSequence) {
        this.docSequence = docSequence;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setDocumentMasterId(int documentMasterId) {
        this.documentMasterId = documentMasterId;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    /**
     * The parameter name drops the "is" prefix, but it sets the field isMandatory.
     */
    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the order the fields are declared in. Only the match with
        // the Parcel constructor matters: docSequence first, isAllowedAsAddress last, twelve
        // values in all.
        dest.writeInt(this.docSequence);
        // Booleans are stored as one byte, 1 for true and 0 for false, since no boolean writer is
        // used.
        dest.writeByte(isMandatory ? (byte) 1 : (byte) 0);
        dest.writeInt(this.documentMasterId);
        dest.writeString(this.documentType);
        dest.writeString(this.docDescription);
        dest.writeString(this.note);
        dest.writeInt(this.imageCount);
        dest.writeString(this.docDisplayName);
        dest.writeInt(this.point);
        dest.writeInt(this.docType);
        dest.writeInt(this.docEnum);
        dest.writeByte(isAllowedAsAddress ? (byte) 1 : (byte) 0);
    }

    /**
     * Gives Gson and callers an empty instance: ints start at 0, booleans false and strings null.
     */
    public CountryKYC() {

    }

    /**
     * Reads the twelve values in the same order writeToParcel wrote them; if a field is added or
     * moved on one side only, every later value lands on the wrong field.
     */
    public CountryKYC(Parcel in) {
        this.docSequence = in.readInt();
        // Any non-zero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
        this.isMandatory = in.readByte() != 0;
        this.documentMasterId = in.readInt();
        this.documentType = in.readString();
        this.docDescription = in.readString();
        this.note = in.readString();
        this.imageCount = in.readInt();
        this.docDisplayName = in.readString();
        this.point = in.readInt();
        this.docType = in.readInt();
        this.docEnum = in.readInt();
        this.isAllowedAsAddress = in.readByte() != 0;
    }

    public static final Creator<CountryKYC> CREATOR = new Creator<CountryKYC>() {
        @Override
        public CountryKYC createFromParcel(Parcel source) {
            return new CountryKYC(source);
        }

        @Override
        public CountryKYC[] newArray(int size) {
            return new CountryKYC[size];
        }
    };
}
