/*
 * Fills a Koin Module with every definition the container can resolve: thirteen single entries for
 * services, storage and data, then fourteen factory entries marked as view models. Each entry
 * pairs a class key with the definition object that builds it. Nothing is constructed here, only
 * registered, so singles are built on first get and may refer to each other in any order. The
 * application object held by this declaration goes to the four definitions that need it.
 */
package com.melnodor.urdu.english.keyboard.innovativemodels;

import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass;
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository;
import com.melnodor.urdu.english.keyboard.innovativedata.room.InnovativeMyDatabase;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeConversationTblDao;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeFavoriteTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.InnovativeTranslationTblDAO;
import com.melnodor.urdu.english.keyboard.innovativedata.room.deo.ThemeBackgroundDAO;
import com.melnodor.urdu.english.keyboard.utils.InnovativeSpeechHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;

import app.ads.ConsentManager;

import app.core.LanguageList;
import app.core.PreferenceStore;
import app.core.ThemeProvider;
import app.core.VoiceRecognitionCodes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

import static org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel;
import static org.koin.core.module.ModuleKt.addDefinition;
import static java.util.Collections.emptyList;

import ui.viewmodel.BackgroundViewModel;
import ui.viewmodel.ConverterViewModel;
import ui.viewmodel.DictionaryViewModel;
import ui.viewmodel.EmptyViewModel;
import ui.viewmodel.FlagViewModel;
import ui.viewmodel.KeyboardViewModel;
import ui.viewmodel.LanguageNameViewModel;
import ui.viewmodel.LanguageViewModel;
import ui.viewmodel.NetworkStatusViewModel;
import ui.viewmodel.NetworkViewModel;
import ui.viewmodel.QiblaDirectionViewModel;
import ui.viewmodel.SettingsViewModel;
import ui.viewmodel.TasbihViewModel;
import ui.viewmodel.TtsLanguageViewModel;


final class ModuleDeclaration extends Lambda implements Function1 {
    /**
     * The application object shared by the ConsentManager, data-repository and both network
     * view-model definitions created inside invoke.
     */
    final  ApplicationInnovativeClass applicationInnovativeClass;


    /**
     * Each new BeanDefinition is keyed by its class with a null qualifier, matching the
     * unqualified get calls in the definition classes. Each is placed in the root scope so that
     * any scope can resolve it.
     */
    public final void invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // single definitions (kind 1)
        FirebaseAnalyticsDefinition firebaseAnalyticsDefinition = FirebaseAnalyticsDefinition.INSTANCE;
        // Both flags are passed as false, so an entry is created eagerly or allowed to override
        // only if the module itself is set that way.
        Options options = $this$module.makeOptions(false, false);
        // This one root-scope qualifier is used for every entry added in this method.
        Qualifier rootScope = $this$module.getRootScope();
        // Kind.Single makes the container keep the first analytics object it builds and return it
        // on later gets. The empty list means the entry binds no secondary types.
        BeanDefinition<?> beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, firebaseAnalyticsDefinition, Kind.Single, emptyList(), options, new Properties());
        // Definitions go straight into the module's own set, so every later addDefinition call
        // writes to this one collection.
        HashSet<BeanDefinition<?>> definitions = $this$module.getDefinitions();
        // The set treats two entries with the same type, qualifier and scope as equal. With
        // override off, addDefinition throws instead of keeping only one of them.
        addDefinition(definitions, beanDefinition);

        options = $this$module.makeOptions(false, false);
        // The database is listed before its DAOs only for readability. The DAO definitions reach
        // it through get, which finds it whatever the declaration order.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeMyDatabase.class), null, InnovativeMyDatabaseDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        // A new ConsentManagerDefinition is created per module build around the application
        // object, unlike the shared INSTANCE objects used by entries that need no outside value.
        ConsentManagerDefinition consentManagerDefinition = new ConsentManagerDefinition(applicationInnovativeClass);
        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ConsentManager.class), null, consentManagerDefinition, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        // Each of the three table DAOs gets its own single entry, and all three draw from the one
        // database entry above.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeConversationTblDao.class), null, ConversationDaoDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeTranslationTblDAO.class), null, TranslationDaoDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeFavoriteTblDAO.class), null, FavoriteDaoDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));

        options = $this$module.makeOptions(false, false);
        // The theme-background DAO also comes from that same database single.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ThemeBackgroundDAO.class), null, ThemeBackgroundDaoDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        // PreferenceStore is a single here, and its definition also reuses a static instance. Once
        // built, the container's entry and the static field hold the same store.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, PreferenceStoreDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));

        options = $this$module.makeOptions(false, false);
        // The LanguageList, ThemeProvider and VoiceRecognitionCodes entries wrap objects that
        // already exist as static INSTANCE fields; the container only exposes them.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LanguageList.class), null, LanguageListDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ThemeProvider.class), null, ThemeProviderDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));

        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(VoiceRecognitionCodes.class), null, VoiceRecognitionCodesDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));
        options = $this$module.makeOptions(false, false);
        // The speech helper's definition resolves Context from the container when it first runs.
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeSpeechHelper.class), null, SpeechHelperDefinition.INSTANCE, Kind.Single, emptyList(), options, new Properties()));

        // The repository goes last among the singles. Order has no effect on lookup, but every
        // type the repository needs is declared above it, which keeps the list easy to check.
        DataRepositoryDefinition dataRepositoryDefinition = new DataRepositoryDefinition(applicationInnovativeClass);
        options = $this$module.makeOptions(false, false);
        addDefinition(definitions, new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(InnovativeDataRepository.class), null, dataRepositoryDefinition, Kind.Single, emptyList(), options, new Properties()));

        // view model definitions (kind 2)
        options = $this$module.makeOptions(false, false);
        // View-model entries use kind 2, and each one is passed to setIsViewModel after
        // addDefinition. Kind 1 entries skip setIsViewModel, so keep the pair together when adding
        // a view model.
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, SettingsViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        // A factory entry is rebuilt on every get, so each SettingsViewModel is new while the
        // repository it receives is the shared single.
        addDefinition(definitions, beanDefinition);
        // setIsViewModel runs after the entry is already in the set. It changes that same
        // BeanDefinition object, so the stored entry carries the flag.
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(QiblaDirectionViewModel.class), null, QiblaDirectionViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(TasbihViewModel.class), null, TasbihViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(FlagViewModel.class), null, FlagViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(TtsLanguageViewModel.class), null, TtsLanguageViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(DictionaryViewModel.class), null, DictionaryViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class), null, BackgroundViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        // The two network view models also need the application object, so their definitions are
        // new objects built here rather than shared INSTANCE fields.
        NetworkStatusViewModelDefinition networkStatusViewModelDefinition = new NetworkStatusViewModelDefinition(applicationInnovativeClass);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NetworkStatusViewModel.class), null, networkStatusViewModelDefinition, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        NetworkViewModelDefinition networkViewModelDefinition = new NetworkViewModelDefinition(applicationInnovativeClass);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(NetworkViewModel.class), null, networkViewModelDefinition, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);

        options = $this$module.makeOptions(false, false);
        // KeyboardViewModel, like the others, is keyed only by its class, so one entry per
        // view-model type is all the set accepts.
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(KeyboardViewModel.class), null, KeyboardViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), null, LanguageViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(LanguageNameViewModel.class), null, LanguageNameViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(EmptyViewModel.class), null, EmptyViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
        options = $this$module.makeOptions(false, false);
        // A new view model follows this same pattern with its own class key. Reusing a key already
        // in the set makes addDefinition throw.
        beanDefinition = new BeanDefinition<>(rootScope, Reflection.getOrCreateKotlinClass(ConverterViewModel.class), null, ConverterViewModelDefinition.INSTANCE, Kind.Factory, emptyList(), options, new Properties());
        addDefinition(definitions, beanDefinition);
        setIsViewModel(beanDefinition);
    }

    /**
     * InnovativeMyModule.getModule creates this with the application it was given, and it checks
     * that argument for null before this constructor runs.
     */
    ModuleDeclaration(ApplicationInnovativeClass applicationInnovativeClass) {
        // The 1 equals the parameter count of invoke(Module); the definition classes pass 2 for their
        // two-parameter invoke.
        super(1);
        this.applicationInnovativeClass = applicationInnovativeClass;
    }

    /**
     * An argument that is not a Module fails the cast with ClassCastException. The result is always
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        // getModule calls function1.invoke(module) through the raw Function1 type, so the call
        // lands here before the typed method runs.
        invoke((Module) o);
        return Unit.INSTANCE;
    }
}
