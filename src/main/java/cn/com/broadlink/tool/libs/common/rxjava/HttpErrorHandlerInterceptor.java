/*
 * Checks each plain-text JSON response for a failure reported in its body, without consuming that
 * body, and passes the response on unchanged. The body is buffered and a clone is parsed as
 * BaseResult. A failed result is logged on the main thread, optionally shown as a toast, and for
 * certain status codes reported to AppServiceFactory's listener as an invalid session. Bodies that
 * are absent, content-encoded, in an unsupported charset or not text are skipped. Any exception
 * shows a generic network-failure toast if toasts are enabled, and is then rethrown.
 */
package cn.com.broadlink.tool.libs.common.rxjava;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.broadlink.tool.libs.common.http.data.BaseResult;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLToastUtils;

import com.alibaba.fastjson.JSON;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

public final class HttpErrorHandlerInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Main-thread handler, so toasts and listener callbacks never run on the OkHttp thread.
     */
    private              Handler mHandler;
    /**
     * Controls only the toasts; checkLoginLession runs for every failed result either way.
     */
    private              boolean mShowError = false;

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // Only "identity" counts as unencoded, so gzip or other compressed bodies are left alone.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private void checkLoginLession(int status) {
        if (status == -1000 || status == -1012 || status == 10011 || status == -1009 || status == -30129) {
            //用户账号登录过期
            if (AppServiceFactory.getRxHttpInterceptorListener() != null) {
                AppServiceFactory.getRxHttpInterceptorListener().onAccountSessionInvalid();
            }
        }
    }

    public HttpErrorHandlerInterceptor(boolean showError) {
        this.mShowError = showError;
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Copies up to 64 bytes, so the buffer itself is not consumed, and decodes at most 16 code
     * points. Any control character other than whitespace marks the body as binary. An empty
     * buffer counts as plain text.
     */
    public static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        }
        catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    private void responseBodyParseError() {
        toastShowErr("common_general_network_failure", null);
    }

    /**
     * Looks up localized text for code through the listener. With text and a status it shows
     * "status:text", for example "-1000:text"; with text only, just the text; with a status only,
     * the number; with neither, nothing.
     */
    private void toastShowErr(String code, Integer status) {
        String toast = null;
        if (AppServiceFactory.getRxHttpInterceptorListener() != null) {
            toast = AppServiceFactory.getRxHttpInterceptorListener().multiLanguageText(code);
        }
        if (!TextUtils.isEmpty(toast)) {
            BLToastUtils.show(status != null ? status + ":" + toast : toast);
        }
        else {
            if (status != null) {
                BLToastUtils.show(String.valueOf(status));
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();


            // Read before the hasBody check. A value of -1 means the length is unknown, and it
            // still passes the contentLength != 0 test below.
            long contentLength = responseBody.contentLength();
            if (!HttpHeaders.hasBody(response)) {
                return response;
            }

            if (bodyEncoded(response.headers())) {
                return response;
            }

            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer. Only clones and copies of it are read
            // here, so the downstream consumer still gets the full body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Uses the charset from Content-Type, and UTF-8 when none is given.
                    charset = contentType.charset(UTF8);
                }
                catch (UnsupportedCharsetException e) {
                    return response;
                }
            }

            if (!isPlaintext(buffer)) {
                BLLogUtils.i("<-- END HTTP" + " (binary " + buffer.size() + "-byte body omitted)");
                return response;
            }

            if (contentLength != 0) {
                String json = buffer.clone().readString(charset);
                try {
                    BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
                    if (!baseResult.isSuccess()) {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {

                                BLLogUtils.i("HTTP request error , status code -> " + baseResult.getStatus());
                                // Builds the translation key from the status: -1009 becomes
                                // common_error_1009, and 200 becomes common_error200.
                                String msg = "common_error" + String.valueOf(baseResult.getStatus()).replace("-", "_");
                                if (mShowError) {
                                    toastShowErr(msg, baseResult.getStatus());
                                }
                                checkLoginLession(baseResult.getStatus());
                            }
                        });
                    }
                }
                catch (Exception e) {
                    if (mShowError) {
                        mHandler.post(new Runnable() {

                            @Override
                            public void run() {

                                responseBodyParseError();
                            }
                        });
                    }
                }
            }

            BLLogUtils.i("<-- END HTTP (" + buffer.size() + "-byte body)");

            return response;
        }
        catch (final Exception e) {
            if (mShowError) {
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {

                        responseBodyParseError();
                    }
                });
            }
            // Rethrowing leaves error handling to OkHttp and the caller; the toast is only a side
            // effect.
            throw e;
        }

    }
}
