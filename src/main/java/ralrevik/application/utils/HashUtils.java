/*
 * Builds phone hashes tied to the device, and the device-registration request. encodePhoneHash
 * joins the number, ANDROID_ID and a fixed suffix with "$$" and signs the text with itself as key
 * through CodingUtils. It switches to encodeFallbackHash, which omits the ID, when that step
 * throws or yields fewer than 5 characters. getDeviceInformation fills a RequestRegisterDevice
 * from getSimDetails, Build and /proc/meminfo. Failures are logged, and whichever fields were
 * already set are returned.
 */
package ralrevik.application.utils;

import app.auth.CodingUtils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import java.io.RandomAccessFile;

import logging.Logger2;
import ralrevik.application.Ralrevik;
import ralrevik.application.data.models.MobileInformation;
import ralrevik.application.data.remote.apimanager.responses.RequestRegisterDevice;

public final class HashUtils {

    @SuppressLint("HardwareIds")
    public static String encodePhoneHash(String mobileNumber) {
        String encodedString;
        try {
            Ralrevik application = Ralrevik.getInstance();
            String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null androidId is joined as the text "null" and does not throw.
            String toHash = mobileNumber + "$$" + androidId + "$$" + "Ralrevik";
            encodedString = CodingUtils.encodeParamsToSecret(toHash, toHash);
            // A null result or one shorter than 5 characters counts as failed.
            if (encodedString == null || encodedString.length() < 5) {
                encodedString = encodeFallbackHash(mobileNumber);
            }
        } catch (SecurityException e) {
            Logger2.logError(e, "MobileDeviceInformation", "encodePhoneHase");
            encodedString = encodeFallbackHash(mobileNumber);
        } catch (Exception e) {
            Logger2.logError(e, "MobileDeviceInformation", "encodePhoneHase");
            encodedString = encodeFallbackHash(mobileNumber);
        }
        return encodedString;
    }

    /**
     * Returns null when CodingUtils throws, so encodePhoneHash can also return null.
     */
    public static String encodeFallbackHash(String mobileNumber) {
        try {
            String toHash = mobileNumber + "$$" + "Ralrevik";
            return CodingUtils.encodeParamsToSecret(toHash, toHash);
        } catch (Exception e) {
            Logger2.logError(e, "MobileDeviceInformation", "encodePhoneHaseIfNull");
            return null;
        }
    }

    /** The value signed with itself as key, the scheme the phone hashes use. */
    public static String hash(String value) {
        return CodingUtils.encodeParamsToSecret(value, value);
    }

    public static RequestRegisterDevice createRegisterDeviceRequest() {
        return getDeviceInformation();
    }

    public static RequestRegisterDevice getDeviceInformation() {
        RequestRegisterDevice requestRegisterDevice = new RequestRegisterDevice();
        try {
            MobileInformation mobileInformation = getSimDetails();
            // getSimDetails returns null when reading the ID throws, and these four fields are
            // then left unset. Otherwise iemi, cpu and ismi all receive the ANDROID_ID.
            if (mobileInformation != null) {
                requestRegisterDevice.setIemi(mobileInformation.getKEY_DeviceId());
                requestRegisterDevice.setCpu(mobileInformation.getKEY_DeviceId());
                requestRegisterDevice.setIsmi(mobileInformation.getKEY_SerialNumber());
                requestRegisterDevice.setOsversion(mobileInformation.getKEY_SoftwareVersion());
            }

            String platform = "android";
            requestRegisterDevice.setPlatform(platform);

            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Avoids repeating the maker. With manufacturer "X", model "X 5" stays "X 5" and model
            // "Y2" becomes "X Y2". The check is case-sensitive.
            if (model.startsWith(manufacturer)) {
                requestRegisterDevice.setModelno(model);
            } else {
                requestRegisterDevice.setModelno(manufacturer + " " + model);
            }

            // Only the first line of /proc/meminfo is kept, which is the MemTotal line with its
            // label and kB unit. It stays null if reading fails.
            String line = null;
            RandomAccessFile reader = null;
            try {
                reader = new RandomAccessFile("/proc/meminfo", "r");
                line = reader.readLine();
            } catch (Exception e) {
                Logger2.logError(e, "MobileDeviceInformation", "getTotalRAM");
            } finally {
                if (reader != null) {
                    // If close throws, the outer catch takes the exception and setRam is skipped,
                    // so ram stays unset.
                    reader.close();
                }
            }
            requestRegisterDevice.setRam(line);
        } catch (Exception e) {
            Logger2.logError(e, "MobileDeviceInformation", "getDeviceInformation");
        }
        return requestRegisterDevice;
    }

    @SuppressLint("HardwareIds")
    private static MobileInformation getSimDetails() {
        MobileInformation mobileInformation = null;
        try {
            Ralrevik contextAppCompatActivity = Ralrevik.getInstance();

            String androidId = Settings.Secure.getString(contextAppCompatActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

            mobileInformation = new MobileInformation();
            mobileInformation.setKEY_SerialNumber(androidId);
            mobileInformation.setKEY_DeviceId(androidId);
            mobileInformation.setKEY_SoftwareVersion(Utils.getOsVersion());

        } catch (SecurityException e) {
            Logger2.logError(e, "MobileDeviceInformation", "getSimDetails");
        } catch (Exception e) {
            Logger2.logError(e, "MobileDeviceInformation", "getSimDetails");
        }
        return mobileInformation;
    }
}
