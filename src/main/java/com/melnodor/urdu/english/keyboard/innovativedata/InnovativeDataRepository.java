/*
 * Acts as the one data access point behind the screens. It wraps the conversation, translation,
 * favourite and background-image DAOs, a preference store, a speech helper, a theme provider and a
 * Retrofit image-search service. Writes and one-off reads run on a background thread through
 * Anko's doAsync, and results that callers wait for come back on the UI thread through small
 * callback classes. List reads return LiveData straight from the DAOs. A favourite exists both as
 * a flag on a translation row and as a row with the same id in the favourite table;
 * updateFavTranslation and updateFavorite write both.
 */
package com.melnodor.urdu.english.keyboard.innovativedata;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.R;
import com.melnodor.urdu.english.keyboard.innovativedata.resrApi.ApiClient;
import com.melnodor.urdu.english.keyboard.innovativedata.resrApi.ApiServices;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeConversationTable;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeFavoriteTable;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.InnovativeTranslationTable;
import com.melnodor.urdu.english.keyboard.innovativedata.room.entity.ThemeBackgroundTable;
import com.melnodor.urdu.english.keyboard.innovativemodels.InnovativeThemeModel;
import com.melnodor.urdu.english.keyboard.innovativemodels.PixabayResponse;
import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.LanguageList;
import app.core.OrderComparator;
import app.core.PreferenceStore;
import app.core.ThemeProvider;
import app.core.VoiceRecognitionCodes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import retrofit2.Call;
import retrofit2.Callback;

public final class InnovativeDataRepository {

    private ApplicationInnovativeClass application;
    private LanguageList countryList;
    private VoiceRecognitionCodes voiceRecognitionCode;
    private PreferenceStore innovativeTinyDB;
    private InnovativeConversationTblDao ConversationTableDAO;
    private InnovativeFavoriteTblDAO innovativeFavoriteTblDAO;
    /**
     * Package-private rather than private so UpdateHistoryDeleteAllFavListTask can call it through
     * the repository.
     */
    InnovativeTranslationTblDAO innovativeTranslationTblDAO;
    private InnovativeSpeechHelper ttsManager;
    private ThemeBackgroundDAO themeTblDAO;
    private ThemeProvider themeList;
    private ApiServices apiService;
    /**
     * Holds the language list taken from countryList at construction, and setGetAllCountries can
     * replace it. getLanguageName reads countryList directly, so replacing this list does not
     * change its results.
     */
    private ArrayList<InnovativeCountryNames> getAllCountries;
    /*********************************************Conversation Table******************************************/
    public InnovativeDataRepository(ApplicationInnovativeClass application, LanguageList countryList, ThemeProvider themeList,
                                    VoiceRecognitionCodes voiceRecognitionCode, PreferenceStore innovativeTinyDB,
                                    InnovativeConversationTblDao ConversationTableDAO, InnovativeTranslationTblDAO innovativeTranslationTblDAO,
                                    InnovativeFavoriteTblDAO innovativeFavoriteTblDAO, InnovativeSpeechHelper ttsManager,
                                    ThemeBackgroundDAO themeTblDAO) {
        this.application = application;
        this.countryList = countryList;
        this.themeList = themeList;
        this.voiceRecognitionCode = voiceRecognitionCode;
        this.innovativeTinyDB = innovativeTinyDB;
        this.ConversationTableDAO = ConversationTableDAO;
        this.innovativeTranslationTblDAO = innovativeTranslationTblDAO;
        this.innovativeFavoriteTblDAO = innovativeFavoriteTblDAO;
        this.ttsManager = ttsManager;
        this.themeTblDAO = themeTblDAO;
        // The Retrofit service is built once here from ApiClient. setApiService can replace it,
        // and getWallpapersList sends nothing while it is null.
        apiService = ApiClient.INSTANCE.getApiClient(ApiServices.class);
        getAllCountries = countryList.getLanguages();
    }

    /**
     * Each write method hands its DAO call to doAsync with a null exception handler and returns at
     * once. The caller gets no signal when the write finishes or fails, and the same pattern holds
     * for the inserts and deletes below that take no callback.
     */
    public final void insertConversation(final InnovativeConversationTable conversation) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                ConversationTableDAO.insert(conversation);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The list is read later on the background thread, so changes the caller makes to it after
     * this call can affect what gets deleted.
     */
    public final void deleteConversationList(final List<InnovativeConversationTable> table) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                ConversationTableDAO.delete(table);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Unlike deleteAllHistory and deleteAllFavorite, this takes no callback, so callers cannot
     * tell when the conversation table is empty.
     */
    public final void deleteAllConversation() {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                ConversationTableDAO.deleteAllHistory();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * No background task is used here, because the DAO's LiveData is handed to the caller to
     * observe rather than read in this method.
     */
    public final LiveData<List<InnovativeConversationTable>> getAllConversation() {
        return ConversationTableDAO.getAllConversation();
    }

    /*********************************************Translation Table******************************************/

    public final void insertTranslation(final InnovativeTranslationTable innovativeTranslationTable) {
        // The caller's object gets its id only when this task runs. updateFavTranslation reads
        // getId(), so a favourite toggle for this row must come after the task has finished.
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                // The row keeps the id Room assigns, so a later favourite toggle updates this row.
                innovativeTranslationTable.setId((int) innovativeTranslationTblDAO.insert(innovativeTranslationTable));
                return Unit.INSTANCE;
            }
        });

    }

    public final void deleteTranslationList(final List<InnovativeTranslationTable> table) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeTranslationTblDAO.delete(table);
                return Unit.INSTANCE;
            }
        });
    }

    public final LiveData<List<InnovativeTranslationTable>> getAllTranslations() {
        return innovativeTranslationTblDAO.getAllTranslations();
    }

    /**
     * Looks the row up by id on a background thread, then posts it through
     * TranslationItemCallback. onResult then runs on the UI thread with the row exactly as the DAO
     * returned it.
     */
    public final void getItemInTranslation(final Integer id, final Function1<? super InnovativeTranslationTable, Unit> onResult) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                InnovativeTranslationTable innovativeTranslationTable = innovativeTranslationTblDAO.getTranslationRecord(id);
                // Anko keeps the repository only weakly in the async context, so if it has been
                // collected, the callback is not posted.
                AsyncKt.uiThread(asyncContext, new TranslationItemCallback(onResult, innovativeTranslationTable));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Keeps both favourite stores in step for one translation row. The first task writes the flag
     * onto the translation row by id. The second task inserts a copy into the favourite table when
     * the flag is true, or deletes it when false. The two tasks are queued separately, so nothing
     * orders them against each other.
     */
    public final void updateFavTranslation(final InnovativeTranslationTable innovativeTranslationTable) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeTranslationTblDAO.updateFAv(innovativeTranslationTable.isFavorite(), innovativeTranslationTable.getId());
                return Unit.INSTANCE;
            }
        });

        // The favourite copy reuses the translation's id, so one id names the same entry in both
        // tables. updateFavorite relies on this when it writes a favourite's flag back to the
        // translation table by the favourite's id.
        final InnovativeFavoriteTable innovativeFavoriteTable = new InnovativeFavoriteTable();
        innovativeFavoriteTable.setId(innovativeTranslationTable.getId());
        innovativeFavoriteTable.setInputString(innovativeTranslationTable.getInputString());
        innovativeFavoriteTable.setOutputString(innovativeTranslationTable.getOutputString());
        innovativeFavoriteTable.setSourceLanCode(innovativeTranslationTable.getSourceLanCode());
        innovativeFavoriteTable.setDestLanCode(innovativeTranslationTable.getDestLanCode());

        innovativeFavoriteTable.setFavorite(innovativeTranslationTable.isFavorite());
        // Insert or delete is decided now, before the background task runs.
        final boolean favorite = innovativeTranslationTable.isFavorite();
        // The receiver given to doAsync here is the translation row, not the repository. The task
        // never reads its context, so only the captured row and flag matter.
        AsyncKt.doAsync(innovativeTranslationTable, null, new Function1<AnkoAsyncContext<InnovativeTranslationTable>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeTranslationTable> asyncContext) {
                if (favorite) {
                    innovativeFavoriteTblDAO.insert(innovativeFavoriteTable);
                } else {
                    innovativeFavoriteTblDAO.delete(innovativeFavoriteTable);
                }
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Clears the favourite flag on every listed translation id, one DAO update per id, through
     * UpdateHistoryDeleteAllFavListTask. The favourite table itself is not changed here.
     */
    public final void updateHistoryDeleteAllFavList(List<Integer> table) {
        AsyncKt.doAsync(this, null, new UpdateHistoryDeleteAllFavListTask(table, this));
    }

    /**
     * Empties the translation table in the background and only then posts onResult to the UI
     * thread, so the callback runs after the DAO delete has returned.
     */
    public final void deleteAllHistory(final Function0<Unit> onResult) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeTranslationTblDAO.deleteAllHistory();
                AsyncKt.uiThread(asyncContext, new DeleteAllHistoryCallback(onResult));
                return Unit.INSTANCE;
            }
        });
    }

    /*********************************************Favorite Table******************************************/

    public final void insertBackgeoundImage(final ThemeBackgroundTable table) {
        // Stores one row in the background-image table; getBackgeoundImage returns the LiveData
        // over that table.
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                themeTblDAO.insert(table);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Runs the same two-step update as updateFavTranslation, starting from a favourite row. Its id
     * is used as the translation id for the flag update, then the row is inserted into or deleted
     * from the favourite table according to its flag. The two tasks are queued separately with no
     * ordering between them.
     */
    public final void updateFavorite(final InnovativeFavoriteTable innovativeFavoriteTable) {

        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeTranslationTblDAO.updateFAv(innovativeFavoriteTable.isFavorite(), innovativeFavoriteTable.getId());
                return Unit.INSTANCE;
            }
        });

        innovativeFavoriteTable.setId(innovativeFavoriteTable.getId());
        innovativeFavoriteTable.setInputString(innovativeFavoriteTable.getInputString());
        innovativeFavoriteTable.setOutputString(innovativeFavoriteTable.getOutputString());
        innovativeFavoriteTable.setSourceLanCode(innovativeFavoriteTable.getSourceLanCode());
        innovativeFavoriteTable.setDestLanCode(innovativeFavoriteTable.getDestLanCode());

        innovativeFavoriteTable.setFavorite(innovativeFavoriteTable.isFavorite());
        // Insert or delete is decided now, before the background task runs.
        final boolean favorite = innovativeFavoriteTable.isFavorite();
        AsyncKt.doAsync(innovativeFavoriteTable, null, new Function1<AnkoAsyncContext<InnovativeFavoriteTable>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeFavoriteTable> asyncContext) {
                if (favorite) {
                    innovativeFavoriteTblDAO.insert(innovativeFavoriteTable);
                } else {
                    innovativeFavoriteTblDAO.delete(innovativeFavoriteTable);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Removes the given favourite rows in one DAO call. The matching translation rows keep their
     * favourite flag unless deleteFavoriteListID is also called for the same ids.
     */
    public final void deleteFavoriteList(final List<InnovativeFavoriteTable> table) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeFavoriteTblDAO.delete(table);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Clears the favourite table in the background and only then posts onResult to the UI thread,
     * so the callback runs after the DAO delete has returned.
     */
    public final void deleteAllFavorite(final Function0<Unit> onResult) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeFavoriteTblDAO.deleteAllFavorite();
                AsyncKt.uiThread(asyncContext, new DeleteAllFavoriteCallback(onResult));
                return Unit.INSTANCE;
            }
        });
    }

    public final LiveData<List<InnovativeFavoriteTable>> getAllFavorite() {
        return innovativeFavoriteTblDAO.getAllFavorite();
    }

    public final LiveData<List<ThemeBackgroundTable>> getBackgeoundImage() {
        return themeTblDAO.getAllImages();
    }

    /**
     * Clears the favourite flag on all listed translation ids in a single DAO call, whereas
     * updateHistoryDeleteAllFavList makes one call per id. The favourite table is not changed.
     */
    public final void deleteFavoriteListID(final List<Integer> id) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                innovativeTranslationTblDAO.updateTranslationDelFav(false, id);
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Looks up one favourite row by id on a background thread and delivers it to onResult on the
     * UI thread through FavoriteItemCallback.
     */
    public final void getFavoriteItemInTranslation(final Integer id, final Function1<? super InnovativeFavoriteTable, Unit> onResult) {
        AsyncKt.doAsync(this, null, new Function1<AnkoAsyncContext<InnovativeDataRepository>, Unit>() {
            @Override
            public Unit invoke(AnkoAsyncContext<InnovativeDataRepository> asyncContext) {
                Integer intid = id;
                InnovativeFavoriteTable favorite = innovativeFavoriteTblDAO.getFavoriteRecord(intid);
                // As in getItemInTranslation, the callback is not posted if the weakly held
                // repository has been collected.
                AsyncKt.uiThread(asyncContext, new FavoriteItemCallback(onResult, favorite));
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Maps a language code to a speech code held in string resources, with one case per supported
     * code. Most keys read a resource of the same name, but some do not: "sq" reads R.string.al,
     * "en" reads R.string.en_gb, "jw" reads R.string.jv, "no" reads R.string.nb and "tl" reads
     * R.string.t1. A change on either side must keep these pairs matched. A null code throws
     * NullPointerException at the switch.
     */
    public final String geVoiceRecognitionCode(String code) {
        Context application = this.application;
        String speechCode;
        switch (code) {
            case "af":
                speechCode = application.getString(R.string.af);
                return speechCode;

            case "sq":
                speechCode = application.getString(R.string.al);
                return speechCode;

            case "am":
                speechCode = application.getString(R.string.am);
                return speechCode;

            case "ar":
                speechCode = application.getString(R.string.ar);
                return speechCode;

            case "az":
                speechCode = application.getString(R.string.az);
                return speechCode;

            case "bg":
                speechCode = application.getString(R.string.bg);
                return speechCode;

            case "bn":
                speechCode = application.getString(R.string.bn);
                return speechCode;

            case "ca":
                speechCode = application.getString(R.string.ca);
                return speechCode;

            case "cs":
                speechCode = application.getString(R.string.cs);
                return speechCode;

            case "cy":
                speechCode = application.getString(R.string.cy);
                return speechCode;

            case "da":
                speechCode = application.getString(R.string.da);
                return speechCode;

            case "de":
                speechCode = application.getString(R.string.de);
                return speechCode;

            case "el":
                speechCode = application.getString(R.string.el);
                return speechCode;

            case "ceb":
                speechCode = application.getString(R.string.ceb);
                return speechCode;

            case "cst":
                speechCode = application.getString(R.string.cst);
                return speechCode;

            case "hmn":
                speechCode = application.getString(R.string.hmn);
                return speechCode;

            case "en":
                speechCode = application.getString(R.string.en_gb);
                return speechCode;

            case "eo":
                speechCode = application.getString(R.string.eo);
                return speechCode;

            case "es":
                speechCode = application.getString(R.string.es);
                return speechCode;

            case "et":
                speechCode = application.getString(R.string.et);
                return speechCode;

            case "eu":
                speechCode = application.getString(R.string.eu);
                return speechCode;

            case "fa":
                speechCode = application.getString(R.string.fa);
                return speechCode;

            case "fi":
                speechCode = application.getString(R.string.fi);
                return speechCode;

            case "fr":
                speechCode = application.getString(R.string.fr);
                return speechCode;

            case "fy":
                speechCode = application.getString(R.string.fy);
                return speechCode;

            case "gd":
                speechCode = application.getString(R.string.gd);
                return speechCode;

            case "gl":
                speechCode = application.getString(R.string.gl);
                return speechCode;

            case "gu":
                speechCode = application.getString(R.string.gu);
                return speechCode;

            case "ha":
                speechCode = application.getString(R.string.ha);
                return speechCode;

            case "haw":
                speechCode = application.getString(R.string.haw);
                return speechCode;

            case "he":
                speechCode = application.getString(R.string.he);
                return speechCode;

            case "hi":
                speechCode = application.getString(R.string.hi);
                return speechCode;

            case "hr":
                speechCode = application.getString(R.string.hr);
                return speechCode;

            case "ht":
                speechCode = application.getString(R.string.ht);
                return speechCode;

            case "hu":
                speechCode = application.getString(R.string.hu);
                return speechCode;

            case "hy":
                speechCode = application.getString(R.string.hy);
                return speechCode;

            case "id":
                speechCode = application.getString(R.string.id);
                return speechCode;

            case "is":
                speechCode = application.getString(R.string.is);
                return speechCode;

            case "it":
                speechCode = application.getString(R.string.it);
                return speechCode;

            case "ja":
                speechCode = application.getString(R.string.ja);
                return speechCode;

            case "jw":
                speechCode = application.getString(R.string.jv);
                return speechCode;

            case "ka":
                speechCode = application.getString(R.string.ka);
                return speechCode;

            case "km":
                speechCode = application.getString(R.string.km);
                return speechCode;

            case "kn":
                speechCode = application.getString(R.string.kn);
                return speechCode;

            case "ko":
                speechCode = application.getString(R.string.ko);
                return speechCode;

            case "ku":
                speechCode = application.getString(R.string.ku);
                return speechCode;

            case "ky":
                speechCode = application.getString(R.string.ky);
                return speechCode;

            case "lo":
                speechCode = application.getString(R.string.lo);
                return speechCode;

            case "lt":
                speechCode = application.getString(R.string.lt);
                return speechCode;

            case "lv":
                speechCode = application.getString(R.string.lv);
                return speechCode;

            case "mg":
                speechCode = application.getString(R.string.mg);
                return speechCode;

            case "mi":
                speechCode = application.getString(R.string.mi);
                return speechCode;

            case "mk":
                speechCode = application.getString(R.string.mk);
                return speechCode;

            case "ml":
                speechCode = application.getString(R.string.ml);
                return speechCode;

            case "mn":
                speechCode = application.getString(R.string.mn);
                return speechCode;

            case "mr":
                speechCode = application.getString(R.string.mr);
                return speechCode;

            case "ms":
                speechCode = application.getString(R.string.ms);
                return speechCode;

            case "mt":
                speechCode = application.getString(R.string.mt);
                return speechCode;

            case "my":
                speechCode = application.getString(R.string.my);
                return speechCode;

            case "ne":
                speechCode = application.getString(R.string.ne);
                return speechCode;

            case "no":
                speechCode = application.getString(R.string.nb);
                return speechCode;

            case "nl":
                speechCode = application.getString(R.string.nl);
                return speechCode;

            case "pa":
                speechCode = application.getString(R.string.pa);
                return speechCode;

            case "pl":
                speechCode = application.getString(R.string.pl);
                return speechCode;

            case "ps":
                speechCode = application.getString(R.string.ps);
                return speechCode;

            case "pt":
                speechCode = application.getString(R.string.pt);
                return speechCode;

            case "ro":
                speechCode = application.getString(R.string.ro);
                return speechCode;

            case "ru":
                speechCode = application.getString(R.string.ru);
                return speechCode;

            case "sd":
                speechCode = application.getString(R.string.sd);
                return speechCode;

            case "si":
                speechCode = application.getString(R.string.si);
                return speechCode;

            case "sk":
                speechCode = application.getString(R.string.sk);
                return speechCode;

            case "sl":
                speechCode = application.getString(R.string.sl);
                return speechCode;

            case "sm":
                speechCode = application.getString(R.string.sm);
                return speechCode;

            case "sn":
                speechCode = application.getString(R.string.sn);
                return speechCode;

            case "so":
                speechCode = application.getString(R.string.so);
                return speechCode;

            case "sr":
                speechCode = application.getString(R.string.sr);
                return speechCode;

            case "su":
                speechCode = application.getString(R.string.su);
                return speechCode;

            case "sv":
                speechCode = application.getString(R.string.sv);
                return speechCode;

            case "sw":
                speechCode = application.getString(R.string.sw);
                return speechCode;

            case "ta":
                speechCode = application.getString(R.string.ta);
                return speechCode;

            case "te":
                speechCode = application.getString(R.string.te);
                return speechCode;

            case "tg":
                speechCode = application.getString(R.string.tg);
                return speechCode;

            case "th":
                speechCode = application.getString(R.string.th);
                return speechCode;

            case "tl":
                speechCode = application.getString(R.string.t1);
                return speechCode;

            case "tr":
                speechCode = application.getString(R.string.tr);
                return speechCode;

            case "uk":
                speechCode = application.getString(R.string.uk);
                return speechCode;

            case "ur":
                speechCode = application.getString(R.string.ur);
                return speechCode;

            case "uz":
                speechCode = application.getString(R.string.uz);
                return speechCode;

            case "vi":
                speechCode = application.getString(R.string.vi);
                return speechCode;

            case "xh":
                speechCode = application.getString(R.string.xh);
                return speechCode;

            // These come from Locale rather than resources: SIMPLIFIED_CHINESE gives "zh-CN" and
            // TRADITIONAL_CHINESE gives "zh-TW".
            case "zh-CN":
                speechCode = Locale.SIMPLIFIED_CHINESE.toLanguageTag();
                return speechCode;

            case "zh-TW":
                speechCode = Locale.TRADITIONAL_CHINESE.toLanguageTag();
                return speechCode;

            // Codes with no case come back unchanged; for example, "zh" or "pt-BR" returns itself.
            // A non-null code therefore always yields a non-null result.
            default:
                return code;
        }
    }

    /*********************************************ApiService************************************************/

    public final ApiServices getApiService() {
        return apiService;
    }

    public final void setApiService(ApiServices apiService) {
        this.apiService = apiService;
    }

    /**
     * Builds the image-search query: the API key constant, the search text as q, vertical
     * orientation, and safesearch on. If no service is set, or the service returns no Call,
     * nothing is sent and callback is never invoked. Otherwise Retrofit's enqueue sends the
     * request without blocking the caller and reports the outcome to callback.
     */
    public final void getWallpapersList(String qurey, Callback<PixabayResponse> callback) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("key", InnovativeAppConstantsKt.PIXABAY_API_KEY);
        map.put("q", qurey);
        map.put("orientation", "vertical");
        map.put("safesearch", "true");

        Call<PixabayResponse> wallpapersList = null;
        if (apiService != null) {
            wallpapersList = apiService.getWallpapersList(map);
        }
        if (wallpapersList != null) {
            wallpapersList.enqueue(callback);
        }
    }

    /**
     * Returns the name of the first entry whose code equals code exactly, scanning countryList
     * again on every call. With no match it returns the literal "en". A null code throws
     * NullPointerException at equals.
     */
    public final String getLanguageName(String code) {
        int i = 0;
        for (int size = countryList.getLanguages().size(); i < size; ++i) {
            if (code.equals(countryList.getLanguages().get(i).getCountryCode())) {
                return countryList.getLanguages().get(i).getCountryName();
            }
        }
        return "en";
    }

    public final ArrayList<InnovativeCountryNames> getGetAllCountries() {
        return getAllCountries;
    }

    public final void setGetAllCountries(ArrayList<InnovativeCountryNames> getAllCountries) {
        this.getAllCountries = getAllCountries;
    }

    /**
     * Turns a dictionary language name into its code from a fixed list of 13 entries. For example,
     * "Brazilian" gives "pt-BR" and "Chinese" gives "zh-CN". The match is exact and
     * case-sensitive, and an unknown name gives the empty string. Every name in the list is
     * distinct, so at most one entry matches and the sort order cannot change the result.
     */
    public final String getCodeFromNameForDictionary(String name) {
        String code = "";
        ArrayList<InnovativeCountryNames> languages = new ArrayList<>();
        languages.add(new InnovativeCountryNames("English", "en", null, 4, null));
        languages.add(new InnovativeCountryNames("Hindi", "hi", null, 4, null));
        languages.add(new InnovativeCountryNames("Spanish", "es", null, 4, null));
        languages.add(new InnovativeCountryNames("French", "fr", null, 4, null));
        languages.add(new InnovativeCountryNames("Japanese", "ja", null, 4, null));
        languages.add(new InnovativeCountryNames("Russian", "ru", null, 4, null));
        languages.add(new InnovativeCountryNames("German", "de", null, 4, null));
        languages.add(new InnovativeCountryNames("Italian", "it", null, 4, null));
        languages.add(new InnovativeCountryNames("Korean", "ko", null, 4, null));
        languages.add(new InnovativeCountryNames("Brazilian", "pt-BR", null, 4, null));
        languages.add(new InnovativeCountryNames("Chinese", "zh-CN", null, 4, null));
        languages.add(new InnovativeCountryNames("Arabic", "ar", null, 4, null));
        languages.add(new InnovativeCountryNames("Turkish", "tr", null, 4, null));
        Collections.sort(languages, new OrderComparator(0));

        for (InnovativeCountryNames language : languages) {
            if (language.getCountryName().contentEquals(name)) {
                code = language.getCountryCode();
            }
        }

        return code;
    }

    /**
     * Each of the three group getters reads the saved theme id and fragment fresh from preferences
     * and passes both to the provider. A selection saved just before the call is therefore what
     * the provider receives.
     */
    public final ArrayList<InnovativeThemeModel> getThemeList() {
        return themeList.solidThemes(getSelectedThemePref(), getSelectedFragmentPref());
    }

    public final ArrayList<InnovativeThemeModel> getGradientList() {
        return themeList.gradientThemes(getSelectedThemePref(), getSelectedFragmentPref());
    }

    public final ArrayList<InnovativeThemeModel> getPremiumList() {
        return themeList.premiumThemes(getSelectedThemePref(), getSelectedFragmentPref());
    }

    /**
     * Picks up to 12 featured themes at random from all three groups. Each group is shuffled and
     * the groups are joined; themes reporting isSelected are dropped, and the rest are shuffled
     * again before the first ones are taken. For example, 30 unselected themes give 12, 5 give all
     * 5, and none give an empty list.
     */
    public final List<InnovativeThemeModel> getThemeListFeatures() {
        int selectedThemePref = getSelectedThemePref();
        String selectedFragmentPref = getSelectedFragmentPref();
        ArrayList<InnovativeThemeModel> features = new ArrayList<>();
        Set<Integer> addedPositions = new LinkedHashSet<>();
        List<InnovativeThemeModel> solidThemes = CollectionsKt.shuffled(themeList.solidThemes(selectedThemePref, selectedFragmentPref));
        List<InnovativeThemeModel> gradientThemes = CollectionsKt.shuffled(themeList.gradientThemes(selectedThemePref, selectedFragmentPref));
        List<InnovativeThemeModel> allThemes = CollectionsKt.plus(solidThemes,
                CollectionsKt.plus(CollectionsKt.shuffled(themeList.premiumThemes(selectedThemePref, selectedFragmentPref)), gradientThemes));
        ArrayList<InnovativeThemeModel> unselectedThemes = new ArrayList<>();
        for (InnovativeThemeModel theme : allThemes) {
            if (!theme.isSelected()) {
                unselectedThemes.add(theme);
            }
        }
        // The cast holds because Kotlin's shuffled builds its result with toMutableList, which
        // yields an ArrayList.
        ArrayList<InnovativeThemeModel> shuffledThemes = (ArrayList<InnovativeThemeModel>) CollectionsKt.shuffled(unselectedThemes);
        // At most 12 themes are featured.
        int size = shuffledThemes.size();
        if (12 <= size) {
            size = 12;
        }
        for (int i = 0; i < size; i++) {
            if (!addedPositions.contains(i)) {
                features.add(shuffledThemes.get(i));
                addedPositions.add(i);
                if (shuffledThemes.get(i).isSelected()) {
                    int next = i + 1;
                    if (next < shuffledThemes.size() && !addedPositions.contains(next)) {
                        features.add(shuffledThemes.get(next));
                        addedPositions.add(next);
                    }
                }
            }
        }
        return features;
    }

    /**
     * Stores the chosen theme's id and its fragment name; saveInt takes the value first and the
     * key second. The fragment written here is what getSelectedFragmentPref and the theme getters
     * read back.
     */
    public final void  setSelectedThemePref(InnovativeThemeModel selected_theme) {
        this.innovativeTinyDB.saveInt(selected_theme.getThemeId(), "selected_theme");
        this.innovativeTinyDB.saveString("selected_theme_fragment", selected_theme.getThemeFragment());
    }


    public final int getSelectedThemePref() {
        return this.innovativeTinyDB.getSelectedTheme();
    }

    public final String getSelectedFragmentPref() {
        // The extra null check guarantees a fragment name even if the store returns null, so
        // callers get "Solid_Theme" whenever nothing usable is saved.
        String fragment = innovativeTinyDB.getStringOrDefault("selected_theme_fragment", "Solid_Theme");
        return fragment != null ? fragment : "Solid_Theme";
    }

    /**
     * Switches the saved fragment to "Image_Theme" and records the image uri. Afterwards
     * getSelectedFragmentPref returns "Image_Theme" and getSelectedUriPref returns this uri.
     */
    public final void saveImageThemeUri(String uri) {
        this.innovativeTinyDB.saveString("selected_theme_fragment", "Image_Theme");
        this.innovativeTinyDB.saveString("selected_image_uri", uri);
    }

    public final String getSelectedUriPref() {
        String uri = this.innovativeTinyDB.getString("selected_image_uri");
        return uri;
    }

    /*********************************************SharePreferences******************************************/

    public final void putSelectedCompassType(int type) {
        // Compass type, tasbih view and tasbih count are written through saveInt and read straight
        // from the store's preferences object, with 0 when the key is missing. Each writer and its
        // reader must use the identical key string.
        innovativeTinyDB.saveInt(type, "currentIndex");
    }

    public final int getSelectedCompassType() {
        return innovativeTinyDB.preferences.getInt("currentIndex", 0);
    }

    public final void putSelectedTasbihView(int type) {
        innovativeTinyDB.saveInt(type, "CurrentTasbihIndex");
    }

    public final int getSelectedTasbihView() {
        return innovativeTinyDB.preferences.getInt("CurrentTasbihIndex", 0);
    }

    public final void setTasbihCounts(int type) {
        innovativeTinyDB.saveInt(type, "PREF_Tasbih_Counted");
    }

    public final int getTasbihCounts() {
        return innovativeTinyDB.preferences.getInt("PREF_Tasbih_Counted", 0);
    }


    /**
     * Writes false under a key built from the id; for example, id 7 uses "Premium_theme7".
     */
    public final void putTrwardToID(int id) {
        innovativeTinyDB.saveBoolean("Premium_theme" + id, false);
    }


    /**
     * Defaults to "ar" when nothing is saved. The conversation and translation source codes below
     * share that default, and their destination codes default to "en".
     */
    public final String getWriteBuVoiceLanguageCode() {
        String code = innovativeTinyDB.getStringOrDefault("lastSelectedWriteByVoiceLan", "ar");
        return code;
    }

    public final void setWriteBuVoiceLanguageCode(String value) {
        this.innovativeTinyDB.saveString("lastSelectedWriteByVoiceLan", value);
    }

    public final String getLasSelectedConvSourceLanguageCode() {
        String code = innovativeTinyDB.getStringOrDefault("lastSelectedConversationSourceLan","ar");
        return code;
    }

    public final void setLasSelectedConvSourceLanguageCode(String value) {
        this.innovativeTinyDB.saveString("lastSelectedConversationSourceLan", value);
    }

    public final String getLasSelectedConvDestLanguageCode() {
        String code = innovativeTinyDB.getStringOrDefault("lastSelectedConversationDestLan","en");
        return code;
    }

    public final void setLasSelectedConvDestLanguageCode(String value) {
        this.innovativeTinyDB.saveString("lastSelectedConversationDestLan", value);
    }

    public final boolean getBooleanFromTinyDB(String key) {
        return this.innovativeTinyDB.getBoolean(key, false);
    }

    public final void putBooleanInTinyDB(String key, boolean initialValue) {
        this.innovativeTinyDB.saveBoolean(key, initialValue);
    }

    /**
     * Turns preview and prediction on only while the user-changed-settings flag is false or
     * missing. Nothing here sets that flag, so every call made before it is set writes both values
     * again.
     */
    public final void setDefaultSettings() {
        if (!getBooleanFromTinyDB(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING())) {
            putBooleanInTinyDB("prefKeyPreview", true);
            putBooleanInTinyDB("prefPrediction", true);
        }

    }

    public final void selectedLanguageShowed() {
        this.innovativeTinyDB.saveBoolean("SelctedLanguageShowe", true);
    }

    /**
     * Reads the same literal key that selectedLanguageShowed writes, and gives false before the
     * first write.
     */
    public final boolean checkSelectedLanguageShowed() {
        return innovativeTinyDB.preferences.getBoolean("SelctedLanguageShowe", false);
    }

    public final String getLasSelectedDestLanguageCode() {
        String code = innovativeTinyDB.getStringOrDefault("lastSelectedDestLanCode", "en");
        return code;
    }

    public final void setLasSelectedDestLanguageCode(String value) {
        this.innovativeTinyDB.saveString("lastSelectedDestLanCode", value);
    }

    public final String getLasSelectedSourceLanguageCode() {
        String code = innovativeTinyDB.getStringOrDefault("lastSelectedSourceLanCode", "ar");
        return code;
    }

    public final void setLasSelectedSourceLanguageCode(String value) {
        this.innovativeTinyDB.saveString("lastSelectedSourceLanCode", value);
    }

    /**
     * Stores a language name, not a code, with the default "English". getCodeFromNameForDictionary
     * turns such a name into a code; for example, "English" becomes "en".
     */
    public final String getLasSelectedDicDestLanguageName() {
        String name = innovativeTinyDB.getStringOrDefault(InnovativeAppConstantsKt.LAST_SELECTED_DEC_DEST_LANG, "English");
        return name;
    }

    public final void setLasSelectedDicDestLanguageName(String value) {
        this.innovativeTinyDB.saveString(InnovativeAppConstantsKt.LAST_SELECTED_DEC_DEST_LANG, value);
    }

    /**
     * Keeps the text dictated on the voice screen for the screen it opens next.
     */
    public final void setVoiceTypingStrValue(String value) {
        this.innovativeTinyDB.saveString("voiceTypingStrValue", value);
    }

    /**
     * Returns whatever setVoiceTypingStrValue last stored under the same key.
     */
    public final String getVoiceTypingStrValue() {
        return innovativeTinyDB.getString("voiceTypingStrValue");
    }

    /**
     * The helper does all the speech work; these two methods only forward the language and text,
     * and the stop request.
     */
    public final void setLangAndSpeakOut(String lang, String text) {
        ttsManager.setLangAndSpeakOut(lang, text);
    }

    public final void stopTTS() {
        ttsManager.stopTTS();
    }

}
