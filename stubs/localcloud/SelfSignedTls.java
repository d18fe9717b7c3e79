// Local stand-in for the vendor's cloud: the TLS identity of the local server, a self-signed certificate made at start.
package localcloud;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Builds an EC P-256 key pair and a one-year X.509 certificate for CN=127.0.0.1 (also its IP address
 * name), written in DER by hand (the JDK has no public certificate builder), and wraps both in an
 * SSLContext of the JDK's own TLS provider.
 */
final class SelfSignedTls {

    private static final byte[] OID_CN = {0x06, 0x03, 0x55, 0x04, 0x03};
    private static final byte[] OID_SUBJECT_ALT_NAME = {0x06, 0x03, 0x55, 0x1D, 0x11};
    private static final byte[] OID_ECDSA_SHA256 = {0x06, 0x08, 0x2A, (byte) 0x86, 0x48, (byte) 0xCE, 0x3D, 0x04, 0x03, 0x02};

    private SelfSignedTls() {
    }

    static SSLContext context() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(256);
        KeyPair pair = generator.generateKeyPair();

        byte[] name = tlv(0x30, tlv(0x31, tlv(0x30, OID_CN, tlv(0x0C, "127.0.0.1".getBytes(StandardCharsets.UTF_8)))));
        byte[] algorithm = tlv(0x30, OID_ECDSA_SHA256);
        long now = System.currentTimeMillis();
        byte[] validity = tlv(0x30, time(now - 86400000L), time(now + 365L * 86400000L));
        byte[] altName = tlv(0x30, OID_SUBJECT_ALT_NAME, tlv(0x04, tlv(0x30, tlv(0x87, new byte[]{127, 0, 0, 1}))));
        byte[] tbs = tlv(0x30, tlv(0xA0, tlv(0x02, new byte[]{2})), tlv(0x02, BigInteger.valueOf(now).toByteArray()),
                algorithm, name, validity, name, pair.getPublic().getEncoded(), tlv(0xA3, tlv(0x30, altName)));
        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign(pair.getPrivate());
        signer.update(tbs);
        byte[] signature = signer.sign();
        byte[] bitString = new byte[signature.length + 1];
        System.arraycopy(signature, 0, bitString, 1, signature.length);
        byte[] der = tlv(0x30, tbs, algorithm, tlv(0x03, bitString));
        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));

        char[] password = "localcloud".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("localcloud", pair.getPrivate(), password, new Certificate[]{cert});
        // The app checks the server's certificate: this JVM's default trust store becomes this one.
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("localcloud", cert);
        File trustFile = File.createTempFile("localcloud", ".p12");
        trustFile.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(trustFile)) {
            trust.store(out, password);
        }
        System.setProperty("javax.net.ssl.trustStore", trustFile.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "localcloud");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, password);
        SSLContext context;
        try {
            // Robolectric may put another provider first; the JDK's HTTPS server wants the JDK's engine.
            context = SSLContext.getInstance("TLS", "SunJSSE");
        } catch (Exception e) {
            context = SSLContext.getInstance("TLS");
        }
        context.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS classes build their curve tables once per JVM through the first provider, which
        // Robolectric makes Conscrypt (it lacks some curves): build them with the JDK's providers first.
        Provider first = Security.getProviders()[0];
        if (!first.getName().startsWith("Sun")) {
            Security.removeProvider(first.getName());
        }
        try {
            context.createSSLEngine();
        } finally {
            if (Security.getProvider(first.getName()) == null) {
                Security.insertProviderAt(first, 1);
            }
        }
        return context;
    }

    private static byte[] time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return tlv(0x17, format.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    /** One DER element: tag, length, then the given parts in order. */
    private static byte[] tlv(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            content.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int length = content.size();
        if (length < 0x80) {
            out.write(length);
        } else if (length < 0x100) {
            out.write(0x81);
            out.write(length);
        } else {
            out.write(0x82);
            out.write(length >> 8);
            out.write(length & 0xFF);
        }
        byte[] bytes = content.toByteArray();
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
