/*
 * Describes one identity document entry: ids, status, image count, front and back image paths,
 * type codes, a point value, and display and type names. It is filled through setters or by Gson
 * through the annotated key. It is passed between Android components as a Parcel: writeToParcel
 * writes ten fields that the Parcel constructor reads back in the same order, and CREATOR uses
 * that constructor to rebuild single instances and arrays.
 */
package ralrevik.application.data.remote.apimanager.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DocumentDetail implements Parcelable {
    private int docMasterId;
    private int docStatus;
    private int imageCount;
    private String frontImagePath;
    private String backImagePath;
    private int docType;
    private int docEnum;
    private int point;
    private String docDisplayName;
    /**
     * The JSON key docName fills documentType. Renaming the field keeps the mapping, but changing
     * the annotation breaks it.
     */
    @SerializedName("docName")
    private String documentType;

    public String getBackImagePath() {
        return backImagePath;
    }

    public String getDocDisplayName() {
        return docDisplayName;
    }

    public int getDocEnum() {
        return docEnum;
    }

    public int getDocMasterId() {
        return docMasterId;
    }

    public int getDocStatus() {
        return docStatus;
    }

    public int getDocType() {
        return docType;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getFrontImagePath() {
        return frontImagePath;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getPoint() {
        return point;
    }

    public void setBackImagePath(String backImagePath) {
        this.backImagePath = backImagePath;
    }

    public void setDocDisplayName(String docDisplayName) {
        this.docDisplayName = docDisplayName;
    }

    public void setDocEnum(int docEnum) {
        this.docEnum = docEnum;
    }

    public void setDocMasterId(int docMasterId) {
        this.docMasterId = docMasterId;
    }

    public void setDocStatus(int docStatus) {
        this.docStatus = docStatus;
    }

    public void setDocType(int docType) {
        this.docType = docType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setFrontImagePath(String frontImagePath) {
        this.frontImagePath = frontImagePath;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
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
        // Writes three ints, two strings, three ints and two strings. The Parcel constructor must
        // read the same types in the same order, or every later field gets a shifted value.
        dest.writeInt(this.docMasterId);
        dest.writeInt(this.docStatus);
        dest.writeInt(this.imageCount);
        dest.writeString(this.frontImagePath);
        dest.writeString(this.backImagePath);
        dest.writeInt(this.docType);
        dest.writeInt(this.docEnum);
        dest.writeInt(this.point);
        dest.writeString(this.docDisplayName);
        dest.writeString(this.documentType);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods.
     */
    public DocumentDetail(Parcel in) {
        this.docMasterId = in.readInt();
        this.docStatus = in.readInt();
        this.imageCount = in.readInt();
        this.frontImagePath = in.readString();
        this.backImagePath = in.readString();
        this.docType = in.readInt();
        this.docEnum = in.readInt();
        this.point = in.readInt();
        this.docDisplayName = in.readString();
        this.documentType = in.readString();
    }

    /**
     * Creates an empty entry with all ints at 0 and all strings null, to be filled through
     * setters.
     */
    public DocumentDetail() {
    }

    public static final Creator<DocumentDetail> CREATOR = new Creator<DocumentDetail>() {
        @Override
        public DocumentDetail createFromParcel(Parcel source) {
            return new DocumentDetail(source);
        }

        @Override
        public DocumentDetail[] newArray(int size) {
            return new DocumentDetail[size];
        }
    };
}
