/*
 * Holds either views of the admob_banner_keybaord layout or providers, depending on which
 * constructor ran. The view constructor and inflate work like AdmobBannerKeybaordBinding, except
 * that inflate finds children through y0_2.x. The component constructor builds a provider graph
 * from an AppComponent. The provider constructor stores seven providers that get resolves into a
 * p_2. Use each instance only in the role its constructor set, since each role casts the same
 * fields to different types.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.play.core.assetpacks.d0_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.p_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.v1_2;
import com.google.android.play.core.assetpacks.y0_2;

import component.AppComponent;
import component.AssemblyProvider;
import component.BoundValue;
import component.CachingProviders;
import component.IndexedProvider;
import component.InstanceProvider;
import component.PairedProvider;
import component.ProviderSlot;
import component.RootProvider;
import component.SharedProvider;
import component.ValueProvider;

import inject.DeferredProvider;
import inject.LazyValue;
import inject.LazyValues;
import inject.Provider;

/**
 * Serves three roles: the banner ad view binding, a component that wires its providers,
 * and a provider that builds an asset pack service. The fields hold different values per role.
 */
public final class BannerAdBinding implements Provider {
    @NonNull
    public final Object rootView;

    @NonNull
    public final Object adAppIcon;

    @NonNull
    public final Object callToAction;

    @NonNull
    public final Object adAttribute;

    @NonNull
    public final Object adCallToAction;

    @NonNull
    public final Object adHeadline;

    @NonNull
    public final Object adView;

    /**
     * Wires providers taken from component. adView points back at this instance and rootView at
     * the component. adAttribute starts as an empty ProviderSlot because AssemblyProvider needs it
     * before the root provider exists. The root provider in turn needs adCallToAction, which needs
     * adHeadline. Filling the slot last closes that cycle.
     */
    public BannerAdBinding(AppComponent component, BoundValue value) {
        adView = this;
        this.rootView = component;
        InstanceProvider baseInstance = component.baseInstance;
        // An IndexedProvider over the base instance with index 0, wrapped by
        // CachingProviders.cache. This one object is reused as an input to adHeadline,
        // adCallToAction and the root provider.
        adAppIcon = CachingProviders.cache(new IndexedProvider(baseInstance, 0));
        // The check runs before InstanceProvider is built, so a null value fails here with this
        // message.
        if (value == null) {
            throw new NullPointerException("instance cannot be null");
        }
        callToAction = new InstanceProvider(value);
        adAttribute = new ProviderSlot();
        InstanceProvider sharedBaseInstance = component.baseInstance;
        ValueProvider auxiliaryProvider = component.auxiliaryProvider;
        SharedProvider sharedProvider = component.sharedProvider;
        ValueProvider commonProvider = component.commonProvider;
        adHeadline = new AssemblyProvider(sharedBaseInstance, (ValueProvider) adAppIcon, auxiliaryProvider,
                sharedProvider, (ValueProvider) adAttribute, commonProvider);
        adCallToAction = new PairedProvider((ValueProvider) adAppIcon, (ValueProvider) adHeadline);
        ValueProvider entryProvider = component.entryProvider;
        // The root provider is built last because it needs adCallToAction. It is kept only in the
        // slot, not in a field.
        ValueProvider rootProvider = CachingProviders.cache(new RootProvider(sharedBaseInstance, entryProvider,
                (ValueProvider) adAppIcon, commonProvider, (ValueProvider) callToAction,
                (ValueProvider) adCallToAction));
        // the slot may only be filled once
        if (((ProviderSlot) adAttribute).target != null) {
            throw new IllegalStateException();
        }
        ((ProviderSlot) adAttribute).target = rootProvider;
    }

    public BannerAdBinding(
            @NonNull NativeAdView rootView,
            @NonNull ImageView adAppIcon,
            @NonNull TextView callToAction,
            @NonNull TextView adAttribute,
            @NonNull Button adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull NativeAdView adView
    ) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.callToAction = callToAction;
        this.adAttribute = adAttribute;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adView = adView;
    }

    /**
     * The parameter order differs from the field order: the second argument goes to adView, and
     * the last two go to adHeadline and then adCallToAction. get depends on this mapping, so
     * swapping arguments changes which provider feeds which p_2 argument.
     */
    public BannerAdBinding(v1_2 rootView, Provider adView, Provider adAppIcon, DeferredProvider callToAction,
            Provider adAttribute, Provider adHeadline, Provider adCallToAction) {
        this.rootView = rootView;
        this.adView = adView;
        this.adAppIcon = adAppIcon;
        this.callToAction = callToAction;
        this.adAttribute = adAttribute;
        this.adHeadline = adHeadline;
        this.adCallToAction = adCallToAction;
    }

    @NonNull
    public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.admob_banner_keybaord, null, false);
        int id;
        // A failed lookup breaks to the throw below with id set to the missing id, so the message
        // names the first absent view in lookup order.
        missingId:
        {
            id = R.id.adAppIcon;
            ImageView adAppIcon = (ImageView) y0_2.x(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_attribute;
            TextView callToAction = (TextView) y0_2.x(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.adBody;
            TextView adAttribute = (TextView) y0_2.x(rootView, id);
            if (adAttribute == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            Button adCallToAction = (Button) y0_2.x(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = (TextView) y0_2.x(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            NativeAdView adView = (NativeAdView) rootView;
            return new BannerAdBinding(adView,
                    adAppIcon,
                    callToAction,
                    adAttribute,
                    adCallToAction,
                    adHeadline,
                    adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final Object get() {
        // get only works on an instance from the provider constructor; otherwise these casts throw
        // ClassCastException.
        Context context = ((v1_2) rootView).a();
        Object sessionStore = ((Provider) adView).get();
        Object manager = ((Provider) adAppIcon).get();
        // callToAction and adCallToAction are wrapped with LazyValues.lazy to match the LazyValue
        // parameters of p_2. The other providers are resolved immediately, in the order adView,
        // adAppIcon, adAttribute, adHeadline.
        LazyValue lazyFirst = LazyValues.lazy((Provider) callToAction);
        Object packComponent = ((Provider) adAttribute).get();
        Object packHelper = ((Provider) adHeadline).get();
        LazyValue lazySecond = LazyValues.lazy((Provider) adCallToAction);
        return new p_2(context, (s0_2) sessionStore,
                (j0_2) manager, lazyFirst,
                (k0_2) packComponent, (d0_2) packHelper,
                lazySecond);
    }
}
