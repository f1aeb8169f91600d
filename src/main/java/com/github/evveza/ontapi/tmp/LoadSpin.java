/*
 * Experiments with loading SPIN data. main loads a local Turtle file through an IRI document
 * source, prints the resulting graph as Turtle and asserts that the manager ends up with two
 * ontologies. FromWeb fetches the SPIN document over HTTP twice through the same open helper. The
 * first pass prints it with numbered lines; the second rewrites its rdf namespace declaration,
 * parses the text as RDF/XML and prints it as Turtle.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.OntFormat;
import com.github.evveza.ontapi.OntManagers;
import com.github.evveza.ontapi.Ontology;
import com.github.evveza.ontapi.OntologyManager;
import com.github.evveza.ontapi.config.OntConfig;
import com.github.evveza.ontapi.config.OntLoaderConfiguration;
import com.github.evveza.ontapi.utils.ReadWriteUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Assertions;
import org.semanticweb.owlapi.io.DocumentSources;
import org.semanticweb.owlapi.io.IRIDocumentSource;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;

public class LoadSpin {

    public static void main(String... args) throws IOException, OWLOntologyCreationException {
        // toRealPath fails with an IOException if this absolute Windows path does not exist.
        Path p = Paths.get("g:\\work\\example\\ont-api\\out\\anon-spin.ttl").toRealPath();
        // Wrapping the file URL as an IRI makes the manager load the file the same way it loads an
        // ontology from an IRI.
        IRIDocumentSource iri = new IRIDocumentSource(IRI.create(p.toUri().toURL()));
        System.out.println(iri);
        OntologyManager m = OntManagers.createManager();
        Ontology o = m.loadOntologyFromOntologyDocument(iri);
        o.asGraphModel().write(System.out, "ttl");

        // The manager must hold exactly one more ontology than the one loaded directly.
        Assertions.assertEquals(2, m.ontologies().count());

    }

    public static class FromWeb {
        public static void main(String... args) throws Exception {
            String iri = "http://spinrdf.org/spin";
            // Each call to open issues its own request, so the document is downloaded once for
            // printing and once for parsing.
            try (InputStream in = open(iri); BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
                int i = 0;
                for (Iterator<String> it = r.lines().iterator(); it.hasNext(); ) {
                    System.out.println(++i + "::" + it.next());
                }
            }
            String res;
            try (InputStream in = open(iri); BufferedReader r = new BufferedReader(new InputStreamReader(in))) {
                res = r.lines()
                        .map(new Function<String, String>() {
                            @Override
                            public String apply(String s) {
                                // The whole line is replaced, not just the attribute, so any other
                                // content on a line holding the https form of xmlns:rdf is
                                // dropped.
                                return s.contains("xmlns:rdf=\"https://") ? "xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\"" : s;
                            }
                        }).collect(Collectors.joining("\n"));
            }
            System.out.println(res);
            ReadWriteUtils.loadFromString(res, OntFormat.RDF_XML).write(System.out, "ttl");

        }

        /**
         * Opens an IRI using a default loader configuration and an explicit Accept header; an
         * empty result becomes an AssertionError rather than a null stream.
         */
        public static InputStream open(String uri) throws Exception {
            IRI iri = IRI.create(uri);
            OntLoaderConfiguration conf = new OntConfig().buildLoaderConfiguration();
            // RDF/XML has the default weight 1, while generic XML, text and any type get q 0.7,
            // 0.6, 0.1 and 0.09.
            String req = "application/rdf+xml, application/xml; q=0.7, text/xml; q=0.6, text/plain; q=0.1, */*; q=0.09";
            return DocumentSources.getInputStream(iri, conf, req).orElseThrow(AssertionError::new);
        }
    }
}
