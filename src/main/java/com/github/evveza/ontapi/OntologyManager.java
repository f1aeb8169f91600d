package com.github.evveza.ontapi;

import com.github.evveza.ontapi.config.OntConfig;

import org.semanticweb.owlapi.io.OWLOntologyDocumentSource;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;

/**
 * A manager whose ontologies are {@link Ontology}s.
 * A plain stand-in built on OWL-API's implementation and Jena, see {@link OntologyManagerImpl}.
 */
public interface OntologyManager extends OWLOntologyManager {

    /**
     * These overrides narrow OWL-API's return types; OntologyManagerImpl gets them by casting, so
     * other configurator or ontology types throw ClassCastException there.
     */
    @Override
    DataFactory getOWLDataFactory();

    @Override
    OntConfig getOntologyConfigurator();

    @Override
    Ontology loadOntologyFromOntologyDocument(OWLOntologyDocumentSource source) throws OWLOntologyCreationException;
}
