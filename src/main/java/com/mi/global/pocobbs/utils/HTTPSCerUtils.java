/*
 * Sets up an OkHttp client builder to trust only X.509 certificates stored as raw resources, in
 * place of the system trust store. Each method parses the certificates into a new in-memory key
 * store and turns that store into trust managers. It then starts a TLS SSLContext with them and
 * sets its socket factory and the shared hostname verifier on the builder. Any exception is
 * printed and swallowed; if it happens before sslSocketFactory, the builder's TLS settings stay as
 * they were.
 */
package com.mi.global.pocobbs.utils;

import android.content.Context;

import com.mi.global.pocobbs.PocoApplication;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class HTTPSCerUtils {

    private static final String VALID_HOSTNAME = "c.community.example";
    public static final HostnameVerifier verifier = (hostname, sslSession) -> {
        if (PocoApplication.getEnv()) {
            return true;
        } else if (!PocoApplication.getEnv() && VALID_HOSTNAME.equals(hostname)) {
            return true;
        } else {
            // Other hosts go to the platform default verifier, which matches the name against the
            // server certificate.
            HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
            return hv.verify(hostname, sslSession);
        }
    };

    /**
     * certificate is a raw resource id whose content must be one certificate in PEM or DER form.
     */
    public static void setCertificate(Context context, OkHttpClient.Builder builder, int certificate) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream stream = context.getResources().openRawResource(certificate);
            Certificate ca = cf.generateCertificate(stream);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store; without this step setCertificateEntry
            // throws KeyStoreException.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);
            stream.close();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(
                    null,
                    tmf.getTrustManagers(),
                    new SecureRandom());
            // OkHttp needs the X509TrustManager behind the socket factory; the first one the
            // factory yields is taken.
            builder.sslSocketFactory(sslContext.getSocketFactory(),
                    (X509TrustManager) tmf.getTrustManagers()[0]);
            builder.hostnameVerifier(verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as setCertificate but for several raw resource ids; try-with-resources closes each
     * stream even when parsing fails.
     */
    public static void setCertificates(Context context, OkHttpClient.Builder builder, int... certificates) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);

            for (int i = 0; i < certificates.length; i++) {
                try (InputStream stream = context.getResources().openRawResource(certificates[i])) {
                    Certificate ca = cf.generateCertificate(stream);
                    // Each certificate gets its own alias (ca0, ca1, …) because reusing an alias
                    // would replace the earlier entry.
                    keyStore.setCertificateEntry("ca" + i, ca);
                }
            }

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(
                    null,
                    tmf.getTrustManagers(),
                    new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory(),
                    (X509TrustManager) tmf.getTrustManagers()[0]);
            builder.hostnameVerifier(verifier);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
