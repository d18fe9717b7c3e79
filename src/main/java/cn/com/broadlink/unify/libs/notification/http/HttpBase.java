/*
 * Shared base for the HTTP request classes. It turns header and body objects into OkHttp request
 * parts and builds the OkHttpClient for the chosen verification mode. Subclasses call
 * addHeaderData and addBodyData on one Request.Builder, then pick verificateNone or
 * verificateOneWay by the verification field. When a header or body is not a Map, both methods use
 * getFields to read its fields by reflection. The public fields verification, ca_inputstream and
 * verifyHostList must be set before a request runs, because they are read only when a client is
 * built.
 */
package cn.com.broadlink.unify.libs.notification.http;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.ByteString;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public abstract class HttpBase implements HttpBaseInterface {

    /**
     * Defaults to NONE, which gives a client with OkHttp's default TLS settings; only NONE and
     * ONE_WAY have a client builder here.
     */
    public VerificateType verification = VerificateType.NONE;
    /**
     * Handed to MyX509TrustManager when a ONE_WAY client is built, and read only in that mode.
     */
    public InputStream ca_inputstream = null;
    /**
     * Passed to TrustHostnameVerifier when a ONE_WAY client is built.
     */
    public List<String>   verifyHostList    = null;

    public enum VerificateType {
        NONE, ONE_WAY, TWO_WAY
    }

    /**
     * Collects the declared fields of cls and of each superclass up to, but not including,
     * baseCls, subclass fields first. For C extends B extends Object with baseCls Object, the list
     * is C's fields then B's. Static and private fields are included because getDeclaredFields
     * returns them. baseCls must be in cls's superclass chain; otherwise recursion reaches
     * getSuperclass() == null and cls.equals throws NullPointerException.
     */
    private List<Field> getFields(Class<?> cls, Class<?> baseCls) {
        List<Field> fieldList = new ArrayList<Field>();
        if (!cls.equals(baseCls)) {
            Field[] declaredFields = cls.getDeclaredFields();
            for (Field field : declaredFields) {
                fieldList.add(field);
            }
            fieldList.addAll(getFields(cls.getSuperclass(), baseCls));
        }
        return fieldList;
    }

    /**
     * Adds request headers from either a Map or any other object. For a Map, each key is cast to
     * String and each value goes through String.valueOf, so a null value becomes the text "null".
     * For any other object, each non-null field becomes a header named after the field. A null
     * header adds nothing, and addHeader keeps duplicate names rather than replacing them.
     */
    public void addHeaderData(Object header, Request.Builder builder) throws IllegalAccessException {
        if (header == null) {
            return;
        }
        if (header instanceof Map<?, ?>) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) header).entrySet()) {
                builder.addHeader((String) (entry.getKey()), String.valueOf(entry.getValue()));
            }
        } else {
            List<Field> fields = getFields(header.getClass(), Object.class);
            for (Field field : fields) {
                // Needed to read private fields; a reflection failure reaches the caller as
                // IllegalAccessException.
                field.setAccessible(true);
                if (field.get(header) != null) {
                    builder.addHeader(field.getName(), String.valueOf(field.get(header)));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void addBodyData(Object data, Request.Builder builder) throws IllegalAccessException {
        if(data == null) {
            return ;
        }

        RequestBody mRequestBody = null;
        if(data instanceof String) {
            mRequestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), (String)data);
        } else if(data instanceof byte[]) {
            mRequestBody = RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), (byte[])data);
        } else if(data instanceof File) {
            mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), (File)data);
        } else if(data instanceof Map<?, ?>){
            // multipart/form-data body with a random boundary, one part per map entry
            String strUUID = UUID.randomUUID().toString();
            List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
            ByteString boundary = ByteString.encodeUtf8(strUUID);
            MediaType multipartType = MultipartBody.FORM;
            Objects.requireNonNull(multipartType, "type == null");
            if (!multipartType.type().equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + multipartType);
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                // Each entry becomes a text form field with no filename and no media type; a
                // non-String key fails the cast with ClassCastException.
                MultipartBody.Part part = MultipartBody.Part.createFormData((String) (entry.getKey()),null,RequestBody.create(null,String.valueOf(entry.getValue())));
                Objects.requireNonNull(part, "part == null");
                parts.add(part);
            }
            // An empty map is rejected here, so a Map body needs at least one entry.
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            mRequestBody = multipartBody(boundary, multipartType, parts);
        } else {
            // multipart/form-data body with a random boundary, one part per non-null field
            String strUUID = UUID.randomUUID().toString();
            List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
            ByteString boundary = ByteString.encodeUtf8(strUUID);
            MediaType multipartType = MultipartBody.FORM;
            Objects.requireNonNull(multipartType, "type == null");
            if (!multipartType.type().equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + multipartType);
            }
            // Fields whose value is null are skipped, so an object with every field null reaches
            // the empty-parts exception below.
            List<Field> fields = getFields(data.getClass(), Object.class);
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(data) != null) {
                    MultipartBody.Part part = MultipartBody.Part.createFormData(field.getName(), null, RequestBody.create(null,String.valueOf(field.get(data))));
                    Objects.requireNonNull(part, "part == null");
                    parts.add(part);
                }
            }
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            mRequestBody = multipartBody(boundary, multipartType, parts);
        }

        builder.method("POST",mRequestBody);
    }

    public InputStream getCa_inputstream() {
        return ca_inputstream;
    }

    public VerificateType getVerification() {
        return verification;
    }

    public List<String> getVerifyHostList() {
        return verifyHostList;
    }

    public void setCa_inputstream(InputStream ca_inputstream) {
        this.ca_inputstream = ca_inputstream;
    }

    public void setVerification(VerificateType verification) {
        this.verification = verification;
    }

    public void setVerifyHostList(List<String> verifyHostList) {
        this.verifyHostList = verifyHostList;
    }


    /**
     * No pinned certificate: the platform's certificate and host name checks.
     */
    public OkHttpClient verificateNone() throws KeyManagementException, NoSuchAlgorithmException {
        return new OkHttpClient.Builder().build();
    }

    /**
     * Builds a client that takes its TLS trust decisions from MyX509TrustManager over
     * ca_inputstream and its host name checks from TrustHostnameVerifier over verifyHostList. Both
     * fields must be set before this runs, since subclasses cache the client it returns. Passing
     * null key managers to init means no client certificate is offered.
     */
    public OkHttpClient verificateOneWay() throws KeyManagementException, NoSuchAlgorithmException {
        OkHttpClient.Builder build = new OkHttpClient.Builder();
        SSLContext sslContext = SSLContext.getInstance("TLS");

        MyX509TrustManager x509Trustmanager = new MyX509TrustManager(ca_inputstream, false);
        sslContext.init(null, new TrustManager[]{x509Trustmanager}, new SecureRandom());
        SSLSocketFactory sslFactory = sslContext.getSocketFactory();
        build.hostnameVerifier(new TrustHostnameVerifier(verifyHostList));
        Objects.requireNonNull(sslFactory, "sslSocketFactory == null");
        // OkHttp takes the trust manager alongside the factory; this is the same one the
        // SSLContext was initialised with.
        build.sslSocketFactory(sslFactory, x509Trustmanager);
        return build.build();
    }

    /**
     * Assembles the parts under the given boundary and type. build() fails on an empty list, which
     * both callers check for first.
     */
    private RequestBody multipartBody(ByteString boundary, MediaType type, List<MultipartBody.Part> parts) {
        MultipartBody.Builder builder = new MultipartBody.Builder(boundary.utf8()).setType(type);
        for (MultipartBody.Part part : parts) {
            builder.addPart(part);
        }
        return builder.build();
    }
}
