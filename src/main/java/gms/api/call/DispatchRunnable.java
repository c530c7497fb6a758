/*
 * Runnable that carries three untyped arguments and a kind selector, and runs one of three jobs.
 * Kind 0 casts the third argument to a ThemeFragment. Kind 1 notifies a result listener through
 * the form host's handler and, unless the form config's mode is 2, builds a consent form and posts
 * it for caching. Any other kind checks asset-pack state for a bundle and may drain the
 * extractor's task queue. The meaning of first, second and third depends on kind, so mismatched
 * types throw ClassCastException in the casts.
 */
package gms.api.call;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.w_2;

import com.google.android.gms.internal.clearcut.h2_2;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.c1_2;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.android.play.core.assetpacks.g1_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.i1_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.o1_2;
import com.google.android.play.core.assetpacks.p_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.w1_2;
import com.google.android.play.core.assetpacks.z0_2;

import app.adapters.BannerListenerAdapter;
import app.adapters.FormComponent;
import bindings.FragmentThemePremiumBinding;
import consent.ConsentForm;
import consent.FormCache;
import consent.FormConfig;
import consent.FormContext;
import consent.FormHost;
import consent.FormProvider;
import consent.FormResources;
import consent.ListenerRunnable;
import consent.MainThread;
import listeners.ResultListener;
import provider.LazyValue;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchRunnable implements Runnable {

  public final Object first;
  public final Object second;
  public final Object third;
  /**
   * Selects the branch in run: 0, 1, or any other value for the default branch.
   */
  public final int kind;

  public DispatchRunnable(Object first, Object second, Object third, int kind)
  {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run()
  {
    switch(kind)
    {
      case 0 :
        ThemeFragment themeFragment = (ThemeFragment) third;
        // These getClass calls throw a NullPointerException when third is null; no other work is
        // done for kind 0.
        themeFragment.getClass();
        themeFragment.getClass();
        themeFragment.getClass();
        themeFragment.getClass();
        themeFragment.getClass();
        break;
      case 1 :
        FormHost formHost = (FormHost) first;
        ResultListener activity = (ResultListener) second;
        FormConfig formConfig = (FormConfig) third;
        activity.getClass();
        // The listener notification is posted first, whether or not the form caching below
        // succeeds.
        ListenerRunnable listenerRunnable = new ListenerRunnable(0, activity);
        formHost.handler.post(listenerRunnable);
        // Mode 2 skips caching; any other mode loads resources and builds a form.
        if (formConfig.mode != 2)
        {
          FormCache formCache = formHost.formCache;
          FormResources resources = (FormResources) formCache.resources.get();
          if (resources == null)
          {
            // Without resources no form can be built, so the error is logged and nothing is
            // cached.
            Log.e("UserMessagingPlatform",
              "Failed to load and cache a form due to null consent form resources.");
          }
          else
          {
            BannerListenerAdapter adapter = (BannerListenerAdapter) formCache.builderProvider.get();
            // The adapter from the builder provider receives the resources before a form component
            // is made from its context and those same resources.
            adapter.resources = resources;
            ConsentForm form = (ConsentForm) ((FormProvider) new FormComponent((FormContext) adapter.formContext, resources).formProvider).get();
            // The form is marked cached and then handed, together with the cache, to the
            // main-thread handler in a kind 1 PostedRunnable.
            form.cached = true;
            MainThread.HANDLER.post(new PostedRunnable(formCache, form, 1));
          }
        }
        break;
      default :
        p_2 provider = (p_2) first;
        Bundle bundle = (Bundle) second;
        AssetPackState state = (AssetPackState) third;
        s0_2 helper = provider.g;
        Boolean extractSession = (Boolean) helper.a(new FragmentThemePremiumBinding(helper, 7, bundle));
        // The Boolean returned by helper.a for a FragmentThemePremiumBinding built from the
        // helper, 7 and the bundle decides whether the state is posted.
        if(extractSession.booleanValue())
        {
          // When true, the asset pack state is posted on provider.m in a kind 7 PostedRunnable,
          // and then provider.i.a().d() is called.
          provider.m.post(new PostedRunnable(provider, state, 7));
          provider.i.a().d();
        }
        Boolean extractTasks = (Boolean) helper.a(new BannerListenerAdapter(helper, bundle));
        // A second check, with a BannerListenerAdapter over the same bundle, decides whether the
        // extractor loop runs.
        if(extractTasks.booleanValue())
        {
          j0_2 extractor = provider.h;
          LazyValue<w1_2> queue = extractor.h;
          Object[] noArgs = new Object[0];
          w_2 logger = j0_2.k;
          logger.e(3, "Run extractor loop", noArgs);
          AtomicBoolean looping = extractor.j;
          // compareAndSet lets only one caller drain the queue at a time. A caller that finds the
          // flag already set logs and returns instead.
          if(looping.compareAndSet(false, true))
          {
            // run tasks until none is left
            while(true)
            {
              h2_2 poll;
              try
              {
                poll = extractor.i.a();
              }
              catch(i0_2 ex)
              {
                // A fetch failure is logged. When its m value is 0 or more, that value is passed
                // to queue.get().b and to extractor.a along with the exception. The poll is then
                // treated as null, which ends the loop.
                logger.e(6, "Error while getting next extraction task: %s", new Object[]
                  {
                    ex.getMessage()
                  });
                int i = ex.m;
                if(i >= 0)
                {
                  queue.get().b(i);
                  extractor.a(i, ex);
                }
                poll = null;
              }
              // A null poll, including one left by a fetch error, ends the loop.
              if (poll == null)
              {
                break;
              }
              try
              {
                // Each task type goes to its matching handler field, b through g. An unknown type
                // is logged at level 6 and skipped.
                if(poll instanceof i1_2)
                {
                  extractor.b.a((i1_2) poll);
                }
                else if(poll instanceof f0_2)
                {
                  extractor.c.a((f0_2) poll);
                }
                else if(poll instanceof o1_2)
                {
                  extractor.d.a((o1_2) poll);
                }
                else if(poll instanceof z0_2)
                {
                  extractor.e.a((z0_2) poll);
                }
                else if(poll instanceof c1_2)
                {
                  extractor.f.a((c1_2) poll);
                }
                else if(poll instanceof g1_2)
                {
                  extractor.g.a((g1_2) poll);
                }
                else
                {
                  logger.e(6, "Unknown task type: %s", new Object[]
                    {
                      poll.getClass().getName()
                    });
                }
              }
              catch(Exception e)
              {
                // A failing task is logged, and its a value is passed to the queue's b and to
                // extractor.a. The loop then continues with the next task.
                logger.e(6, "Error during extraction task: %s", new Object[]
                  {
                    e.getMessage()
                  });
                queue.get().b(poll.a);
                extractor.a(poll.a, e);
              }
            }
            // The flag is cleared after the loop exits, so a later call can drain the queue again.
            looping.set(false);
          }
          else
          {
            logger.e(5, "runLoop already looping; return", new Object[0]);
          }
        }
        break;
    }

  }

}
