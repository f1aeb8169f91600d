/*
 * Checks the loader configuration built from an OntConfig, and ModelData's loading of imports from
 * the classpath.
 */
package com.github.evveza.ontapi;

import com.github.evveza.ontapi.config.OntConfig;
import com.github.evveza.ontapi.config.OntLoaderConfiguration;
import com.github.evveza.ontapi.tests.ModelData;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLOntologyLoaderConfiguration;
import org.semanticweb.owlapi.model.OWLOntologyManager;

public class OntApiTest {

    @Test
    public void testLoaderConfigurationKeepsEverySetting() {
        IRI iri = IRI.create("http://ignored");
        // The connection timeout lives in the configurator's overrides and the ignored import in
        // its own set; both must survive the reflective copy into the loader configuration.
        OWLOntologyLoaderConfiguration res = new OntConfig().setConnectionTimeout(42).addIgnoredImport(iri)
                .buildLoaderConfiguration();
        Assertions.assertInstanceOf(OntLoaderConfiguration.class, res);
        Assertions.assertEquals(42, res.getConnectionTimeout());
        Assertions.assertTrue(res.isIgnoredImport(iri));
    }

    @Test
    public void testFetchLoadsImportsFromClasspath() {
        OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
        ModelData.FOOD.fetch(m);
        Assertions.assertEquals(2, m.ontologies().count());
        // The union is a new ontology importing FAMILY and PEOPLE, so its closure counts itself
        // plus two, which is 3.
        Assertions.assertEquals(3, ModelData.FAMILY_PEOPLE_UNION.fetch(m).importsClosure().count());
    }
}
