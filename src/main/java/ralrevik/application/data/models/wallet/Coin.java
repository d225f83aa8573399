/*
 * Holds one coin's settings as read from JSON and carries them between Android components as a
 * Parcelable. Gson fills the fields from JSON keys, while the no-argument constructor and the
 * setters build an instance in code. writeToParcel and the Parcel constructor copy the string,
 * number and flag fields, and the two must handle the same fields in the same order. compareTo
 * orders coins by sortOrder, so sorting a list puts them in ascending order. A few getters derive
 * display values, such as the symbol shown to users and a query-string fragment.
 */
package ralrevik.application.data.models.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ralrevik.application.ui.exchange.models.TrendingCoin;

public class Coin implements Comparable, Parcelable {

    /**
     * Gson reads the JSON key initialFeesSlabs into this field even though the field name starts
     * with a capital letter. Without the annotation, Gson would look for a key spelled exactly
     * like the field.
     */
    @SerializedName("initialFeesSlabs")
    private List<InitialFeesSlabs> InitialFeesSlabs;

    private String fullName;
    private String currencySymbol;
    private boolean multipleReceiveAddressGenerationAllowed;
    private int sortOrder;
    private int totalDecimalPlaces;
    private int displayDecimalPlaces;

    private String addressValidationRegX;
    private String receiveAddressListScreenText;
    private String sendAddressListScreenText;
    private boolean decimalInSendBarAllowedInCoinMode;
    private boolean decimalInSendBarAllowedInFiatMode;
    private boolean isExpressListing;
    private String iconV3Blue;
    private String iconV3White;
    private String iconSelectorNormal;
    private int homeScreenBalanceDecimalPlaces;
    private int selectorBalanceDecimalPlaces;
    private boolean buyAllowed;
    private boolean sellAllowed;
    private boolean extraInfoRequired;
    private String extraInfoDisplayName;
    private String extraInfoSystemName;
    private boolean isVirtual;
    /**
     * Initial values such as this one stay in place when the JSON has no matching key, because
     * Gson creates the object through the no-argument constructor before it fills in the fields.
     */
    private boolean isFavourite = false;
    private int toDoActionType = 0;
    private int bottomScreenName = 0;
    /**
     * These are boxed Double values that start at 0.0. writeToParcel unboxes them when it writes
     * each one as a double.
     */
    private Double tdsPercent = 0.0;
    private Double gstPercent = 0.0;
    private String tdsDescription;
    private String tdsNote;

    private TrendingCoin trendingCoin;

    public TrendingCoin getTrendingCoin() {
        return trendingCoin;
    }

    public void setTrendingCoin(TrendingCoin trendingCoin) {
        this.trendingCoin=trendingCoin;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * The match ignores case, so "ist" or "Ist" both give "IOST". Any other symbol, including
     * null, is returned unchanged.
     */
    public String getCurrencySymbolForDisplay() {
        if ("IST".equalsIgnoreCase(currencySymbol))
            return "IOST";
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public boolean isMultipleReceiveAddressGenerationAllowed() {
        return multipleReceiveAddressGenerationAllowed;
    }

    public void setMultipleReceiveAddressGenerationAllowed(boolean multipleReceiveAddressGenerationAllowed) {
        this.multipleReceiveAddressGenerationAllowed = multipleReceiveAddressGenerationAllowed;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getTotalDecimalPlaces() {
        return totalDecimalPlaces;
    }

    public void setTotalDecimalPlaces(int totalDecimalPlaces) {
        this.totalDecimalPlaces = totalDecimalPlaces;
    }

    public int getDisplayDecimalPlaces() {
        return displayDecimalPlaces;
    }

    public void setDisplayDecimalPlaces(int displayDecimalPlaces) {
        this.displayDecimalPlaces = displayDecimalPlaces;
    }

    public String getAddressValidationRegX() {
        return addressValidationRegX;
    }

    public void setAddressValidationRegX(String addressValidationRegX) {
        this.addressValidationRegX = addressValidationRegX;
    }

    public String getReceiveAddressListScreenText() {
        return receiveAddressListScreenText;
    }

    public void setReceiveAddressListScreenText(String receiveAddressListScreenText) {
        this.receiveAddressListScreenText = receiveAddressListScreenText;
    }

    public String getSendAddressListScreenText() {
        return sendAddressListScreenText;
    }

    public void setSendAddressListScreenText(String sendAddressListScreenText) {
        this.sendAddressListScreenText = sendAddressListScreenText;
    }

    @Override
    public int compareTo(@NonNull Object coin) {
        // The argument is cast to Coin, so passing any other type throws ClassCastException.
        int sOrder =((Coin)coin).getSortOrder();
        // Subtracting gives the sign for an ascending order: a coin with sortOrder 3 compared with
        // one at 5 returns -2, so it sorts first. Equal orders return 0.
        return this.sortOrder - sOrder;
    }


    public boolean isDecimalInSendBarAllowedInCoinMode() {
        return decimalInSendBarAllowedInCoinMode;
    }

    public void setDecimalInSendBarAllowedInCoinMode(boolean decimalInSendBarAllowedInCoinMode) {
        this.decimalInSendBarAllowedInCoinMode = decimalInSendBarAllowedInCoinMode;
    }

    public boolean isDecimalInSendBarAllowedInFiatMode() {
        return decimalInSendBarAllowedInFiatMode;
    }

    public void setDecimalInSendBarAllowedInFiatMode(boolean decimalInSendBarAllowedInFiatMode) {
        this.decimalInSendBarAllowedInFiatMode = decimalInSendBarAllowedInFiatMode;
    }

    public boolean isExpressListing() {
        return isExpressListing;
    }

    public void setExpressListing(boolean expressListing) {
        isExpressListing = expressListing;
    }

    public String getIconV3Blue() {
        return iconV3Blue;
    }

    public void setIconV3Blue(String iconV3Blue) {
        this.iconV3Blue = iconV3Blue;
    }

    public String getIconV3White() {
        return iconV3White;
    }

    public void setIconV3White(String iconV3White) {
        this.iconV3White = iconV3White;
    }

    public String getIconSelectorNormal() {
        return iconSelectorNormal;
    }

    public void setIconSelectorNormal(String iconSelectorNormal) {
        this.iconSelectorNormal = iconSelectorNormal;
    }

    public int getHomeScreenBalanceDecimalPlaces() {
        return homeScreenBalanceDecimalPlaces;
    }

    public void setHomeScreenBalanceDecimalPlaces(int homeScreenBalanceDecimalPlaces) {
        this.homeScreenBalanceDecimalPlaces = homeScreenBalanceDecimalPlaces;
    }

    public int getSelectorBalanceDecimalPlaces() {
        return selectorBalanceDecimalPlaces;
    }

    public void setSelectorBalanceDecimalPlaces(int selectorBalanceDecimalPlaces) {
        this.selectorBalanceDecimalPlaces = selectorBalanceDecimalPlaces;
    }

    public boolean isBuyAllowed() {
        return buyAllowed;
    }

    public boolean isSellAllowed() {
        return sellAllowed;
    }


    public boolean isExtraInfoRequired() {
        return extraInfoRequired;
    }

    public void setExtraInfoRequired(boolean extraInfoRequired) {
        this.extraInfoRequired = extraInfoRequired;
    }

    public String getExtraInfoDisplayName() {
        return extraInfoDisplayName;
    }

    public void setExtraInfoDisplayName(String extraInfoDisplayName) {
        this.extraInfoDisplayName = extraInfoDisplayName;
    }

    public String getExtraInfoSystemName() {
        return extraInfoSystemName;
    }

    public void setExtraInfoSystemName(String extraInfoSystemName) {
        this.extraInfoSystemName = extraInfoSystemName;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean virtual) {
        isVirtual = virtual;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public int getToDoActionType() {
        return toDoActionType;
    }

    public void setToDoActionType(int toDoActionType) {
        this.toDoActionType = toDoActionType;
    }

    /**
     * Returns the bottomScreenName field, which stays 0 unless it is set by JSON or read from a
     * parcel.
     */
    public int getBottomScreenType() {
        return bottomScreenName;
    }

    /**
     * Wraps the extra-info system name as a query-string key. For example, "memo" gives "?memo=".
     * A null name gives "?null=" through Java string concatenation.
     */
    public String getTagSystemNameWithFormat() {
        return "?" + this.extraInfoSystemName + "=";
    }

    public List<InitialFeesSlabs> getInitialFeesSlabs() {
        return InitialFeesSlabs;
    }

    public void setInitialFeesSlabs(List<InitialFeesSlabs> initialFeesSlabs) {
        InitialFeesSlabs = initialFeesSlabs;
    }

    public Double getTdsPercent() {
        return tdsPercent;
    }

    public Double getGstPercent() {
        return gstPercent;
    }

    public String getTdsDescription() {
        return tdsDescription;
    }

    public String getTdsNote() {
        return tdsNote;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every value is written in a fixed sequence that the Parcel constructor reads back in the
        // same sequence. Adding, removing or reordering a field on only one side shifts every
        // later read onto the wrong value.
        dest.writeString(this.fullName);
        dest.writeString(this.currencySymbol);
        // Parcel has no direct boolean write here, so each flag goes out as a byte: 1 for true and
        // 0 for false.
        dest.writeByte((byte) (this.multipleReceiveAddressGenerationAllowed ? 1 : 0));
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.totalDecimalPlaces);
        dest.writeInt(this.displayDecimalPlaces);
        dest.writeString(this.addressValidationRegX);
        dest.writeString(this.receiveAddressListScreenText);
        dest.writeString(this.sendAddressListScreenText);
        dest.writeByte((byte) (this.decimalInSendBarAllowedInCoinMode ? 1 : 0));
        dest.writeByte((byte) (this.decimalInSendBarAllowedInFiatMode ? 1 : 0));
        dest.writeByte((byte) (this.isExpressListing ? 1 : 0));
        dest.writeString(this.iconV3Blue);
        dest.writeString(this.iconV3White);
        dest.writeString(this.iconSelectorNormal);
        dest.writeInt(this.homeScreenBalanceDecimalPlaces);
        dest.writeInt(this.selectorBalanceDecimalPlaces);
        dest.writeByte((byte) (this.buyAllowed ? 1 : 0));
        dest.writeByte((byte) (this.sellAllowed ? 1 : 0));
        dest.writeByte((byte) (this.extraInfoRequired ? 1 : 0));
        dest.writeString(this.extraInfoDisplayName);
        dest.writeString(this.extraInfoSystemName);
        dest.writeByte((byte) (this.isVirtual ? 1 : 0));
        dest.writeByte((byte) (this.isFavourite ? 1 : 0));
        dest.writeInt(this.toDoActionType);
        dest.writeInt(this.bottomScreenName);
        // Both percentages are unboxed to primitive doubles for writing. The constructor boxes
        // them again when it reads them back.
        dest.writeDouble(this.tdsPercent);
        dest.writeDouble(this.gstPercent);
        dest.writeString(this.tdsDescription);
        dest.writeString(this.tdsNote);
    }

    /**
     * Used by Gson and by code that fills a coin through its setters.
     */
    public Coin() {
    }

    /**
     * Rebuilds a coin from a parcel by reading the values in exactly the order writeToParcel wrote
     * them. Fields that writeToParcel does not write keep their initial values.
     */
    public Coin(Parcel in) {
        this.fullName = in.readString();
        this.currencySymbol = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.multipleReceiveAddressGenerationAllowed = in.readByte() != 0;
        this.sortOrder = in.readInt();
        this.totalDecimalPlaces = in.readInt();
        this.displayDecimalPlaces = in.readInt();
        this.addressValidationRegX = in.readString();
        this.receiveAddressListScreenText = in.readString();
        this.sendAddressListScreenText = in.readString();
        this.decimalInSendBarAllowedInCoinMode = in.readByte() != 0;
        this.decimalInSendBarAllowedInFiatMode = in.readByte() != 0;
        this.isExpressListing = in.readByte() != 0;
        this.iconV3Blue = in.readString();
        this.iconV3White = in.readString();
        this.iconSelectorNormal = in.readString();
        this.homeScreenBalanceDecimalPlaces = in.readInt();
        this.selectorBalanceDecimalPlaces = in.readInt();
        this.buyAllowed = in.readByte() != 0;
        this.sellAllowed = in.readByte() != 0;
        this.extraInfoRequired = in.readByte() != 0;
        this.extraInfoDisplayName = in.readString();
        this.extraInfoSystemName = in.readString();
        this.isVirtual = in.readByte() != 0;
        this.isFavourite = in.readByte() != 0;
        this.toDoActionType = in.readInt();
        this.bottomScreenName = in.readInt();
        this.tdsPercent = in.readDouble();
        this.gstPercent = in.readDouble();
        this.tdsDescription = in.readString();
        this.tdsNote = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to recreate Coin objects and arrays
     * from a parcel. It delegates single objects to the Parcel constructor.
     */
    public static final Parcelable.Creator<Coin> CREATOR = new Parcelable.Creator<Coin>() {
        @Override
        public Coin createFromParcel(Parcel source) {
            return new Coin(source);
        }

        @Override
        public Coin[] newArray(int size) {
            return new Coin[size];
        }
    };

}
