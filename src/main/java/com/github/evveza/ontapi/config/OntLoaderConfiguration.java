package com.github.evveza.ontapi.config;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import org.semanticweb.owlapi.model.OWLOntologyLoaderConfiguration;
import org.semanticweb.owlapi.model.OWLRuntimeException;
import org.semanticweb.owlapi.model.OntologyConfigurator;

/**
 * OWL-API's loader configuration with every setting of a configurator, ignored imports too.
 * A plain stand-in built on OWL-API's {@link OWLOntologyLoaderConfiguration}:
 * both keep their settings in fields of the same names, which are copied.
 */
public class OntLoaderConfiguration extends OWLOntologyLoaderConfiguration {

    /**
     * Fields are found by name on their declaring classes; a renamed field throws
     * OWLRuntimeException here. Entries are copied, so later configurator changes do not reach
     * this configuration.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OntLoaderConfiguration(OntologyConfigurator from) {
        ((Map) field(OWLOntologyLoaderConfiguration.class, "overrides", this))
                .putAll((Map) field(OntologyConfigurator.class, "overrides", from));
        ((Collection) field(OWLOntologyLoaderConfiguration.class, "ignoredImports", this))
                .addAll((Collection) field(OntologyConfigurator.class, "ignoredImports", from));
    }

    private static Object field(Class<?> type, String name, Object owner) {
        try {
            Field res = type.getDeclaredField(name);
            // Under the module system this can throw InaccessibleObjectException, a runtime
            // exception the catch below does not wrap.
            res.setAccessible(true);
            return res.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new OWLRuntimeException(e);
        }
    }
}
