/*
 * Koin definition body that builds the backend Retrofit. It uses the OkHttpClient and Gson
 * resolved in the calling scope, and adds RxJava 2 call adapters so API methods can return
 * Observables.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

// The backend's Retrofit. Its base is the app's backend; app.network.AuthInterceptor points it at moreabout.AppSettings.baseUrlPath when set.
public final class RetrofitProvider extends Lambda implements Function2 {
   public static final RetrofitProvider INSTANCE = new RetrofitProvider();
   /**
    * The two fixed strings never compare equal, so BASE_URL is always the second address. Both
    * addresses end in a slash, which Retrofit's baseUrl requires.
    */
   public static final String BASE_URL = Intrinsics.areEqual("prod", "dev") ? "https://esim-dev.example/api/" : "https://esim.example/";

   public RetrofitProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      // Scalars is added before Gson because Retrofit tries converters in order. String and
      // primitive bodies are read as plain text, and everything else goes through Gson.
      return new Retrofit.Builder().baseUrl(BASE_URL)
              .client((OkHttpClient)scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null))
              .addConverterFactory(ScalarsConverterFactory.create())
              .addConverterFactory(GsonConverterFactory.create((Gson)scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null)))
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build();
   }
}
