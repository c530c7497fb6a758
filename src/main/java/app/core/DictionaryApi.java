/*
 * Retrofit GET call whose full URL is supplied on each call, returning a list of dictionary
 * entries.
 */
package app.core;

import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMyDictionary;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DictionaryApi {
    @GET
    Call<List<InnovativeMyDictionary>> searchDictionary(@Url String originalWord);
}
