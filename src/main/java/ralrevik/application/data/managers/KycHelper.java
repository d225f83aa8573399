/*
 * Derives a per-document KYC verification code from the KYC status response stored as JSON in
 * preferences. loadKycStatus re-reads and re-parses that JSON on every call. getDocumentStatus and
 * isKycVerified call it several times rather than keeping one copy, so each call sees whatever is
 * stored at that moment. getDocumentStatus branches on the document name, scans the response's
 * document list for entries of that type and maps each entry's docStatus onto a VerificationStatus
 * value. For address proofs it also merges the first and a later matching entry, and may consult
 * the response's total points and overall verification status.
 */
package ralrevik.application.data.managers;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.VerificationStatus;
import ralrevik.application.data.remote.apimanager.responses.KycStatusResponse;

public final class KycHelper {

    /**
     * Gson returns null for a null string. The ID, Video and AddressProof branches and
     * isKycVerified check for that result before using it.
     */
    public static KycStatusResponse loadKycStatus() {
        return new Gson().fromJson(PreferenceStore.getString("KycStatusResponse"), KycStatusResponse.class);
    }

    /**
     * Returns a VerificationStatus value, or 0 when a known type has no matching entry or the name
     * is not Declaration, IDdocument, Video or AddressProof. Names are compared ignoring case, and
     * a null or empty name gives UnVerified.
     */
    public static int getDocumentStatus(String documentName) {
        int document_status = VerificationStatus.UnVerified.getValue(),
                documentStatus1 = -1;
        if (!TextUtils.isEmpty(documentName)) {
            if (documentName.equalsIgnoreCase("Declaration")) {
                // Declaration counts as Verified as soon as the response carries any declaration
                // object; its contents are not inspected.
                if (loadKycStatus().getDeclaration() != null) {
                    document_status = VerificationStatus.Verified.getValue();
                } else {
                    document_status = VerificationStatus.UnVerified.getValue();
                }
            } else if (documentName.equalsIgnoreCase("IDdocument") || documentName.equalsIgnoreCase("Video")) {
                KycStatusResponse response = KycHelper.loadKycStatus();
                if (response != null && response.getDocumentDetails() != null && response.getDocumentDetails().size() > 0) {
                    // 0 is returned when no document of this type is listed
                    document_status = 0;
                    // Every matching entry overwrites the result, so with several entries of the
                    // same type the last one in the list decides. A docStatus other than Verified,
                    // InProcess or Rejected maps to UnVerified.
                    for (int j = 0; j < response.getDocumentDetails().size(); j++) {
                        if (documentName.equalsIgnoreCase(response.getDocumentDetails().get(j).getDocumentType())) {
                            if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.Verified.getValue()) {
                                document_status = VerificationStatus.Verified.getValue();
                            } else if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.InProcess.getValue()) {
                                document_status = VerificationStatus.InProcess.getValue();
                            } else if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.Rejected.getValue()) {
                                document_status = VerificationStatus.Rejected.getValue();
                            } else {
                                document_status = VerificationStatus.UnVerified.getValue();
                            }
                        }
                    }
                } else {
                    // An absent or empty document list gives UnVerified rather than 0.
                    document_status = VerificationStatus.UnVerified.getValue();
                }
            } else if (documentName.equalsIgnoreCase("AddressProof")) {
                KycStatusResponse response = KycHelper.loadKycStatus();
                if (response != null && response.getDocumentDetails() != null && response.getDocumentDetails().size() > 0) {
                    // The first matching entry is written to document_status while it still holds
                    // 0. Each later match overwrites documentStatus1, so only the first and the
                    // last extra address proof reach the merge below.
                    document_status = 0;
                    for (int j = 0; j < response.getDocumentDetails().size(); j++) {
                        if (documentName.equalsIgnoreCase(response.getDocumentDetails().get(j).getDocumentType())) {
                            if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.Verified.getValue()) {
                                if (document_status == 0) {
                                    // A verified first address proof yields Verified only when
                                    // total points are 0 or at least 100. With 60 points, for
                                    // example, the response's overall verification status is used
                                    // instead.
                                    if (KycHelper.loadKycStatus().getTotalPoints() < 100 && KycHelper.loadKycStatus().getTotalPoints() != 0) {
                                        document_status = KycHelper.loadKycStatus().getVerificationStatus();
                                    } else {
                                        document_status = VerificationStatus.Verified.getValue();
                                    }
                                } else {
                                    documentStatus1 = VerificationStatus.Verified.getValue();
                                }
                            } else if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.InProcess.getValue()) {
                                if (document_status == 0) {
                                    document_status = VerificationStatus.InProcess.getValue();
                                } else {
                                    documentStatus1 = VerificationStatus.InProcess.getValue();
                                }
                            } else if (response.getDocumentDetails().get(j).getDocStatus() == VerificationStatus.Rejected.getValue()) {
                                if (document_status == 0) {
                                    document_status = VerificationStatus.Rejected.getValue();
                                } else {
                                    documentStatus1 = VerificationStatus.Rejected.getValue();

                                }
                            } else {
                                // An unrecognised docStatus resets both slots to UnVerified,
                                // whichever match it is.
                                document_status = VerificationStatus.UnVerified.getValue();
                                documentStatus1 = VerificationStatus.UnVerified.getValue();
                            }
                        }
                    }
                } else {
                    document_status = VerificationStatus.UnVerified.getValue();
                }
                // Combine the status of the first address proof with that of a further one
                if (documentStatus1 != -1) {
                    // The equal pairs are tested first, so the two mixed-pair branches below only
                    // see unequal combinations. A pair no branch matches keeps the first entry's
                    // status, for example Rejected first and InProcess second.
                    if (document_status == VerificationStatus.InProcess.getValue() && documentStatus1 == VerificationStatus.InProcess.getValue()) {
                        document_status = VerificationStatus.InProcess.getValue();
                    } else if (document_status == VerificationStatus.Rejected.getValue() && documentStatus1 == VerificationStatus.Rejected.getValue()) {
                        document_status = VerificationStatus.Rejected.getValue();
                    } else if (document_status == VerificationStatus.Verified.getValue() && documentStatus1 == VerificationStatus.Verified.getValue()) {
                        document_status = VerificationStatus.Verified.getValue();
                    } else if (document_status == VerificationStatus.InProcess.getValue() && documentStatus1 == VerificationStatus.Rejected.getValue()) {
                        document_status = VerificationStatus.Rejected.getValue();
                    } else if ((document_status == VerificationStatus.InProcess.getValue() || document_status == VerificationStatus.Verified.getValue()) && (documentStatus1 == VerificationStatus.Verified.getValue() || documentStatus1 == VerificationStatus.InProcess.getValue())) {
                        // A Verified and InProcess mix in either order becomes InProcess below 100
                        // total points; at 100 or more it is Verified only if the overall status
                        // is Verified. Example: first Verified, second InProcess, 120 points and
                        // overall Verified gives Verified, while 80 points gives InProcess.
                        if (KycHelper.loadKycStatus().getTotalPoints() < 100) {
                            document_status = VerificationStatus.InProcess.getValue();
                        } else {
                            if (KycHelper.loadKycStatus().getVerificationStatus() == VerificationStatus.Verified.getValue()) {
                                document_status = VerificationStatus.Verified.getValue();
                            } else {
                                document_status = VerificationStatus.InProcess.getValue();
                            }
                        }
                    } else if ((document_status == VerificationStatus.Rejected.getValue() || document_status == VerificationStatus.Verified.getValue())
                            && (documentStatus1 == VerificationStatus.Verified.getValue() || documentStatus1 == VerificationStatus.Rejected.getValue())) {
                        // The same rule applies to a Verified and Rejected mix, with Rejected in
                        // place of InProcess. The result is Rejected below 100 points, or when the
                        // overall status is not Verified.
                        if (KycHelper.loadKycStatus().getTotalPoints() < 100) {
                            document_status = VerificationStatus.Rejected.getValue();
                        } else {
                            if (KycHelper.loadKycStatus().getVerificationStatus() == VerificationStatus.Verified.getValue()) {
                                document_status = VerificationStatus.Verified.getValue();
                            } else {
                                document_status = VerificationStatus.Rejected.getValue();
                            }
                        }
                    }
                }
            } else {
                document_status = 0;
            }
        } else {
            document_status = VerificationStatus.UnVerified.getValue();
        }
        return document_status;
    }


    public static boolean isKycVerified() {
        // A missing stored response counts as not verified. The JSON is parsed twice on this path.
        return loadKycStatus() != null && loadKycStatus().getVerificationStatus() == VerificationStatus.Verified.getValue();
    }
}
