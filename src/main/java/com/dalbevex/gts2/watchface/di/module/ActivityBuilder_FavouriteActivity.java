/*
 * Lets dagger.android inject FavouriteActivity. It declares an activity-scoped subcomponent for
 * that activity and adds the subcomponent's factory to the map of injector factories keyed by
 * activity class.
 */
package com.dalbevex.gts2.watchface.di.module;

import com.dalbevex.gts2.watchface.di.annotations.ActivityScope;
import com.dalbevex.gts2.watchface.feature.favourite.FavouriteActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_FavouriteActivity.FavouriteActivitySubcomponent.class)
public abstract class ActivityBuilder_FavouriteActivity
{
    private ActivityBuilder_FavouriteActivity()
    {

    }

    /**
     * Binds the subcomponent Factory as the map value under the FavouriteActivity class key. A key
     * may appear only once in such a map.
     */
    @Binds
    @ClassKey(FavouriteActivity.class)
    @IntoMap
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(FavouriteActivitySubcomponent.Factory factory);

    @ActivityScope
    @Subcomponent
    public interface FavouriteActivitySubcomponent extends AndroidInjector<FavouriteActivity>
    {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FavouriteActivity>
        {}
    }
}
