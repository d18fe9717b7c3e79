/*
 * Declares a streaming Retrofit GET that takes a full URL and a header map, built through an
 * AppServiceRetrofitFactory whose OkHttp client gains a network interceptor. The interceptor hands
 * the response headers to the listener, then swaps the body for ProgressBody. ProgressBody wraps
 * the source so each read adds to a byte count and reports it as a percent of contentLength.
 * @Streaming keeps the body from being read into memory first, so progress follows the caller's
 * own reading of the stream.
 */
package cn.com.broadlink.unify.libs.h5_bridge;

import cn.com.broadlink.tool.libs.common.rxjava.AppServiceRetrofitFactory;
import cn.com.broadlink.tool.libs.common.rxjava.IDownloadProgressListener;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file of the app's cloud by its full url, reporting the download progress in percent.
 */
public interface IAppCloudService {

    @Streaming
    @GET
    Observable<ResponseBody> request(@HeaderMap Map<String, String> headerMap, @Url String url);

    class Creater {

        /**
         * The listener may be null: headers and progress are then skipped, but the body is still
         * wrapped.
         */
        public static IAppCloudService newService(final IDownloadProgressListener listener) {
            AppServiceRetrofitFactory factory = new AppServiceRetrofitFactory() {
                @Override
                public OkHttpClient httpClient() {
                    return super.httpClient().newBuilder().addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Response response = chain.proceed(chain.request());
                            if (listener != null) {
                                listener.onResponsedHeaders(response.headers());
                            }
                            // Rebuilding the response around a ProgressBody is what routes every
                            // later read of the body through the counting source.
                            return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
                        }
                    }).build();
                }
            };
            return factory.get().create(IAppCloudService.class);
        }
    }

    class ProgressBody extends ResponseBody {

        private final ResponseBody mBody;
        private final IDownloadProgressListener mListener;
        private BufferedSource mSource;

        ProgressBody(ResponseBody body, IDownloadProgressListener listener) {
            mBody = body;
            mListener = listener;
        }

        @Override
        public okhttp3.MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() {
            return mBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one buffer and one running
            // byte count.
            if (mSource == null) {
                mSource = Okio.buffer(new ForwardingSource(mBody.source()) {
                    private long mRead;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // At end of stream read returns -1; counting it as 0 keeps the total from
                        // going down.
                        mRead += n > 0 ? n : 0;
                        long total = contentLength();
                        // An unknown length (-1) or an empty body (0) reports no percent;
                        // otherwise 512 of 2048 bytes read gives 512*100/2048 = 25.
                        if (mListener != null && total > 0) {
                            mListener.onProgress((int) (mRead * 100 / total));
                        }
                        return n;
                    }
                });
            }
            return mSource;
        }
    }
}
