/*
 * Builds the one Retrofit instance that the app's API services come from, along with the OkHttp
 * client behind it. A static block picks the base URL, and generateOkHttpClient adds an
 * interceptor that puts a cookie with the login token and app version on every request. After each
 * response, checkResponseCode reads the JSON body: certain codes open a login or waiting screen
 * and the response is swapped for an empty 404. An exception in the chain is logged, sent to
 * Crashlytics and becomes an empty 504. Callers obtain service proxies from create.
 */
package com.mi.global.pocobbs.network;

import okio.Buffer;
import okio.BufferedSource;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.mi.global.pocobbs.PocoApplication;
import com.mi.global.pocobbs.model.BasicModel;
import com.mi.global.pocobbs.ui.LoginMiddleActivity;
import com.mi.global.pocobbs.ui.me.UserWaitActivity;

import com.xiaomi.accountsdk.account.data.ExtendedAuthToken;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import login.LoginManager;

import com.mi.global.pocobbs.utils.Logger2;

import com.google.gson.Gson;

import com.mi.global.pocobbs.utils.PrefHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceCreator {
    public static final String BASE_URL_GLOBAL_DEBUG = "http://api-test.example/api/global/";
    public static final String BASE_URL_GLOBAL_RELEASE = "https://api.example/api/global/";
    /**
     * Shared with the application and used only to read the code field of response bodies.
     */
    private static final Gson gson;
    public static final ServiceCreator INSTANCE = new ServiceCreator();
    private static final Retrofit retrofit;

    private ServiceCreator() {
    }

    static {
        PocoApplication.Companion companion = PocoApplication.Companion;
        gson = companion.getGson();
        String server = System.getProperty("pocobbs.server");
        String baseUrl = server != null ? server + "api/global/" : companion.getTEST() ? BASE_URL_GLOBAL_DEBUG : BASE_URL_GLOBAL_RELEASE;
        ServiceCreator serviceCreator = INSTANCE;
        // Built once when the class loads, so every service from create shares this client, its
        // base URL and its interceptor.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(serviceCreator.generateOkHttpClient()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    private final OkHttpClient generateOkHttpClient() {
        // OkHttp retries on connection failure; any error left after that is caught in the
        // interceptor below.
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).addInterceptor(new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) {
                Request.Builder builder = chain.request().newBuilder();
                ServiceCreator creator = ServiceCreator.INSTANCE;
                // The cookie is built before the try, so an exception from getCommonCookie escapes
                // the interceptor and is not turned into a 504.
                builder.addHeader("Cookie", creator.getCommonCookie());
                Request request = builder.build();
                Response response;
                try {
                    response = chain.proceed(request);
                    // Responses that sent the user to another screen are replaced by an empty 404
                    if (!creator.checkResponseCode(response)) {
                        response = new Response.Builder().code(404).protocol(Protocol.HTTP_2).message("").body(ResponseBody.Companion.create("", MediaType.Companion.parse("text/html"))).request(chain.request()).build();
                    }
                } catch (Exception e) {
                    // Logs the URL of the request that carried the cookie, so the failing call can
                    // be told apart.
                    Logger2.log("ServiceCreator", e.getMessage() + " \n****Exception url : " + request.url() + " ");
                    Throwable error = new Throwable("ServiceCreator Exception,Exception Url: " + request.url(), e);
                    // Hand the failure to the crash reporter in the background
                    FirebaseCrashlytics.getInstance().recordException(error);
                    response = new Response.Builder().code(504).protocol(Protocol.HTTP_2).message("").body(ResponseBody.Companion.create("", MediaType.Companion.parse("text/html"))).request(chain.request()).build();
                }
                return response;
            }
        }).build();
    }

    /**
     * Returns false only when the body parses as BasicModel with one of the three codes below; an
     * empty body, a missing body or a parse error all return true.
     */
    final boolean checkResponseCode(Response response) throws IOException {
        Buffer buffer;
        ResponseBody body = response.body();
        String bodyText = null;
        BufferedSource source = body == null ? null : body.source();
        if (source != null) {
            // Asking for Long.MAX_VALUE bytes makes the source buffer the whole body, so the
            // buffer holds the full text.
            source.request(Long.MAX_VALUE);
        }
        if (source == null) {
            buffer = null;
        } else {
            buffer = source.buffer();
        }
        if (buffer != null) {
            // Reading from a clone leaves the original buffer untouched, so the response body can
            // still be read by Retrofit.
            Buffer clone = buffer.clone();
            Charset forName = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
            bodyText = clone.readString(forName);
        }
        if (!TextUtils.isEmpty(bodyText)) {
            try {
                Object parsed = gson.fromJson(bodyText, BasicModel.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(bodyText, BasicModel::class.java)");
                BasicModel basicModel = (BasicModel) parsed;
                if (basicModel.getCode() == 100004 || basicModel.getCode() == 100002) {
                    // Codes 100004 and 100002 open the login screen on the application context and
                    // stop the response from reaching its caller.
                    LoginMiddleActivity.Companion.open(PocoApplication.Companion.getInstance(), true);
                    return false;
                } else if (basicModel.getCode() == 700003) {
                    // Code 700003 opens the waiting screen and passes the code along with it.
                    UserWaitActivity.Companion.open(PocoApplication.Companion.getInstance(), true, 700003);
                    return false;
                }
            } catch (Exception e) {
                // A body that is not valid JSON lands here and the response passes through
                // unchanged.
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Returns null when nobody is logged in, when no token is stored, or when the stored text does
     * not parse as an ExtendedAuthToken.
     */
    private final String getToken() {
        String token = null;
        LoginManager loginManager = LoginManager.instance;
        if (loginManager.isLogin()) {
            String stringPref = PrefHelper.getStringPref(loginManager.context, "pref_extended_token", null);
            if (ExtendedAuthToken.parse(stringPref) != null) {
                token = ExtendedAuthToken.parse(stringPref).authToken;
            }
        }
        return token;
    }

    /**
     * Example: token "abc", versionCode 12 and versionName "1.2" give
     * "new_poco_serviceToken=abc;versionCode=12;versionName=1.2;". With a null or empty token the
     * cookie holds only the two version parts.
     */
    final String getCommonCookie() {
        try {
            String token = getToken();
            StringBuilder sb = new StringBuilder();
            boolean isEmpty = true;
            if (token != null && token.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                sb.append("new_poco_serviceToken=" + token + ";");
            }
            PackageInfo packageInfo = PocoApplication.Companion.getInstance().getPackageManager().getPackageInfo(PocoApplication.Companion.getInstance().getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            sb.append("versionCode=" + versionCode + ";");
            sb.append("versionName=" + versionName + ";");
            String str = sb.toString();
            Intrinsics.checkNotNullExpressionValue(str, "sb.toString()");
            return str;
        } catch (Throwable thrown) {
            // getPackageInfo declares a checked exception, and rethrow lets it leave this method
            // unwrapped even though the signature declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Each call asks Retrofit for a new proxy of the given interface, backed by the shared client
     * above.
     */
    public final <T> T create(Class<T> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        return retrofit.create(serviceClass);
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
