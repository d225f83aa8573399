/*
 * Holds referral display data: a code, condition text, reward text, an image link and MiscText.
 * All five are strings with unchecked getters and setters, and each is null until set.
 */
package ralrevik.application.data.models.getaccountdetails;

public class ReferralEntity {

    private String Code;
    /**
     * The field and accessor spelling RefferalCondition must be used exactly as written.
     */
    private String RefferalCondition;
    private String RewardText;
    private String ImageLink;
    private String MiscText;

    public String getCode() {
        return Code;
    }

    public String getImageLink() {
        return ImageLink;
    }

    public String getMiscText() {
        return MiscText;
    }

    public String getRefferalCondition() {
        return RefferalCondition;
    }

    public String getRewardText() {
        return RewardText;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setImageLink(String ImageLink) {
        this.ImageLink = ImageLink;
    }

    public void setMiscText(String MiscText) {
        this.MiscText = MiscText;
    }

    public void setRefferalCondition(String RefferalCondition) {
        this.RefferalCondition = RefferalCondition;
    }

    public void setRewardText(String RewardText) {
        this.RewardText = RewardText;
    }
}
