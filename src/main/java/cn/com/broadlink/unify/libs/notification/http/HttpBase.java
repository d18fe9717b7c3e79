package cn.com.broadlink.unify.libs.notification.http;

import i.b0;
import i.b0$a;
import i.g0.j.f_2;
import i.u;
import i.v;
import i.w;
import i.z;

import j.h_2;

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

    public VerificateType verification = VerificateType.NONE;
    public InputStream ca_inputstream = null;
    public List<String>   verifyHostList    = null;

    public enum VerificateType {
        NONE, ONE_WAY, TWO_WAY
    }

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

    public void addHeaderData(Object header, z.a_2 builder) throws IllegalAccessException {
        if (header == null) {
            return;
        }
        if (header instanceof Map<?, ?>) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) header).entrySet()) {
                builder.a((String) (entry.getKey()), String.valueOf(entry.getValue()));
            }
        } else {
            List<Field> fields = getFields(header.getClass(), Object.class);
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(header) != null) {
                    builder.a(field.getName(), String.valueOf(field.get(header)));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void addBodyData(Object data, z.a_2 builder) throws IllegalAccessException {
        if(data == null) {
            return ;
        }

        b0 mRequestBody = null;
        if(data instanceof String) {
            mRequestBody = b0.d(u.c("text/plain;charset=utf-8"), (String)data);
        } else if(data instanceof byte[]) {
            mRequestBody = b0.e(u.c("text/plain;charset=utf-8"), (byte[])data);
        } else if(data instanceof File) {
            mRequestBody = new b0$a(u.c("application/octet-stream"), (File)data);
        } else if(data instanceof Map<?, ?>){
            // multipart/form-data body with a random boundary, one part per map entry
            String strUUID = UUID.randomUUID().toString();
            List<v.b_2> parts = new ArrayList<v.b_2>();
            h_2 boundary = h_2.l(strUUID);
            u multipartType = v.f;
            Objects.requireNonNull(multipartType, "type == null");
            if (!multipartType.b.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + multipartType);
            }
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                v.b_2 part = v.b_2.b((String) (entry.getKey()),null,b0.d(null,String.valueOf(entry.getValue())));
                Objects.requireNonNull(part, "part == null");
                parts.add(part);
            }
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            mRequestBody = new v(boundary, multipartType, parts);
        } else {
            // multipart/form-data body with a random boundary, one part per non-null field
            String strUUID = UUID.randomUUID().toString();
            List<v.b_2> parts = new ArrayList<v.b_2>();
            h_2 boundary = h_2.l(strUUID);
            u multipartType = v.f;
            Objects.requireNonNull(multipartType, "type == null");
            if (!multipartType.b.equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + multipartType);
            }
            List<Field> fields = getFields(data.getClass(), Object.class);
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(data) != null) {
                    v.b_2 part = v.b_2.b(field.getName(), null, b0.d(null,String.valueOf(field.get(data))));
                    Objects.requireNonNull(part, "part == null");
                    parts.add(part);
                }
            }
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            mRequestBody = new v(boundary, multipartType, parts);
        }

        builder.d("POST",mRequestBody);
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


    public w verificateNone() throws KeyManagementException, NoSuchAlgorithmException {

        w.b_2 build = new w.b_2();
        return new w(build);
    }

    public w verificateOneWay() throws KeyManagementException, NoSuchAlgorithmException {
        w.b_2 build = new w.b_2();
        SSLContext sslContext = SSLContext.getInstance("TLS");

        MyX509TrustManager x509Trustmanager = new MyX509TrustManager(ca_inputstream, false);
        sslContext.init(null, new TrustManager[]{x509Trustmanager}, new SecureRandom());
        SSLSocketFactory sslFactory = sslContext.getSocketFactory();
        build.l = new TrustHostnameVerifier(null);
        Objects.requireNonNull(sslFactory, "sslSocketFactory == null");
        build.j = sslFactory;
        build.k = f_2.a.c(x509Trustmanager);
        return new w(build);
    }

}
