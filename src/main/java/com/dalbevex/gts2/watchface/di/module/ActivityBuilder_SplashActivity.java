/*
 * Lets dagger.android inject SplashActivity by declaring an activity-scoped subcomponent for it
 * and adding that subcomponent's factory to the class-keyed map of injector factories.
 */
package com.dalbevex.gts2.watchface.di.module;

import com.dalbevex.gts2.watchface.di.annotations.ActivityScope;
import com.dalbevex.gts2.watchface.feature.splash.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilder_SplashActivity
{
    private ActivityBuilder_SplashActivity()
    {

    }

    /**
     * The ClassKey must name the same activity the subcomponent injects, or lookups by class would
     * return a factory for the wrong type.
     */
    @Binds
    @ClassKey(SplashActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashActivity>
        {}
    }
}
