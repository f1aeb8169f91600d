/*
 * Three mains probing literals. InAnnotation and InDeeps each build a single axiom holding a
 * literal in a nested position and assert that referencingAxioms finds exactly that axiom.
 * NonPositive builds the same xsd:positiveInteger literal with the OWL-API implementation factory
 * and with this project's DataFactory, prints their hash codes, isInteger results and datatype
 * equality, and asserts that the two are equal.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.DataFactory;
import com.github.evveza.ontapi.OntManagers;

import java.util.Collections;
import java.util.stream.Stream;

import org.junit.jupiter.api.Assertions;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLLiteral;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyCreationException;
import org.semanticweb.owlapi.model.OWLOntologyManager;
import org.semanticweb.owlapi.vocab.OWL2Datatype;

public class ReferencingAxiomsByLiteralTest {

    public static class InAnnotation {

        public static void main(String... args) throws OWLOntologyCreationException {
            OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
            OWLDataFactory df = m.getOWLDataFactory();

            OWLLiteral x = df.getOWLLiteral(32);
            OWLClass c = df.getOWLClass("C");
            // Literal 32 sits two levels down: in an rdfs:comment annotation on the rdfs:label
            // annotation that annotates the subclass axiom.
            OWLAxiom a = df.getOWLSubClassOfAxiom(c, df.getOWLThing(), Collections.singleton(df.getRDFSLabel("x", Stream.of(df.getRDFSComment(x)))));
            OWLOntology o = m.createOntology();
            o.add(a);
            // Exactly one axiom is expected, so a literal found only inside nested annotations
            // must still count as referenced.
            Assertions.assertEquals(1, o.referencingAxioms(x).peek(System.out::println).count());
        }
    }

    public static class InDeeps {

        public static void main(String... args) throws OWLOntologyCreationException {
            OWLOntologyManager m = OntManagers.createOWLAPIImplManager();
            OWLDataFactory df = m.getOWLDataFactory();

            OWLLiteral x = df.getOWLLiteral(true);
            OWLClass c = df.getOWLClass("C");
            // Here the literal sits inside a DataHasValue class expression on the superclass side
            // rather than in an annotation.
            OWLAxiom a = df.getOWLSubClassOfAxiom(c, df.getOWLDataHasValue(df.getOWLDataProperty("P"), x));
            OWLOntology o = m.createOntology();
            o.add(a);
            Assertions.assertEquals(1, o.referencingAxioms(x).peek(System.out::println).count());
        }
    }

    public static class NonPositive {

        public static void main(String... args) {
            OWLDataFactory owlapi = OntManagers.createOWLAPIImplManager().getOWLDataFactory();
            DataFactory ontapi = OntManagers.getDataFactory();
            String value = "1922";
            OWL2Datatype dt = OWL2Datatype.XSD_POSITIVE_INTEGER;
            // The same lexical value "1922" and datatype go to both factories, so any difference
            // comes from the implementations.
            OWLLiteral owl = owlapi.getOWLLiteral(value, dt);
            OWLLiteral ont = ontapi.getOWLLiteral(value, dt);
            // These values are printed before the assertion so that the differing property is
            // visible if assertEquals fails.
            System.out.println(owl.hashCode() + " ? " + ont.hashCode());
            System.out.println(owl.isInteger() + " ? " + ont.isInteger());
            System.out.println(owl.getDatatype().equals(ont.getDatatype()));
            Assertions.assertEquals(owl, ont);
        }
    }
}
