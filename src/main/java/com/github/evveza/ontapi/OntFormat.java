package com.github.evveza.ontapi;

import java.util.function.Supplier;

import org.apache.jena.riot.Lang;
import org.semanticweb.owlapi.formats.RDFXMLDocumentFormat;
import org.semanticweb.owlapi.formats.TurtleDocumentFormat;
import org.semanticweb.owlapi.model.OWLDocumentFormat;

/**
 * The RDF formats, known to both OWL-API and Jena.
 * A plain stand-in: only the formats that the programs use.
 */
public enum OntFormat {
    TURTLE(Lang.TURTLE, TurtleDocumentFormat::new),
    RDF_XML(Lang.RDFXML, RDFXMLDocumentFormat::new);

    private final Lang lang;
    private final Supplier<OWLDocumentFormat> owlFormat;

    OntFormat(Lang lang, Supplier<OWLDocumentFormat> owlFormat) {
        this.lang = lang;
        this.owlFormat = owlFormat;
    }

    public Lang getLang() {
        return lang;
    }

    /**
     * A new format object on every call: the manager's save copies graph prefixes onto the format
     * it is given, so a shared one would carry them from save to save.
     */
    public OWLDocumentFormat createOwlFormat() {
        return owlFormat.get();
    }
}
