/*
 * Carries a user's KYC verification state: level, status, total points, nationality and residency
 * ids, whether KYC has started, an applicant id, a nested Declaration and a list of DocumentDetail
 * entries. Gson fills it through the serialized names. As a Parcelable it can be passed between
 * Android components: writeToParcel and the Parcel constructor handle the nine fields in one fixed
 * order and hand the nested objects to their own Parcelable code.
 */
package ralrevik.application.data.remote.apimanager.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KycStatusResponse implements Parcelable {
    private int verificationLevel;
    /**
     * Starts at -1, so an instance built with the no-argument constructor that never receives a
     * status reports -1 rather than 0.
     */
    private int verificationStatus = -1;
    @SerializedName("totalPoints")
    private int totalPoints;
    private int nationalityId;
    private int residencyId;
    private boolean isKYCInitiated;
    private String applicantId;
    /**
     * The JSON key is spelled declareation, and the annotation must keep that spelling for the
     * nested object to be filled.
     */
    @SerializedName("declareation")
    private Declaration declaration;

    @SerializedName("documentDetail")
    private ArrayList<DocumentDetail> documentDetails;


    public String getApplicantId() {
        return applicantId;
    }

    public Declaration getDeclaration() {
        return declaration;
    }

    public ArrayList<DocumentDetail> getDocumentDetails() {
        return documentDetails;
    }

    public int getNationalityId() {
        return nationalityId;
    }

    public int getResidencyId() {
        return residencyId;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public int getVerificationLevel() {
        return verificationLevel;
    }

    public int getVerificationStatus() {
        return verificationStatus;
    }

    public boolean isKYCInitiated() {
        return isKYCInitiated;
    }

    public void setApplicantId(String applicantId) {
        this.applicantId = applicantId;
    }

    public void setDeclaration(Declaration declaration) {
        this.declaration = declaration;
    }

    public void setDocumentDetails(ArrayList<DocumentDetail> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public void setKYCInitiated(boolean KYCInitiated) {
        isKYCInitiated = KYCInitiated;
    }

    public void setNationalityId(int nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setResidencyId(int residencyId) {
        this.residencyId = residencyId;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setVerificationLevel(int verificationLevel) {
        this.verificationLevel = verificationLevel;
    }

    public void setVerificationStatus(int verificationStatus) {
        this.verificationStatus = verificationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.verificationLevel);
        dest.writeInt(this.verificationStatus);
        dest.writeInt(this.totalPoints);
        dest.writeInt(this.nationalityId);
        dest.writeInt(this.residencyId);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isKYCInitiated ? (byte) 1 : (byte) 0);
        dest.writeString(this.applicantId);
        // Declaration writes itself with its own writeToParcel. The matching read passes
        // Declaration's class loader so the class can be found when rebuilding.
        dest.writeParcelable(this.declaration, flags);
        // Each DocumentDetail is written without its class name, so reading back needs
        // DocumentDetail.CREATOR. A null list comes back as null.
        dest.writeTypedList(this.documentDetails);
    }

    public KycStatusResponse() {
    }

    /**
     * Field order here must mirror writeToParcel exactly, including the byte for the flag placed
     * between residencyId and applicantId.
     */
    public KycStatusResponse(Parcel in) {
        this.verificationLevel = in.readInt();
        this.verificationStatus = in.readInt();
        this.totalPoints = in.readInt();
        this.nationalityId = in.readInt();
        this.residencyId = in.readInt();
        this.isKYCInitiated = in.readByte() != 0;
        this.applicantId = in.readString();
        this.declaration = in.readParcelable(Declaration.class.getClassLoader());
        this.documentDetails = in.createTypedArrayList(DocumentDetail.CREATOR);
    }

    public static final Parcelable.Creator<KycStatusResponse> CREATOR = new Parcelable.Creator<KycStatusResponse>() {
        @Override
        public KycStatusResponse createFromParcel(Parcel source) {
            return new KycStatusResponse(source);
        }

        @Override
        public KycStatusResponse[] newArray(int size) {
            return new KycStatusResponse[size];
        }
    };
}
