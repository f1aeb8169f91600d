/*
 * Two mains checking whether built-in vocabulary entities (xsd:string, xsd:integer, rdfs:comment,
 * rdfs:seeAlso) are reported in an ontology's signature. The first loads the FOOD test data with
 * the OWL-API implementation manager and prints membership together with the datatype and
 * annotation-property signatures. The second builds an empty ontology whose header carries two
 * annotations and asserts that entities used only in those annotations appear in the signature.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.OntFormat;
import com.github.evveza.ontapi.OntManagers;
import com.github.evveza.ontapi.tests.ModelData;

import org.junit.jupiter.api.Assertions;
import org.semanticweb.owlapi.model.AddOntologyAnnotation;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAnnotationProperty;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLDatatype;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.model.OWLOntologyStorageException;

public class DirectObjectCache_Test_Tmp {

    public static void main(String... args) {
        ModelData d = ModelData.FOOD;
        OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
        OWLDataFactory df = m.getOWLDataFactory();
        OWLDatatype e1 = df.getStringOWLDatatype();
        OWLAnnotationProperty e2 = df.getRDFSComment();
        // fetch loads the FOOD test data into manager m; the two containsEntityInSignature calls
        // then show whether e1 and e2 are reported for it.
        OWLOntology o = d.fetch(m);
        System.out.println(o.containsEntityInSignature(e1));
        o.datatypesInSignature().forEach(System.out::println);
        System.out.println(o.containsEntityInSignature(e2));
        o.annotationPropertiesInSignature().forEach(System.out::println);

    }

    public static class OntologyHeader {

        public static void main(String... args) throws OWLOntologyCreationException, OWLOntologyStorageException {
            OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
            OWLDataFactory df = m.getOWLDataFactory();
            OWLAnnotationProperty e1 = df.getRDFSComment();
            OWLAnnotationProperty e2 = df.getRDFSSeeAlso();
            OWLDatatype e3 = df.getIntegerOWLDatatype();
            OWLDatatype e4 = df.getStringOWLDatatype();
            OWLOntology o = m.createOntology(IRI.create("http://XXXX"));
            // These are ontology header annotations, not axioms, and their literals are typed with
            // e4 and e3, so the two datatypes occur only inside these literals.
            m.applyChange(new AddOntologyAnnotation(o, df.getOWLAnnotation(e1, df.getOWLLiteral("xxx", e4))));
            m.applyChange(new AddOntologyAnnotation(o, df.getOWLAnnotation(e2, df.getOWLLiteral("42", e3))));

            o.signature().forEach(System.out::println);

            o.saveOntology(OntFormat.TURTLE.createOwlFormat(), System.out);

            Assertions.assertTrue(o.containsEntityInSignature(e1));
            Assertions.assertTrue(o.containsEntityInSignature(e2));
            // peek prints each annotation property as it is counted; exactly e1 and e2 are
            // expected.
            Assertions.assertEquals(2, o.annotationPropertiesInSignature().peek(System.out::println).count());

            // These checks require datatypes that are reachable only through header annotation
            // literals to be part of the signature.
            Assertions.assertTrue(o.containsEntityInSignature(e3));
            Assertions.assertTrue(o.containsEntityInSignature(e4));
        }
    }
}
