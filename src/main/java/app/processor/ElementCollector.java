/*
 * Annotation processor that holds a synchronized pending list and a helper from ProcessingFactory,
 * but handles nothing in its rounds.
 */
package app.processor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;

import processing.ProcessingHelper;
import processing.ProcessingFactory;

public class ElementCollector extends AbstractProcessor {

    public final List pendingElements = Collections.synchronizedList(new ArrayList<>());
    public final ProcessingHelper helper = ProcessingFactory.create();

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // Returning false leaves the annotations unclaimed, so other processors can still handle
        // them.
        return false;
    }
}
