/*
 * Collects class-to-lambda pairs one call at a time and turns them into an
 * InitializerViewModelFactory; the order of addInitializer calls is kept, and that factory lets
 * the last pair for a class win.
 */
package viewmodel.creation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import jvm.ClassMappings;

import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class InitializerBuilder {
    public final List<ViewModelInitializer> initializers = new ArrayList<>();

    /**
     * Add an initializer to construct an instance of class `T`
     *
     * @param clazz       a class instance for which initializer is applied
     * @param initializer a lambda function which will construct a ViewModel associated with a class [clazz]
     */
    public final void addInitializer(
            final KClass<?> clazz,
            final Function1<? super CreationExtras, ?> initializer
    ) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");

        // KClass becomes a Java Class here because the factory matches on Class equality.
        final Class<?> javaCls = ClassMappings.getJavaClass(clazz);
        // Duplicates are not rejected; adding the same class twice keeps both entries.
        this.initializers.add(
                new ViewModelInitializer(
                        javaCls,
                        initializer
                )
        );

    }

    /**
     * Builds a {@link ViewModelProvider.Factory} from the added initializers.
     *
     * @return a {@link ViewModelProvider.Factory} instance
     */
    public final ViewModelProvider.Factory build() {
        // toArray copies the list, so initializers added after build do not reach a factory that
        // is already built.
        return new InitializerViewModelFactory(
                (ViewModelInitializer[]) ((Collection<?>) this.initializers).toArray(new ViewModelInitializer[0])
        );
    }
}
