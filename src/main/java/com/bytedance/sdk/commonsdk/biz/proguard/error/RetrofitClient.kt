/*
 * Builds the single Retrofit instance behind Network. Gson decodes the JSON bodies, and the OkHttp
 * client adds session and client headers to each request before it is logged. Everything is
 * created once, on first access, so app.base.url must be set before then.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error

import com.bytedance.sdk.commonsdk.biz.proguard.session.SessionStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    val retrofit: Retrofit = Retrofit.Builder()
        // The system property app.base.url, when set, points the app at another server
        .baseUrl(System.getProperty("app.base.url", "https://api.app.example/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(createHttpClient())
        .build()

    fun <T> createService(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor(HttpLogger()).apply {
            setLevel(HttpLoggingInterceptor.Level.BODY)
            // Keep the session token out of the logged headers.
            redactHeader("Authorization")
        }
    }

    fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
        builder.addInterceptor(createLoggingInterceptor())
        return builder.build()
    }

    // Adds the session and client identification headers to every request.
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // SessionStore is read on every request, so a changed token takes effect on the next
            // call. addHeader appends, so a header already on the request is sent twice rather
            // than replaced.
            val request = chain.request().newBuilder()
                .addHeader("Authorization", SessionStore.getAuthorization())
                .addHeader("App-Code", "YOUR_APP_CODE")
                .addHeader("OS-Type", "android")
                .addHeader("App-Version", "1")
                .addHeader("Deviceid", SessionStore.getDeviceId())
                .addHeader("Unique-Key", SessionStore.getUniqueKey())
                .addHeader("Channel", "yyb".lowercase())
                .build()
            return chain.proceed(request)
        }
    }
}
