/*
 * Validates a TLS server's certificate chain in two stages and refuses it unless both pass.
 * checkServerTrusted first hands the chain to each trust manager of the platform's default X509
 * factory, which uses the system trust store. Any failure in that stage becomes a
 * CertificateException. It then encodes the leaf certificate's public key as lowercase hex and
 * requires that exact string to appear in trustedPublicKeys. A chain the system trusts is
 * therefore still refused if its leaf key is not in that list.
 */
package ralrevik.application.data.managers;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger2;

public final class CertificatePinningTrustManager implements X509TrustManager {

    public final List<String> rsaPublicKeys = Arrays.asList(
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100c74677bbf828c0c9b686e9e4cf990fb8187881113710960c03acb1d27a57c06cbf8d09a911d3b22f5bfb316bfed7f873ea00b820be0d5d7531f59d24f9a634086396ed27628c9d7316cbfc03a02d7bec30128f4a8f26fa2e750e191e9c914ef708a74d9a644d79dec196dd697b9d0aebedebd1a89ac67943d356adaeb2c419e68a9293e214c670808947a40b8a0882042de20906721227ccc60cd46db82bd81cbcdedc5fd3da1f286cbd359ddeb49c5432e664690ee91a5232ff23851cac5f3fcf7138867f3e50db23fa832935eeba470556b87ffc31cfb82ff972ab64281abbec14c65d992f34f909d4f518c3a7e738b7202044c86f511c295c9ce50fec63ff0203010001"
    );

    /*
     * Hex-encoded public keys; the server's leaf certificate must carry one of them
     * */
    public final List<String> trustedPublicKeys = Arrays.asList(
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100d6d45798593f28fb38e338ce76ba5bf78d8d96641b209f5342064d91d84451065aaaf3f3678e9e39700b8b7edcbf0bc037393d18e6585e8848ba8461349ccec9808eed838bcf6d3dae3fe6e30a9746f6bef3273992dcd22a7265fc7f47ae5246652f45541b482af45638c90738d08a25b43bf70d2561d73b6847194f3ec47235a65ce44899028e79a4bd4995a82506c2dafd70d0e83e0a901bfd00212085c7fdd61c0b52fd28df10bc57adadfb55c6b234a08fb1b14fe9dee4e41dd53b343da5ba761ca3119f075102815b03835d17d13eafe544a1095ae715a8b23ed93c05427be2d5857e7789c61af161ac124f4f6ed02f2217f5fcba867c55c4a7c38e3c1d0203010001",
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100cc34c1cea1f98f1baa0018e03c764531303c7454be35ac9a949409db4d9e29e155a24e5d6eb51b4c5fe9e143b642d576628db22ce5f6ce5f0edb65c8db88395f43bac957a12c2aae00ded224935a13fc0d02a98f1ce07384a50a1ee326105c537768bd00a66bc7b62ba062898fec05ed990a66f66502786fa07507133198299afced75f9549cd50b6bbebea540930e8223b9da8f6a1eb82ad59f4e786b77ad1cb52522ee43d95741d12f556dfe36b15420192dbd28652c7d4d92cce5f7ee1bb9c73f3b28d26e5ccbefb3ac74ac17ce10e13f70593c76d2bc13103efddb781a286f239fa92b739613972c980457486e38de6afe5789a2911c9929981af3cea90f0203010001",
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100b31834749d52dad3f94937817f25b2c1d2dae500d51b248ed9842ee16047259b97f01720cc11956f7a022e40af216734ce1c7f60f53846baf9ab21df9861150529a076e2ceeeb9c1f982f27500406bcf632b6402dee43a44eecb87af13c00053e6a8a61e75cf09c21424d211856f6371dc1590700afa50f49bf3bd63004a42aaf52e6745eef822f2469ffebd0a51e6713378fbb34c290c48545158efb1be0c12d3ba441bc828d51209388c2bd188e6b0f0f49462a370ff091bf218163fec4af2fcaa19b93b7521596fd7e63e415967436d5cfa548971adc39c60a9b592aa0fb289708e625e962249cbfa2b7a4704eec157f1ef5758e7a3a03b45956a645f1eb10203010001",
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100bab76bb71939d43fd93280985108e33c08c639dd4b63f32ced85096b79a035523d48807bd5832f58a7f74f63640b95931097699e3ef40ac2da4fdcd14f66b77df10fd4667b5370d168816e174e47b2320e922e2933dc9e46349fb5f3a613b19ff40212a1d198644e647aa748045d90710fbb765b5c463fd43b1c4222aba0ee3f43faf0a235b85703eb9d17ae194d4586078c79fd0df6263c9a35d0cd8160835d10880f383dde3588580250f1f491d6586403db68568712bb150d9d6542308ce58e1f8d5c91f3effa2044d763a4d5f3abb8361ef743cdd71f5779d1cfac3c31ba8922b97ea1e201a39dfcdd49d573ad485c31282a7903b99db63eaa11e8c833ed0203010001",
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100db84c127829ba9f9a28482bd9400617e4df0d1a67f561f615fc9d0ea1e71012e8c00e98c318913ca1f54b9072ee541598b7bb2d6bec5f79d0452187059842f1c32b4c4f7a1f5a5f83abbaa564daa4bc7745b0c8174a0af87ee9ac081c115be092878ca19af201bcb5eeaf91eee53a0a7f284fc278f4911b5e26a9addcda9f7e9e7a482da83100e6d7e89ff7a6ffdc833a2dac00807cd6eedfaa62dde496f36c9b2c50dd57de4f6d7e29baa0698f988a8686ada4fe90d62f2dd5f995ace352e3494fe60448e57e880d0169bddaabf01d90b343bc573affa7ea2f787f5f60378b856065b0588345b5f52f8604fc40a2980a72732dfd91b5e8f1e57ceab346c42690203010001",
            "3059301306072a8648ce3d020106082a8648ce3d03010703420004ab7cabc0b824b2ce328d32f5cc3935eeb9030e5a8bcc5bafa9380babd5263acfdf98bb921e00c3b1d26c5e1013523f30a8a79f30f30f0d38a185c5735e00a1f9",
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100ab5686e76a47a26ca2145d6c6fc3efbe8491e5417ff60b332b6ad749395e16c5194ce26b330550a6effcfc1fb7a5032125230d2b63bf96303776c012c7d8c5f7a43b3a92cc1f61815ca6e9d47ded586407ba25930789bf48ab4befc906efe87e12a97d476b7175255b643d2a2eba83ef7e1020134441a4afa43cb350f26b2851668e729d7c2b556b7a58f025d02c0d738be73fd5c3c06dbc73477c2426379ad14666a054b4cc352527a18d18095c0916161f8324af625858562559ee8792a566607553fc7e18bf3d8e93befff5e16e2bfcc2a235522f6097a1189656a023e72cfc06a8e2a8401784022797cf2c716636ed515baff54f458af9f581ca24adf4cd0203010001",
            "3059301306072a8648ce3d020106082a8648ce3d0301070342000422bc3c728458dc439eb45e36553cf839bf6609849c502f56bc68d0b1b559cde36e4d599f50edf385bc5fb6cb963a46961b64ec78acef4d52aced01542b479d05",
            "3059301306072a8648ce3d020106082a8648ce3d0301070342000438bc533fe4f808b6ef8bc38f798df496e4699f76acdf23f77229262bf204aec48ef73415f4d3d0b5bcde87116de93c15f3c3284917b0977e577c26cb9d641dcc",
            "3059301306072a8648ce3d020106082a8648ce3d030107034200040359db23edff4773c44508a96827924d1a9197e82cfa0d93f360a14fc17e1ce2eb2cdc75d40bfd73555b7db8f9c90e5abe10a67f86dc2922b278c30250ecb460"
    );

    public final List<String> ecPublicKeys = Arrays.asList(
            "3059301306072a8648ce3d020106082a8648ce3d03010703420004f8cc49532540c9ab22464219762b59d76c2aca525ad58e6c8239408466375e219eed34f127d914a4e95617d6d1950a54ec3b90820a21ef1f7dec0f6a63165c7a",
            "3059301306072a8648ce3d020106082a8648ce3d030107034200042e26d725d4c14809089152183eb0a1d5a27763d78b587f20d40ab00e48ea9a69ff6f1f6a78b48c5cecb323e7e7208612afb8d91bf27305ac2203a53b63c85394",
            "3059301306072a8648ce3d020106082a8648ce3d03010703420004e06e56396620605df1975a280541a3cce95d567c16804d4fef8548ecda21acf21a87ff6bc5d1edb4d64f34b3397cec93b109c0e5ae7b325959172204802b0a88",
            "3059301306072a8648ce3d020106082a8648ce3d03010703420004c6537fd28a3833962aeb98ebaf81b28e43b1bc9d689f8ffdcc5a2bab061185723056b54e8d25fd1c2a95aa6fdf44f3303ccf61626f9d1639ba3dcc1382194b5f"
    );

    public final List<String> ecBackupPublicKeys = Arrays.asList("3059301306072a8648ce3d020106082a8648ce3d030107034200040359db23edff4773c44508a96827924d1a9197e82cfa0d93f360a14fc17e1ce2eb2cdc75d40bfd73555b7db8f9c90e5abe10a67f86dc2922b278c30250ecb460",
            "3059301306072a8648ce3d020106082a8648ce3d03010703420004090145cc60a3ed3e8cce39c9380890c4866a65e6de5183dc7466e7eb11b6d9dfacf88c5ea2e18f4d78ff6d3ade642a357acdf4687c0b89371c2349054679a23f");


    public final List<String> rsaBackupPublicKeys = Arrays.asList(
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100c74677bbf828c0c9b686e9e4cf990fb8187881113710960c03acb1d27a57c06cbf8d09a911d3b22f5bfb316bfed7f873ea00b820be0d5d7531f59d24f9a634086396ed27628c9d7316cbfc03a02d7bec30128f4a8f26fa2e750e191e9c914ef708a74d9a644d79dec196dd697b9d0aebedebd1a89ac67943d356adaeb2c419e68a9293e214c670808947a40b8a0882042de20906721227ccc60cd46db82bd81cbcdedc5fd3da1f286cbd359ddeb49c5432e664690ee91a5232ff23851cac5f3fcf7138867f3e50db23fa832935eeba470556b87ffc31cfb82ff972ab64281abbec14c65d992f34f909d4f518c3a7e738b7202044c86f511c295c9ce50fec63ff0203010001"
    );

    @Override
    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType) {
        //Do Nothing
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType) throws CertificateException {
        // A null or empty chain throws IllegalArgumentException, not CertificateException, because
        // these two checks run before the try block that converts exceptions.
        if (chain == null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (chain.length <= 0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        try {
            // A null KeyStore makes the factory use the platform's default trusted certificate
            // authorities, so ordinary path validation runs before any key is compared.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);
            // Each returned manager is cast to X509TrustManager and must accept the chain. The
            // first one that throws ends the loop and the chain is refused.
            for (TrustManager tm : tmf.getTrustManagers()) {
                ((X509TrustManager) tm).checkServerTrusted(chain, authType);
            }
        } catch (Exception e) {
            // Any failure in this block surfaces as a CertificateException that carries only the
            // original exception's toString text, including a missing algorithm or a failed cast.
            throw new CertificateException(e.toString());
        }

        // Stays null if reading or encoding the key throws, and that error is only logged. The
        // contains check below then finds no match and throws, so a failed encoding does not let
        // the chain through.
        String pubKey = null;
        try {
            // Only chain[0], the leaf certificate in TLS order, is compared; intermediate and root
            // keys are not checked against the list.
            PublicKey publicKey = chain[0].getPublicKey();
            byte[] publicKeyEncoded = publicKey.getEncoded();
            // Signum 1 reads the bytes as an unsigned magnitude, and toString(16) gives lowercase
            // hex with no leading zeros, so list entries must be written the same way. For
            // example, bytes 0x30 0x0f give "300f", but bytes 0x0a 0x01 give "a01" because the
            // leading zero nibble is dropped.
            pubKey = new BigInteger(1, publicKeyEncoded).toString(16);

        } catch (Exception e) {
            Logger2.log("SSL Encode", e.getMessage() + "\n" + e.getCause() + "\n" + e);
        }

        // The match is exact and case-sensitive on the whole hex string, so an entry written in
        // uppercase or with extra whitespace never matches.
        if (!trustedPublicKeys.contains(pubKey)) {
            Logger2.log("SSL Encode", "public key is different");
            throw new CertificateException("Not trusted");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }
}
