/*
 * Custom Dagger scope for bindings that are shared within one fragment's injector.
 */
package com.dalbevex.gts2.watchface.di.annotations

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentScope
