package app.core;

import ad.y_2;

import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeMyDictionary;

import java.util.List;

import yc.b_2;

/**
 * The single lookup takes originalWord, and its result wraps a list of dictionary entries.
 */
public interface DictionaryApi {
    @ad.f_2
    b_2<List<InnovativeMyDictionary>> searchDictionary(@y_2 String originalWord);
}
