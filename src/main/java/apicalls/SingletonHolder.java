/*
 * Gives callers one shared object whose methods turn deferred server tasks into RxJava Single
 * values. Each method builds a Callable task from its arguments and a fixed mode number and hands
 * it to Single.fromCallable. The object the task returns becomes the single's value, cast to the
 * method's declared type.
 */
package apicalls;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import app.deferred.DeferredCallTask;
import app.tasks.ApiCallTask;
import io.reactivex.rxjava3.core.Single;
import ralrevik.application.data.remote.apimanager.ApiResponse;
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;
import ralrevik.application.data.remote.apimanager.responses.ReturnBitcoinAddress;
import ralrevik.application.data.remote.apimanager.responses.ReturnRequestSMSVerification;
import ralrevik.application.data.remote.apimanager.responses.ReturnVerifyPin;
import ralrevik.application.data.remote.apimanager.responses.exchange.ReturnTradePair;

public final class SingletonHolder {
    /**
     * Written by SingletonFactory.get and read by getInstance.
     */
    public static SingletonHolder instance;

    /**
     * Calls through this method are serialized on the class, so only the first one through finds
     * instance null and creates the holder.
     */
    public static synchronized SingletonHolder getInstance() {
        Object holder = instance;
        // A factory is made on every call, but its get runs only while instance is still null.
        Supplier supplier = new SingletonFactory();
        // Lazily create the shared instance on first access
        if (holder == null) {
            holder = supplier.get();
            Objects.requireNonNull(holder, "supplier.get()");
        }
        return (SingletonHolder) holder;
    }

    /** Each call below runs its task on subscription; the mode numbers pick the task's branch. */
    @SuppressWarnings("unchecked")
    private static <T> Single<T> single(Callable<?> task) {
        // The unchecked cast lets one task type serve any declared Single type; a result of
        // another type shows up only where a subscriber uses it as the declared type.
        return Single.fromCallable((Callable<T>) task);
    }

    public Single<ReturnBitcoinAddress> saveSendingAddressCall(String address, String name, String beneficiaryName, String exchangeName) {
        return single(new SaveSendingAddressCall(address, name, beneficiaryName, exchangeName));
    }

    public Single<Object> syncReceiveAddressCall() {
        // TypedApiFetch serves several methods here, with modes 0, 2, 3, 4 and 5.
        return single(new TypedApiFetch(5));
    }

    public Single<Object> setReceiveBitcoinAddressCall(String address, String name) {
        return single(new AddressNameOrWhitelistCall(0, address, name));
    }

    public Single<ReturnVerifyPin> pinSettlementKycTask(String pin) {
        return single(new PinSettlementKycTask(pin, 0));
    }

    public Single<Object> apiCallTask(String first, String second) {
        return single(new ApiCallTask(first, second, 2));
    }

    public Single<ApiResponse> accountStatusLtpCountryTask(String mobileNumber) {
        return single(new AccountStatusLtpCountryTask(mobileNumber, 1));
    }

    public Single<Object> coinOrDsarListCall() {
        return single(new CoinOrDsarListCall(0));
    }

    public Single<NewApiServerResponse> switchedApiCall(String virtualCurrencyCode) {
        return single(new SwitchedApiCall(virtualCurrencyCode, 2));
    }

    public Single<NewApiServerResponse> coinSettingCall() {
        return single(new TypedApiFetch(4));
    }

    public Single<NewApiServerResponse> instantTradePairCall() {
        return single(new TypedApiFetch(3));
    }

    public Single<ReturnTradePair> tradePairCall() {
        return single(new TypedApiFetch(2));
    }

    public Single<Object> deferredCallTask(String token) {
        return single(new DeferredCallTask(token, 3));
    }

    public Single<ReturnRequestSMSVerification> requestForgetPinCall() {
        return single(new TypedApiFetch(0));
    }

    public Single<Object> sendWalletCall(String cryptoAddress, String amount, String notes, String pin, String verificationRequestId, boolean isViaTravelRule, boolean isSelfWallet) {
        return single(new SendWalletCall(cryptoAddress, amount, notes, pin, verificationRequestId, isViaTravelRule, isSelfWallet));
    }

    public Single<Object> multiOperationCall(String first, String second, String value) {
        // Mode 0 selects MultiOperationCall's analytics branch, with first as platform, second as
        // app name and value as identifier.
        return single(new MultiOperationCall(first, second, value, 0));
    }

    public Single<NewApiServerResponse> rateAlertListApi(String currencySymbol) {
        // Mode 0 selects the rate-alert list request, with the currency symbol as the path
        // identifier.
        return single(new RateAlertListOrWhitelistCall(currencySymbol, 0));
    }
}
