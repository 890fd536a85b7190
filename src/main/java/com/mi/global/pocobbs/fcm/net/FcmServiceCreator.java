/*
 * Builds the Retrofit services for FCM registration on one OkHttp client. Its interceptor adds a
 * Cookie header to each request and rewrites bad responses. Retrofit is created lazily on the
 * first create call. The interceptor calls getCommonCookie for every request, which adds version
 * and device cookies and, when logged in, three user cookies from getLoginCookies.
 * checkResponseCode parses a copy of each body as FcmBasicModel. A body that fails becomes an
 * empty 404, and a thrown exception becomes an empty 504.
 */
package com.mi.global.pocobbs.fcm.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.fcm.model.FcmBasicModel;
import com.mi.global.pocobbs.utils.AppUtil;
import com.mi.global.pocobbs.utils.DeviceUtils;
import com.mi.util.AesEncryptionUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import com.mi.global.pocobbs.utils.Logger2;

import login.LoginManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class FcmServiceCreator {

    private static final String BASE_URL_DEBUG = "https://api-test.example";
    private static final String BASE_URL_RELEASE = "https://api.example";
    private static final String TAG = "FcmServiceCreator";
    // ################### cookies ########################
    private static final String USER_ID = "userId";
    private static final String C_USER_ID = "cUserId";
    private static final String M_USER_ID = "mUserId";
    private static final String DEVICE_ID = "DEVICEID";
    private static final String XM_UUID = "xmuuid";
    // ################### cookies ########################

    public static final FcmServiceCreator INSTANCE = new FcmServiceCreator();

    private static final Gson gson = PocoApplication.Companion.getGson();
    /**
     * The lambda runs only on first access, so INSTANCE is already assigned when it is used. The
     * base URL is read once: the pocobbs.server property if set, else debug or release by the TEST
     * flag.
     */
    private final static Lazy retrofit = LazyKt.lazy(new Function0<Retrofit>() {
        @Override
        public Retrofit invoke() {
            return new Retrofit.Builder()
                    .baseUrl(INSTANCE.getAppBaseUrl())
                    .client(INSTANCE.generateOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    });

    private FcmServiceCreator() {
    }

    private final Retrofit getRetrofit() {
        return (Retrofit) retrofit.getValue();
    }

    final String getAppBaseUrl() {
        return System.getProperty("pocobbs.server", PocoApplication.Companion.getTEST() ? BASE_URL_DEBUG : BASE_URL_RELEASE);
    }

    public final <T> T create(Class<T> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    final OkHttpClient generateOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) {
                Response response;
                Request req;
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The cookie is rebuilt for each request, so it follows the current login state
                // and a fresh timestamp.
                requestBuilder.addHeader("Cookie", getCommonCookie());
                req = requestBuilder.build();
                try {
                    response = chain.proceed(req);
                    // A body that cannot be parsed as FcmBasicModel is replaced by an empty
                    // text/html 404, so callers get an HTTP error response.
                    if (!checkResponseCode(response)) {
                        response = new Response.Builder()
                                .code(404)
                                .protocol(Protocol.HTTP_2)
                                .message("")
                                .body(ResponseBody.Companion.create("", parse("text/html")))
                                .request(chain.request())
                                .build();
                    }
                } catch (Exception e) {
                    // Failures from proceed, and IOExceptions from reading the body in
                    // checkResponseCode, both end here as an empty 504 response.
                    Logger2.error(TAG, e.getMessage() + " \n****Exception url : " + req.url() + " ");
                    response = new Response.Builder()
                            .code(504)
                            .protocol(Protocol.HTTP_2)
                            .message("")
                            .body(ResponseBody.Companion.create("", FcmServiceCreator.INSTANCE.parse("text/html")))
                            .request(chain.request())
                            .build();
                }
                return response;
            }
        });
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }

    final MediaType parse(String type) {
        return MediaType.Companion.parse(type);
    }

    final String getCommonCookie() {
        // For example, version code 42, version name 1.2.0 and Android id abc give
        // "versionCode=42;versionName=1.2.0;DEVICEID=abc;xmuuid=abc;" and then the login cookies,
        // which are empty when logged out.
        AppUtil appUtil = AppUtil.INSTANCE;
        Context mContext = PocoApplication.Companion.getInstance();
        String deviceId = DeviceUtils.getAndroidId(mContext);
        StringBuilder sb = new StringBuilder();
        long versionCode = appUtil.getVersionCode(mContext);
        String versionName = appUtil.getVersionName(mContext);
        sb.append("versionCode=" + versionCode + ";")
                .append("versionName=" + versionName + ";")
                .append(DEVICE_ID + "=" + deviceId + ";")
                .append(XM_UUID + "=" + deviceId + ";")
                .append(getLoginCookies())
        ;

        return sb.toString();
    }

    private final StringBuilder getLoginCookies() {
        // Stays empty unless the user is logged in with a non-blank uid. Otherwise it appends
        // userId, cUserId and mUserId in that order. If a derivation below throws, its cookie is
        // still sent with an empty value.
        StringBuilder loginCookie = new StringBuilder();
        LoginManager loginManager = LoginManager.instance;
        String userId = loginManager.getUid();
        if (userId == null) userId = "";
        String hashedUserId = "";
        String elmUserId = "";

        // 判断是否已登陆
        if (loginManager.isLoggedIn() && !StringsKt.isBlank(userId)) {

            // To generate "cUserId"
            try {
                // cUserId is the SHA-1 of the decoded salt bytes followed by the uid bytes in the
                // platform charset, then Base64-encoded and made URL-friendly.
                String elmIv1 = "jWw5zMsiWkU29IQkmo2gYA==";
                byte[] salt = Base64.decode(elmIv1, Base64.DEFAULT);
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                byte[] userIdSrcBytes = userId.getBytes();
                byte[] final_md = new byte[salt.length + userIdSrcBytes.length];
                System.arraycopy(salt, 0, final_md, 0, salt.length);
                System.arraycopy(userIdSrcBytes, 0, final_md, salt.length, userIdSrcBytes.length);
                digest.update(final_md);
                // A 20-byte SHA-1 digest encodes to 28 Base64 characters ending in one '='.
                // Base64.DEFAULT also adds a trailing newline.
                hashedUserId = new String(Base64.encode(digest.digest(), Base64.DEFAULT));
                if (!TextUtils.isEmpty(hashedUserId)) {
                    hashedUserId = hashedUserId.replace('+', '-');
                    // trim must run before the padding loop; with the newline still at the end,
                    // endsWith("=") would be false. In the example, the result is 27 characters.
                    hashedUserId = hashedUserId.replace('/', '_').trim();

                    while (hashedUserId.endsWith("=")) {
                        hashedUserId = hashedUserId.substring(0, hashedUserId.length() - 1);
                    }
                }
                hashedUserId = URLEncoder.encode(hashedUserId, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }


            // To generate "mUserId"
            try {
                // mUserId encrypts "uid|current millis" with AES-CBC, using the key and IV from
                // AesEncryptionUtil, so it changes on each request. For uid 123 and a 13-digit
                // timestamp, the 17-byte plaintext pads to 32 bytes, which is 44 Base64 characters
                // plus a newline.
                String timestamp = System.currentTimeMillis() + "";
                String contents = userId + "|" + timestamp;
                byte[] contentBytes = contents.getBytes("UTF-8");
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
                SecretKeySpec key = new SecretKeySpec((new String(Base64.decode(AesEncryptionUtil.KEY, Base64.DEFAULT))).getBytes(), "AES");
                IvParameterSpec iv = new IvParameterSpec((new String(Base64.decode(AesEncryptionUtil.IV, Base64.DEFAULT))).getBytes());
                cipher.init(Cipher.ENCRYPT_MODE, key, iv);
                byte[] enc = Base64.encode(cipher.doFinal(contentBytes), Base64.DEFAULT);
                // URL encoding turns any '+', '/', '=' or newline in the Base64.DEFAULT output
                // into percent escapes.
                elmUserId = URLEncoder.encode(new String(enc), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // append cookies
            loginCookie.append(USER_ID + "=" + userId + ";");
            loginCookie.append(C_USER_ID + "=" + hashedUserId + ";");
            loginCookie.append(M_USER_ID + "=" + elmUserId + ";");
        }
        return loginCookie;
    }

    /**
     * 检验响应体能否解析为FcmBasicModel
     */
    final boolean checkResponseCode(Response response) throws IOException {
        // Returns true for a missing or empty body and for any body Gson parses as FcmBasicModel
        // without throwing. Returns false only when parsing throws.
        String resPonseJson = null;
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody != null ? responseBody.source() : null;

        if (source != null) {
            // request(Long.MAX_VALUE) pulls the whole body into the buffer. The clone is read
            // instead, so the original buffer is left unconsumed for Retrofit's converter.
            source.request(Long.MAX_VALUE);
        }
        Buffer buffer = source != null ? source.buffer() : null;
        boolean checker = true;
        if (buffer != null) {
            buffer = buffer.clone();
            //得到响应JSON字符串
            Charset UTF8 = Charset.forName("UTF-8");
            resPonseJson = buffer.readString(UTF8);
        }

        if (!TextUtils.isEmpty(resPonseJson)) {
            try {
                final Class<FcmBasicModel>
                        basicModelClass = FcmBasicModel.class;
                gson.fromJson(resPonseJson, basicModelClass);
            } catch (Exception e) {
                Logger2.error(TAG, "msg:" + e.getMessage());
                checker = false;
            }
        }
        return checker;
    }
}
