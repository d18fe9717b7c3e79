/*
 * Trust manager that, unless built in trust-all mode, accepts a server chain only when it is
 * non-empty, the auth type is ECDHE_RSA, the platform's default trust managers accept it and, if a
 * CA stream was given, the leaf certificate's public key, subject and issuer equal those of the
 * certificate read from that stream. That certificate is parsed once and cached for later checks.
 */
package cn.com.broadlink.unify.libs.notification.http;

import android.util.Log;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyX509TrustManager implements X509TrustManager {

    /**
     * Parsing consumes this stream, which is why the parsed certificate is kept in ca_cert instead
     * of being read again.
     */
    private InputStream ca_inputstream = null;
    private boolean     trustAll       = false;
    private X509Certificate ca_cert    = null;

    public MyX509TrustManager(InputStream ca_inputstream) {
        this.ca_inputstream = ca_inputstream;
    }

    public MyX509TrustManager(InputStream ca_inputstream, boolean trustAll) {
        this.ca_inputstream = ca_inputstream;
        this.trustAll = trustAll;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType)
            throws CertificateException {
        // trust-all mode: no check at all
        if (trustAll) {
            return;
        }
        if (x509Certificates == null) {
            throw new CertificateException("checkServerTrusted: X509Certificate array is null");
        }

        if (!(x509Certificates.length > 0)) {
            throw new CertificateException("checkServerTrusted: X509Certificate is empty");
        }

        // Any other auth type, or null, is rejected before any certificate content is examined.
        if (!(null != authType && authType.equals("ECDHE_RSA"))) {
            throw new CertificateException("checkServerTrusted: AuthType is not ECDHE_RSA");
        }

                Log.d("HttpBase", "checkServerTrusted 网络中的证书信息");
                //验证所有证件
            try {
                // A null KeyStore initializes the factory with the system's default trusted CAs; a
                // CertificateException from any returned manager leaves this method and rejects
                // the chain.
                TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                tmf.init((KeyStore) null);
                TrustManager tms[] = tmf.getTrustManagers();
                for (TrustManager tm : tms) {
                    ((X509TrustManager) tm).checkServerTrusted(x509Certificates,authType);
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }


        // With no CA stream, the platform check above is the last check and pinning is skipped.
        if(ca_inputstream==null) return;

        Log.d("HttpBase", "checkServerTrusted 检查本地证书和网络中的证书信息");
        X509Certificate ca;
        // Locking on this lets concurrent first handshakes share a single parse of the stream.
        synchronized (this) {
            if (ca_cert == null) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                ca_cert = (X509Certificate) cf.generateCertificate(ca_inputstream);
            }
            ca = ca_cert;
        }
        //取本地证书信息
        String asn1 = new BigInteger(1, ca.getPublicKey().getEncoded()).toString(16);
        String localSubject = ca.getSubjectDN().getName();
        String localIssuser = ca.getIssuerDN().getName();

        //取服务器端证书信息
        X509Certificate serverCert = x509Certificates[0];
        // Only the leaf certificate is pinned; key, subject and issuer are compared in that order
        // and the first mismatch throws.
        PublicKey key = serverCert.getPublicKey();
        // Same conversion as the local key above: the encoded key bytes are read as an unsigned
        // number and written in hex, so equal keys give equal strings.
        String serverAsn1 = new BigInteger(1, key.getEncoded()).toString(16);

        //比较证书内容是否一致
        if (!asn1.equals(serverAsn1)) {
            throw new CertificateException("server's PublicKey is not equals to client's PublicKey");
        }

        if (!localSubject.equals(serverCert.getSubjectDN().getName())) {
            throw new CertificateException("server's subject is not equals to client's subject");
        }

        if (!localIssuser.equals(serverCert.getIssuerDN().getName())) {
            throw new CertificateException("server's issuser is not equals to client's issuser");
        }

    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
