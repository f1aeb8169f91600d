/*
 * Builds the single axiom Adult SubClassOf hasAge value 35 and adds it to an ontology created by
 * this project's manager. It then prints the ontology three ways: in Manchester syntax, as a list
 * of axioms and as Turtle of the underlying graph.
 */
package com.github.evveza.ontapi.tmp;

import com.github.evveza.ontapi.OntManagers;
import com.github.evveza.ontapi.Ontology;

import org.semanticweb.owlapi.formats.ManchesterSyntaxDocumentFormat;
import org.semanticweb.owlapi.model.IRI;
import org.semanticweb.owlapi.model.OWLAxiom;
import org.semanticweb.owlapi.model.OWLClass;
import org.semanticweb.owlapi.model.OWLDataFactory;
import org.semanticweb.owlapi.model.OWLDataProperty;
import org.semanticweb.owlapi.model.OWLOntology;
import org.semanticweb.owlapi.model.OWLOntologyManager;

public class TmpHasValue {

    public static void main(String... args) throws Exception {
        OWLOntologyManager m = OntManagers.createManager();
        // Serves both as the namespace for the two entity IRIs and as the empty prefix registered
        // on the graph model.
        String EXAMPLE_IRI = "https://stackoverflow.com/questions/65793751#";

        OWLDataFactory df = m.getOWLDataFactory();
        OWLDataProperty hasAge = df.getOWLDataProperty(IRI.create(EXAMPLE_IRI + "hasAge"));
        OWLClass adult = df.getOWLClass(IRI.create(EXAMPLE_IRI + "Adult"));

        // getOWLLiteral(int) produces an xsd:integer literal, so the restriction is hasAge value
        // 35 of that datatype.
        OWLAxiom ax = df.getOWLSubClassOfAxiom(adult, df.getOWLDataHasValue(hasAge, df.getOWLLiteral(35)));
        System.out.println(ax);
        System.out.println("---------------");

        OWLOntology ont = m.createOntology();
        ont.add(ax);
        ((Ontology) ont).asGraphModel().setNsPrefix("", EXAMPLE_IRI);
        // The cast above relies on createManager producing this project's Ontology; the empty
        // prefix is set on its graph model before saving in Manchester syntax and printing the
        // graph as Turtle.
        ont.saveOntology(new ManchesterSyntaxDocumentFormat(), System.out);
        ont.axioms().forEach(System.out::println);
        ((Ontology) ont).asGraphModel().write(System.out, "ttl");
    }
}
