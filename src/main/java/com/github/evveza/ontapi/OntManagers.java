package com.github.evveza.ontapi;

import org.semanticweb.owlapi.apibinding.OWLManager;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import uk.ac.manchester.cs.owl.owlapi.OWLOntologyFactoryImpl;
import uk.ac.manchester.cs.owl.owlapi.concurrent.NoOpReadWriteLock;

/**
 * The managers and the data factory.
 * A plain stand-in built on OWL-API's implementation and Jena, not the full API.
 */
public class OntManagers {

    /**
     * One data factory shared by every manager created here.
     */
    private static final DataFactory DATA_FACTORY = new DataFactoryImpl();

    public static DataFactory getDataFactory() {
        return DATA_FACTORY;
    }

    /**
     * @return a plain OWL-API manager
     */
    public static OWLOntologyManager createOWLAPIImplManager() {
        return OWLManager.createOWLOntologyManager();
    }

    /**
     * @return {@link OntologyManager} with OWL-API's standard parsers, storers and IRI mappers
     */
    public static OntologyManager createManager() {
        // The plain manager only lends its parsers, storers and IRI mappers; set replaces whatever
        // the new manager held.
        OWLOntologyManager standard = createOWLAPIImplManager();
        // A no-op lock does no locking, so this manager is not for use from several threads at
        // once.
        OntologyManagerImpl res = new OntologyManagerImpl(DATA_FACTORY, new NoOpReadWriteLock());
        res.getOntologyParsers().set(standard.getOntologyParsers());
        res.getOntologyStorers().set(standard.getOntologyStorers());
        res.getIRIMappers().set(standard.getIRIMappers());
        // Ontologies this manager creates or loads are OntologyImpl, which the cast in
        // loadOntologyFromOntologyDocument needs.
        res.getOntologyFactories().set(new OWLOntologyFactoryImpl(OntologyImpl::new));
        return res;
    }
}
