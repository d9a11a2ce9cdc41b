/*
 * Declares one Retrofit GET call that sends its three arguments as token, version and device query
 * parameters and reads a JsonObject.
 */
package cloud.bridemex.server;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("authandroid/getounce.php")
    Call<JsonObject> getOunceData(
            @Query("token") String deviceId,
            @Query("version") String version,
            @Query("device") String deviceModel);
}
