/*
 * Extends OWL-API's manager so that its configurator, data factory and loaded ontologies come back
 * as this API's types, which are plain casts of what the superclass holds. Saving an OntologyImpl
 * in a prefix format first takes over the namespace prefixes of its Jena model.
 */
package com.github.evveza.ontapi;

import com.github.evveza.ontapi.config.OntConfig;

import java.util.concurrent.locks.ReadWriteLock;

import org.semanticweb.owlapi.formats.PrefixDocumentFormat;
import org.semanticweb.owlapi.io.OWLOntologyDocumentSource;
import org.semanticweb.owlapi.io.OWLOntologyDocumentTarget;
import org.semanticweb.owlapi.model.OWLDocumentFormat;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;
import uk.ac.manchester.cs.owl.owlapi.OWLOntologyManagerImpl;

/**
 * A plain stand-in built on OWL-API's {@link OWLOntologyManagerImpl}:
 * its configurator is an {@link OntConfig}, and an ontology saved in a prefix format uses the prefixes of its graph.
 */
public class OntologyManagerImpl extends OWLOntologyManagerImpl implements OntologyManager {

    public OntologyManagerImpl(DataFactory dataFactory, ReadWriteLock readWriteLock) {
        super(dataFactory, readWriteLock);
        // Set here so that the cast in getOntologyConfigurator holds; a configurator of another
        // type set later would make that cast throw.
        setOntologyConfigurator(new OntConfig());
    }

    @Override
    public DataFactory getOWLDataFactory() {
        return (DataFactory) super.getOWLDataFactory();
    }

    @Override
    public OntConfig getOntologyConfigurator() {
        return (OntConfig) super.getOntologyConfigurator();
    }

    @Override
    public Ontology loadOntologyFromOntologyDocument(OWLOntologyDocumentSource source) throws OWLOntologyCreationException {
        return (Ontology) super.loadOntologyFromOntologyDocument(source);
    }

    @Override
    public void saveOntology(OWLOntology ontology, OWLDocumentFormat format, OWLOntologyDocumentTarget target) throws OWLOntologyStorageException {
        if (ontology instanceof OntologyImpl && format.isPrefixOWLDocumentFormat()) {
            // Jena's prefix names lack OWL-API's trailing colon, so one is added to each: owl
            // becomes owl:. They are set before the superclass saves, so the storer writes them.
            PrefixDocumentFormat prefixes = format.asPrefixOWLDocumentFormat();
            ((OntologyImpl) ontology).model.getNsPrefixMap().forEach((k, v) -> prefixes.setPrefix(k + ":", v));
        }
        super.saveOntology(ontology, format, target);
    }
}
