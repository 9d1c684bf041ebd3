/*
 * Builds a ViewModel by finding the requested class in a fixed array of initializers and running
 * the matching lambda with the given extras.
 */
package viewmodel.creation;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class InitializerViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelInitializer[] initializers;

    public  InitializerViewModelFactory(final ViewModelInitializer... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");

        this.initializers = initializers;

    }

    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass, final CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");

        T viewModel = null;

        // The last initializer registered for the class decides the result.
        for (final ViewModelInitializer initializer : this.initializers) {
            // Classes must be equal; a subclass or superclass of modelClass does not match.
            if (Intrinsics.areEqual(initializer.getViewModelClass(), modelClass)) {
                final Object created = initializer.getInitializer().invoke(extras);
                // A result that is not a ViewModel is stored as null, which leads to the exception
                // below unless a later match replaces it.
                viewModel = (T) (created instanceof ViewModel ? created : null);
            }
        }
        if (viewModel == null) {
            // Also thrown when the array is empty or no entry has modelClass.
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }


        return viewModel;

    }




}
