/*
 * Names the test ontologies, each by a classpath resource and its RDF format, and loads them into
 * a given OWL-API manager. Before loading, fetch maps the ontology IRI of every constant that has
 * one onto its resource, so owl:imports between the test documents are read from the classpath.
 * FAMILY_PEOPLE_UNION has no document and builds an anonymous ontology importing two others
 * instead.
 */
package com.github.evveza.ontapi.tests;

import com.github.evveza.ontapi.OntFormat;
import com.github.evveza.ontapi.utils.ReadWriteUtils;

import java.util.stream.Stream;

import org.semanticweb.owlapi.model.AddImport;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.model.OWLRuntimeException;
import org.semanticweb.owlapi.util.SimpleIRIMapper;

/**
 * The test ontologies, read from the classpath.
 */
public enum ModelData {
    PIZZA("/ontapi/pizza.ttl", OntFormat.TURTLE),
    FAMILY("/ontapi/family.ttl", OntFormat.TURTLE),
    PEOPLE("/ontapi/people.ttl", OntFormat.TURTLE),
    CAMERA("/ontapi/camera.ttl", OntFormat.TURTLE),
    KOALA("/ontapi/koala.owl", OntFormat.RDF_XML),
    TRAVEL("/ontapi/travel.ttl", OntFormat.TURTLE),
    /**
     * WINE and FOOD are the only constants with an ontology IRI; fetch maps that IRI to their
     * resource, so an import of either resolves to the classpath file.
     */
    WINE("/ontapi/wine.ttl", OntFormat.TURTLE, "http://www.w3.org/TR/2003/PR-owl-guide-20031209/wine"),
    FOOD("/ontapi/food.ttl", OntFormat.TURTLE, "http://www.w3.org/TR/2003/PR-owl-guide-20031209/food"),
    NCBITAXON_CUT("/ontapi/ncbitaxon2.ttl", OntFormat.TURTLE),
    HP_CUT("/ontapi/hp-cut.ttl", OntFormat.TURTLE),
    FAMILY_PEOPLE_UNION(null, null) {
        @Override
        public OWLOntology fetch(OWLOntologyManager manager) {
            OWLOntology res;
            try {
                res = manager.createOntology();
            } catch (OWLOntologyCreationException e) {
                throw new OWLRuntimeException(e);
            }
            // Fetching FAMILY and PEOPLE loads them into the same manager before their IRIs are
            // imported; if either were anonymous, orElseThrow would throw NoSuchElementException.
            Stream.of(FAMILY, PEOPLE).map(x -> x.fetch(manager).getOntologyID().getOntologyIRI().orElseThrow())
                    .forEach(x -> manager.applyChange(new AddImport(res,
                            manager.getOWLDataFactory().getOWLImportsDeclaration(x))));
            return res;
        }
    };

    private final String resource;
    private final OntFormat format;
    private final String iri;

    ModelData(String resource, OntFormat format) {
        this(resource, format, null);
    }

    ModelData(String resource, OntFormat format, String iri) {
        this.resource = resource;
        this.format = format;
        this.iri = iri;
    }

    /**
     * Loads the ontology into the manager; the imports between the test ontologies are read from the classpath too.
     *
     * @param manager {@link OWLOntologyManager}
     * @return {@link OWLOntology}
     */
    public OWLOntology fetch(OWLOntologyManager manager) {
        // Registered on every call and ahead of loading, so imports met while parsing this
        // document already find the mappers.
        Stream.of(values()).filter(x -> x.iri != null).forEach(x -> manager.getIRIMappers()
                .add(new SimpleIRIMapper(IRI.create(x.iri), IRI.create(ModelData.class.getResource(x.resource)))));
        try {
            return manager.loadOntologyFromOntologyDocument(ReadWriteUtils.getFileDocumentSource(resource, format));
        } catch (OWLOntologyCreationException e) {
            throw new OWLRuntimeException(e);
        }
    }
}
