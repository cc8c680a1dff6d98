/*
 * Lets dagger.android inject WatchDetailActivity by declaring an activity-scoped subcomponent for
 * it and adding that subcomponent's factory to the class-keyed map of injector factories. The
 * module name differs from the activity name, but the map key is the activity class.
 */
package com.dalbevex.gts2.watchface.di.module;

import com.dalbevex.gts2.watchface.di.annotations.ActivityScope;
import com.dalbevex.gts2.watchface.feature.detail.WatchDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_WatchDetailsActivity.WatchDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_WatchDetailsActivity
{
    private ActivityBuilder_WatchDetailsActivity()
    {

    }

    /**
     * Maps WatchDetailActivity.class to the subcomponent Factory. The private constructor above
     * stops this abstract module from being instantiated.
     */
    @Binds
    @ClassKey(WatchDetailActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(WatchDetailActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface WatchDetailActivitySubcomponent extends AndroidInjector<WatchDetailActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchDetailActivity>
        {}
    }
}
