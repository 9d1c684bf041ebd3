/*
 * Pairs a ViewModel class with the one-argument function that creates it;
 * InitializerViewModelFactory compares viewModelClass with the requested class and calls
 * initializer with the CreationExtras.
 */
package viewmodel.creation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 initializer;

    public ViewModelInitializer(final Class clazz, final Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        this.viewModelClass = clazz;
        this.initializer = initializer;
    }

    public final Class getViewModelClass() {
        return this.viewModelClass;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }


}
