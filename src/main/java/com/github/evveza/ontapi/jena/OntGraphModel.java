package com.github.evveza.ontapi.jena;

import com.github.evveza.ontapi.Ontology;

import org.apache.jena.enhanced.Personality;
import org.apache.jena.graph.Graph;
import org.apache.jena.rdf.model.RDFNode;
import org.apache.jena.rdf.model.impl.ModelCom;
import org.semanticweb.owlapi.model.AddImport;
import org.semanticweb.owlapi.model.IRI;

/**
 * The Jena model over the graph of an {@link Ontology}.
 * A plain stand-in built on Jena's {@link ModelCom}.
 */
public class OntGraphModel extends ModelCom {

    private final Ontology ontology;

    public OntGraphModel(Graph graph, Personality<RDFNode> personality, Ontology ontology) {
        super(graph, personality);
        this.ontology = ontology;
    }

    /**
     * Adds {@code owl:imports} of the other model's ontology to this ontology, in its OWL view and in this graph.
     *
     * @param other {@link OntGraphModel} of the ontology to import
     * @return this model
     */
    public OntGraphModel addImport(OntGraphModel other) {
        // The other ontology must have an IRI; an anonymous one throws NoSuchElementException.
        IRI iri = other.ontology.getOntologyID().getOntologyIRI().orElseThrow();
        ontology.applyChange(new AddImport(ontology,
                ontology.getOWLOntologyManager().getOWLDataFactory().getOWLImportsDeclaration(iri)));
        // The import goes through the OWL view and the graph is rebuilt from it, so triples added
        // only to this graph are dropped; for an ontology's own model this returns the same
        // object.
        return ontology.asGraphModel();
    }
}
