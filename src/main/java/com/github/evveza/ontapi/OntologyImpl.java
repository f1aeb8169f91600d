package com.github.evveza.ontapi;

import com.github.evveza.ontapi.jena.OntGraphModel;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.jena.riot.Lang;
import org.apache.jena.riot.RDFParser;
import org.apache.jena.sparql.graph.GraphFactory;
import org.semanticweb.owlapi.formats.TurtleDocumentFormat;
import org.semanticweb.owlapi.model.OWLOntologyID;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;
import org.semanticweb.owlapi.model.OWLRuntimeException;
import uk.ac.manchester.cs.owl.owlapi.OWLOntologyImpl;

/**
 * A plain stand-in built on OWL-API's {@link OWLOntologyImpl}:
 * it keeps one Jena graph, which {@link #asGraphModel()} fills with the ontology's current RDF,
 * rendered by OWL-API's Turtle storer and read by Jena; prefixes set on the graph stay.
 */
public class OntologyImpl extends OWLOntologyImpl implements Ontology {

    final OntGraphModel model;

    /**
     * The manager must be an OntologyManager, or the cast throws ClassCastException; the
     * personality is read once here, so later configurator changes miss this graph.
     */
    public OntologyImpl(OWLOntologyManager manager, OWLOntologyID id) {
        super(manager, id);
        model = new OntGraphModel(GraphFactory.createDefaultGraph(),
                ((OntologyManager) manager).getOntologyConfigurator().getPersonality(), this);
    }

    /**
     * Every call renders the whole ontology to Turtle and rebuilds the graph from it, so the same
     * model object comes back refreshed.
     */
    @Override
    public OntGraphModel asGraphModel() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            saveOntology(new TurtleDocumentFormat(), out);
        } catch (OWLOntologyStorageException e) {
            throw new OWLRuntimeException(e);
        }
        // Drops every triple, including ones added to the model directly; namespace prefixes are
        // kept.
        model.removeAll();
        RDFParser.fromString(out.toString(StandardCharsets.UTF_8), Lang.TURTLE).parse(model);
        return model;
    }
}
