/*
 * Lets dagger.android inject MainActivity by declaring an activity-scoped subcomponent for it and
 * adding that subcomponent's factory to the class-keyed map of injector factories.
 */
package com.dalbevex.gts2.watchface.di.module;

import com.dalbevex.gts2.watchface.di.annotations.ActivityScope;
import com.dalbevex.gts2.watchface.feature.main.activity.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_MainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_MainActivity
{
    private ActivityBuilder_MainActivity()
    {

    }

    /**
     * Creates no instance itself. Dagger uses this binding to map the MainActivity class to the
     * subcomponent Factory that builds its injector.
     */
    @Binds
    @ClassKey(MainActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity>
        {}
    }
}
