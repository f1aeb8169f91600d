package com.github.evveza.ontapi;

import com.github.evveza.ontapi.jena.OntGraphModel;

import org.semanticweb.owlapi.model.OWLOntology;

/**
 * An OWL-API ontology whose RDF is also at hand as a Jena model.
 * A plain stand-in built on OWL-API's implementation and Jena, see {@link OntologyImpl}.
 */
public interface Ontology extends OWLOntology {

    /**
     * @return {@link OntGraphModel} over the graph of this ontology, holding its current RDF
     */
    OntGraphModel asGraphModel();
}
