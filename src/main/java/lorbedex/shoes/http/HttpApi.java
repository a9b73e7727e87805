/*
 * Retrofit service behind the tasks and uploads. The async methods take the topic as a relative
 * URL and the signed map as headers, and return RxJava Observables. The upload methods post
 * multipart bodies to fixed paths and return plain Calls.
 */
package lorbedex.shoes.http;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Tag;
import retrofit2.http.Url;

import rx.Observable;

public interface HttpApi {

    @POST("shoprs/imageUpload")
    Call<ResponseBody> upploadFile(@HeaderMap Map<String, Object> params, @Body MultipartBody requestBody);

    @GET
    Observable<ResponseBody> getAsync(@HeaderMap Map<String, Object> headers, @Url String buyer, @Tag RequestBody jsonBody);

    @POST("shoprs/uploadImage4ClerkImage")
    Call<ResponseBody> upploadClerkImage(@HeaderMap Map<String, Object> params, @Body MultipartBody requestBody);

    @POST
    Observable<ResponseBody> postAsync(@HeaderMap Map<String, Object> headers, @Url String url, @Body RequestBody jsonBody);
}
