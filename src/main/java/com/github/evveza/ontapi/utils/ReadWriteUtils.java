package com.github.evveza.ontapi.utils;

import com.github.evveza.ontapi.OntFormat;

import java.io.File;
import java.net.URISyntaxException;

import org.apache.jena.rdf.model.Model;
import org.apache.jena.riot.RDFParser;
import org.semanticweb.owlapi.io.FileDocumentSource;
import org.semanticweb.owlapi.model.OWLRuntimeException;

/**
 * Reading RDF with Jena and OWL-API.
 * A plain stand-in: only what the programs call.
 */
public class ReadWriteUtils {

    public static Model loadFromString(String txt, OntFormat format) {
        return RDFParser.fromString(txt, format.getLang()).toModel();
    }

    /**
     * @param resource the name of a classpath resource, e.g. "/ontapi/pizza.ttl"
     * @param format   {@link OntFormat} of the resource
     * @return {@link FileDocumentSource}
     */
    public static FileDocumentSource getFileDocumentSource(String resource, OntFormat format) {
        try {
            // The resource must lie on disk: getResource gives null for a missing one, and new
            // File rejects a URI inside a jar with IllegalArgumentException.
            return new FileDocumentSource(new File(ReadWriteUtils.class.getResource(resource).toURI()), format.createOwlFormat());
        } catch (URISyntaxException e) {
            throw new OWLRuntimeException(e);
        }
    }
}
