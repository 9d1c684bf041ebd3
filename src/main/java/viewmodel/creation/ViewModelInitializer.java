/*
 * Pairs a ViewModel class with the one-argument function that creates it;
 * InitializerViewModelFactory compares viewModelClass with the requested class and calls
 * initializer with the CreationExtras.
 */
package viewmodel.creation;

import functions.Function1;

import internal.Intrinsics;

public final class ViewModelInitializer {
    public final Class viewModelClass;
    public final Function1 initializer;

    public ViewModelInitializer(final Class clazz, final Function1 initializer) {
        Intrinsics.g(clazz, "clazz");
        Intrinsics.g(initializer, "initializer");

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
